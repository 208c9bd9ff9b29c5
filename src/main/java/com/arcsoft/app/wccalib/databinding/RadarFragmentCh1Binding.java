/*
 * Binds radar_fragment_ch1: under a LinearLayout root it keeps three text inputs and three
 * RelativeLayout containers, the inputs named for braking, warning and prompt-area distances.
 * inflate creates the tree and passes it to bind, which finds all six children by id before
 * building the holder, so either every field is set or an exception is thrown. It uses the same
 * ids and shape as the ch2 binding, but each lookup searches only the tree it is given, so binding
 * both layouts at once does not mix their views.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class RadarFragmentCh1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBrakingDistance;

  @NonNull
  public final EditText etDistanceFromThePromptArea;

  @NonNull
  public final EditText etWarningDistance;

  @NonNull
  public final RelativeLayout rlBrakingDistance;

  @NonNull
  public final RelativeLayout rlDistanceFromThePromptArea;

  @NonNull
  public final RelativeLayout rlWarningDistance;

  private RadarFragmentCh1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText etBrakingDistance, @NonNull EditText etDistanceFromThePromptArea,
      @NonNull EditText etWarningDistance, @NonNull RelativeLayout rlBrakingDistance,
      @NonNull RelativeLayout rlDistanceFromThePromptArea,
      @NonNull RelativeLayout rlWarningDistance) {
    this.rootView = rootView;
    this.etBrakingDistance = etBrakingDistance;
    this.etDistanceFromThePromptArea = etDistanceFromThePromptArea;
    this.etWarningDistance = etWarningDistance;
    this.rlBrakingDistance = rlBrakingDistance;
    this.rlDistanceFromThePromptArea = rlDistanceFromThePromptArea;
    this.rlWarningDistance = rlWarningDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarFragmentCh1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFragmentCh1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout parameters against it; attaching
    // is left to the addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.radar_fragment_ch1, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFragmentCh1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Inputs are looked up before containers; the id last assigned is the one reported, so a
    // layout missing et_warning_distance and rl_braking_distance reports only et_warning_distance.
    missingId: {
      id = R.id.et_braking_distance;
      EditText etBrakingDistance = rootView.findViewById(id);
      if (etBrakingDistance == null) {
        break missingId;
      }

      id = R.id.et_distance_from_the_prompt_area;
      EditText etDistanceFromThePromptArea = rootView.findViewById(id);
      if (etDistanceFromThePromptArea == null) {
        break missingId;
      }

      id = R.id.et_warning_distance;
      EditText etWarningDistance = rootView.findViewById(id);
      if (etWarningDistance == null) {
        break missingId;
      }

      id = R.id.rl_braking_distance;
      RelativeLayout rlBrakingDistance = rootView.findViewById(id);
      if (rlBrakingDistance == null) {
        break missingId;
      }

      id = R.id.rl_distance_from_the_prompt_area;
      RelativeLayout rlDistanceFromThePromptArea = rootView.findViewById(id);
      if (rlDistanceFromThePromptArea == null) {
        break missingId;
      }

      id = R.id.rl_warning_distance;
      RelativeLayout rlWarningDistance = rootView.findViewById(id);
      if (rlWarningDistance == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind got a root that is not a LinearLayout, even after
      // all six children were found.
      return new RadarFragmentCh1Binding((LinearLayout) rootView, etBrakingDistance,
          etDistanceFromThePromptArea, etWarningDistance, rlBrakingDistance,
          rlDistanceFromThePromptArea, rlWarningDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
