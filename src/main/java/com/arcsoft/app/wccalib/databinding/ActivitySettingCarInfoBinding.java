/*
 * Binds the car info settings screen to its two TextViews, inflating activity_setting_car_info and
 * checking both ids before handing back a binding whose fields are non-null.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class ActivitySettingCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCarCard;

  @NonNull
  public final TextView tvCarPermission;

  private ActivitySettingCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCarCard, @NonNull TextView tvCarPermission) {
    this.rootView = rootView;
    this.tvCarCard = tvCarCard;
    this.tvCarPermission = tvCarPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCarInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // tv_car_card is checked first, so if both ids are missing the exception names tv_car_card,
      // not tv_car_permission.
      id = R.id.tv_car_card;
      TextView tvCarCard = rootView.findViewById(id);
      if (tvCarCard == null) {
        break missingId;
      }

      id = R.id.tv_car_permission;
      TextView tvCarPermission = rootView.findViewById(id);
      if (tvCarPermission == null) {
        break missingId;
      }

      return new ActivitySettingCarInfoBinding((LinearLayout) rootView, tvCarCard, tvCarPermission);
    }
    // Only reachable by a break, leaving id at the missing view's id so the message carries its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
