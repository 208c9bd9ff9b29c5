/*
 * Binds the radar_fragment_ch4 layout: a LinearLayout root with three EditText fields and three
 * RelativeLayout rows, resolved through the same six ids that RadarFragmentCh3Binding uses. The
 * inflate overloads create the tree and delegate to bind, which checks each id in turn and builds
 * the object only if all are found. A caller can also bind a tree it inflated itself. The fields
 * are final and public, so callers read the views directly.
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

public final class RadarFragmentCh4Binding implements ViewBinding {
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

  private RadarFragmentCh4Binding(@NonNull LinearLayout rootView,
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
  public static RadarFragmentCh4Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached tree: with no parent there are no layout params, and
    // nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarFragmentCh4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return the parent rather than the layout's root,
    // so attachment is done separately below and root stays the layout's top view.
    View root = inflater.inflate(R.layout.radar_fragment_ch4, parent, false);
    if (attachToParent) {
      // Adding after inflation leaves the tree attached but still lets bind receive the layout's
      // own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarFragmentCh4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view ends the block through break, which skips the remaining lookups and the
    // constructor. id then still holds the failing lookup, so only the first absent view in this
    // order is reported, even if several are missing.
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

      // Runs only after all six views are non-null. A root of another type makes this cast throw
      // ClassCastException.
      return new RadarFragmentCh4Binding((LinearLayout) rootView, etBrakingDistance,
          etDistanceFromThePromptArea, etWarningDistance, rlBrakingDistance,
          rlDistanceFromThePromptArea, rlWarningDistance);
    }
    // Converts the integer id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
