/*
 * Binds the collision avoidance settings screen: a save button, eight EditText inputs and nine
 * RelativeLayout rows are looked up under the inflated root and exposed as final, non-null fields.
 * Both inflate overloads go through bind, which checks every id in a fixed order and throws on the
 * first absent one, so a returned binding holds all eighteen views. Eight of the rows share a name
 * suffix with an EditText; rlCalibChannelControl has no such partner, and its id
 * rl_calib_channel_control is also looked up by the about-device binding.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class ActivitySettingCollisionAvoidanceManageBinding implements ViewBinding {
  /**
   * Top-level view, held as LinearLayout because bind casts its argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button here; it has no RelativeLayout row among these fields.
   */
  @NonNull
  public final Button btnSave;

  /**
   * Each EditText name follows its id with camel case in place of underscores, e.g.
   * et_collision_brake_distance becomes etCollisionBrakeDistance, so renaming an id renames the
   * field and breaks code that reads it.
   */
  @NonNull
  public final EditText etCollisionBrakeDistance;

  @NonNull
  public final EditText etCollisionBreakSpeedLimit;

  @NonNull
  public final EditText etCollisionSubDistance;

  @NonNull
  public final EditText etCollisionTipDistance;

  @NonNull
  public final EditText etCollisionTipSpeedLimit;

  @NonNull
  public final EditText etCollisionVehicleWidth;

  @NonNull
  public final EditText etCollisionWarnDistance;

  @NonNull
  public final EditText etCollisionWarnSpeedLimit;

  @NonNull
  public final RelativeLayout rlCalibChannelControl;

  @NonNull
  public final RelativeLayout rlCollisionBrakeDistance;

  @NonNull
  public final RelativeLayout rlCollisionBreakSpeedLimit;

  @NonNull
  public final RelativeLayout rlCollisionSubDistance;

  @NonNull
  public final RelativeLayout rlCollisionTipDistance;

  @NonNull
  public final RelativeLayout rlCollisionTipSpeedLimit;

  @NonNull
  public final RelativeLayout rlCollisionVehicleWidth;

  @NonNull
  public final RelativeLayout rlCollisionWarnDistance;

  @NonNull
  public final RelativeLayout rlCollisionWarnSpeedLimit;

  /**
   * Private and called only from bind; with nine EditText and nine RelativeLayout parameters in
   * runs, a misordered argument still compiles, so this order and the one in bind's return must
   * match.
   */
  private ActivitySettingCollisionAvoidanceManageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etCollisionBrakeDistance,
      @NonNull EditText etCollisionBreakSpeedLimit, @NonNull EditText etCollisionSubDistance,
      @NonNull EditText etCollisionTipDistance, @NonNull EditText etCollisionTipSpeedLimit,
      @NonNull EditText etCollisionVehicleWidth, @NonNull EditText etCollisionWarnDistance,
      @NonNull EditText etCollisionWarnSpeedLimit,
      @NonNull RelativeLayout rlCalibChannelControl,
      @NonNull RelativeLayout rlCollisionBrakeDistance,
      @NonNull RelativeLayout rlCollisionBreakSpeedLimit,
      @NonNull RelativeLayout rlCollisionSubDistance,
      @NonNull RelativeLayout rlCollisionTipDistance,
      @NonNull RelativeLayout rlCollisionTipSpeedLimit,
      @NonNull RelativeLayout rlCollisionVehicleWidth,
      @NonNull RelativeLayout rlCollisionWarnDistance,
      @NonNull RelativeLayout rlCollisionWarnSpeedLimit) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCollisionBrakeDistance = etCollisionBrakeDistance;
    this.etCollisionBreakSpeedLimit = etCollisionBreakSpeedLimit;
    this.etCollisionSubDistance = etCollisionSubDistance;
    this.etCollisionTipDistance = etCollisionTipDistance;
    this.etCollisionTipSpeedLimit = etCollisionTipSpeedLimit;
    this.etCollisionVehicleWidth = etCollisionVehicleWidth;
    this.etCollisionWarnDistance = etCollisionWarnDistance;
    this.etCollisionWarnSpeedLimit = etCollisionWarnSpeedLimit;
    this.rlCalibChannelControl = rlCalibChannelControl;
    this.rlCollisionBrakeDistance = rlCollisionBrakeDistance;
    this.rlCollisionBreakSpeedLimit = rlCollisionBreakSpeedLimit;
    this.rlCollisionSubDistance = rlCollisionSubDistance;
    this.rlCollisionTipDistance = rlCollisionTipDistance;
    this.rlCollisionTipSpeedLimit = rlCollisionTipSpeedLimit;
    this.rlCollisionVehicleWidth = rlCollisionVehicleWidth;
    this.rlCollisionWarnDistance = rlCollisionWarnDistance;
    this.rlCollisionWarnSpeedLimit = rlCollisionWarnSpeedLimit;
  }

  /**
   * Returns the root handed to bind, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is
   * attached nowhere.
   */
  @NonNull
  public static ActivitySettingCollisionAvoidanceManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCollisionAvoidanceManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; with attachToRoot false the inflater returns the
    // layout's own root, which is what bind searches for the ids.
    View root = inflater.inflate(R.layout.activity_setting_collision_avoidance_manage, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCollisionAvoidanceManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the failing id, skipping the
    // constructor.
    missingId: {
      // The order of checks decides what is reported: the button first, then the eight EditTexts,
      // then the nine rows; a layout lacking both btn_save and rl_collision_warn_speed_limit fails
      // naming btn_save.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_collision_brake_distance;
      EditText etCollisionBrakeDistance = rootView.findViewById(id);
      if (etCollisionBrakeDistance == null) {
        break missingId;
      }

      id = R.id.et_collision_break_speed_limit;
      EditText etCollisionBreakSpeedLimit = rootView.findViewById(id);
      if (etCollisionBreakSpeedLimit == null) {
        break missingId;
      }

      id = R.id.et_collision_sub_distance;
      EditText etCollisionSubDistance = rootView.findViewById(id);
      if (etCollisionSubDistance == null) {
        break missingId;
      }

      id = R.id.et_collision_tip_distance;
      EditText etCollisionTipDistance = rootView.findViewById(id);
      if (etCollisionTipDistance == null) {
        break missingId;
      }

      id = R.id.et_collision_tip_speed_limit;
      EditText etCollisionTipSpeedLimit = rootView.findViewById(id);
      if (etCollisionTipSpeedLimit == null) {
        break missingId;
      }

      id = R.id.et_collision_vehicle_width;
      EditText etCollisionVehicleWidth = rootView.findViewById(id);
      if (etCollisionVehicleWidth == null) {
        break missingId;
      }

      id = R.id.et_collision_warn_distance;
      EditText etCollisionWarnDistance = rootView.findViewById(id);
      if (etCollisionWarnDistance == null) {
        break missingId;
      }

      id = R.id.et_collision_warn_speed_limit;
      EditText etCollisionWarnSpeedLimit = rootView.findViewById(id);
      if (etCollisionWarnSpeedLimit == null) {
        break missingId;
      }

      id = R.id.rl_calib_channel_control;
      RelativeLayout rlCalibChannelControl = rootView.findViewById(id);
      if (rlCalibChannelControl == null) {
        break missingId;
      }

      id = R.id.rl_collision_brake_distance;
      RelativeLayout rlCollisionBrakeDistance = rootView.findViewById(id);
      if (rlCollisionBrakeDistance == null) {
        break missingId;
      }

      id = R.id.rl_collision_break_speed_limit;
      RelativeLayout rlCollisionBreakSpeedLimit = rootView.findViewById(id);
      if (rlCollisionBreakSpeedLimit == null) {
        break missingId;
      }

      id = R.id.rl_collision_sub_distance;
      RelativeLayout rlCollisionSubDistance = rootView.findViewById(id);
      if (rlCollisionSubDistance == null) {
        break missingId;
      }

      id = R.id.rl_collision_tip_distance;
      RelativeLayout rlCollisionTipDistance = rootView.findViewById(id);
      if (rlCollisionTipDistance == null) {
        break missingId;
      }

      id = R.id.rl_collision_tip_speed_limit;
      RelativeLayout rlCollisionTipSpeedLimit = rootView.findViewById(id);
      if (rlCollisionTipSpeedLimit == null) {
        break missingId;
      }

      id = R.id.rl_collision_vehicle_width;
      RelativeLayout rlCollisionVehicleWidth = rootView.findViewById(id);
      if (rlCollisionVehicleWidth == null) {
        break missingId;
      }

      id = R.id.rl_collision_warn_distance;
      RelativeLayout rlCollisionWarnDistance = rootView.findViewById(id);
      if (rlCollisionWarnDistance == null) {
        break missingId;
      }

      id = R.id.rl_collision_warn_speed_limit;
      RelativeLayout rlCollisionWarnSpeedLimit = rootView.findViewById(id);
      if (rlCollisionWarnSpeedLimit == null) {
        break missingId;
      }

      // All eighteen locals are non-null here; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivitySettingCollisionAvoidanceManageBinding((LinearLayout) rootView, btnSave,
          etCollisionBrakeDistance, etCollisionBreakSpeedLimit, etCollisionSubDistance,
          etCollisionTipDistance, etCollisionTipSpeedLimit, etCollisionVehicleWidth,
          etCollisionWarnDistance, etCollisionWarnSpeedLimit, rlCalibChannelControl,
          rlCollisionBrakeDistance, rlCollisionBreakSpeedLimit, rlCollisionSubDistance,
          rlCollisionTipDistance, rlCollisionTipSpeedLimit, rlCollisionVehicleWidth,
          rlCollisionWarnDistance, rlCollisionWarnSpeedLimit);
    }
    // id still holds the value set just before the break; getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between the layout and this binding at bind time rather than at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
