/*
 * Wraps the views of the activity_setting_speed_manage layout in one object of public final
 * fields: a button, several text fields, row containers and a Spinner. The inflate overloads
 * inflate the layout, optionally add it to a parent and then call bind. bind finds each id under
 * the root in a fixed order and builds the object once all of them are present; otherwise it
 * throws a NullPointerException naming the first id that is missing.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

/**
 * Instances come only from bind through the private constructor, so a binding never holds a null
 * view.
 */
public final class ActivitySettingSpeedManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAreaLimitSpeed;

  @NonNull
  public final EditText etLockTime;

  @NonNull
  public final EditText etSpeedDriveCarWarn;

  @NonNull
  public final EditText etSpeedOverTip;

  @NonNull
  public final EditText etSpeedOverWarn;

  @NonNull
  public final RelativeLayout rlAreaLimitSpeed;

  @NonNull
  public final RelativeLayout rlCalibChannelControl;

  @NonNull
  public final RelativeLayout rlLockTime;

  @NonNull
  public final RelativeLayout rlSpeedDriveCarWarn;

  @NonNull
  public final RelativeLayout rlSpeedOverTip;

  @NonNull
  public final RelativeLayout rlSpeedOverWarn;

  @NonNull
  public final RelativeLayout rlSwitchValue;

  @NonNull
  public final Spinner spinnerSwitch;

  /**
   * Declared as EditText even though its name begins like the Spinner's, so the view with id
   * spinner_switch_value must be an EditText or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText spinnerSwitchValue;

  /**
   * Only stores references; all the checks happen in bind before this runs.
   */
  private ActivitySettingSpeedManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etAreaLimitSpeed, @NonNull EditText etLockTime,
      @NonNull EditText etSpeedDriveCarWarn, @NonNull EditText etSpeedOverTip,
      @NonNull EditText etSpeedOverWarn, @NonNull RelativeLayout rlAreaLimitSpeed,
      @NonNull RelativeLayout rlCalibChannelControl, @NonNull RelativeLayout rlLockTime,
      @NonNull RelativeLayout rlSpeedDriveCarWarn, @NonNull RelativeLayout rlSpeedOverTip,
      @NonNull RelativeLayout rlSpeedOverWarn, @NonNull RelativeLayout rlSwitchValue,
      @NonNull Spinner spinnerSwitch, @NonNull EditText spinnerSwitchValue) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAreaLimitSpeed = etAreaLimitSpeed;
    this.etLockTime = etLockTime;
    this.etSpeedDriveCarWarn = etSpeedDriveCarWarn;
    this.etSpeedOverTip = etSpeedOverTip;
    this.etSpeedOverWarn = etSpeedOverWarn;
    this.rlAreaLimitSpeed = rlAreaLimitSpeed;
    this.rlCalibChannelControl = rlCalibChannelControl;
    this.rlLockTime = rlLockTime;
    this.rlSpeedDriveCarWarn = rlSpeedDriveCarWarn;
    this.rlSpeedOverTip = rlSpeedOverTip;
    this.rlSpeedOverWarn = rlSpeedOverWarn;
    this.rlSwitchValue = rlSwitchValue;
    this.spinnerSwitch = spinnerSwitch;
    this.spinnerSwitchValue = spinnerSwitchValue;
  }

  /**
   * Returns the LinearLayout given to bind, with no cast needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSpeedManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static ActivitySettingSpeedManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, while parent
    // still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting_speed_manage, parent, false);
    if (attachToParent) {
      // The view is attached before bind, so a missing view leaves the root already added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every view except rl_lock_time is present, the lookups succeed up to
   * rl_calib_channel_control, the next check breaks with id set to rl_lock_time, and the message
   * names that id.
   */
  @NonNull
  public static ActivitySettingSpeedManageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block; the block itself always ends by
    // returning.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_area_limit_speed;
      EditText etAreaLimitSpeed = rootView.findViewById(id);
      if (etAreaLimitSpeed == null) {
        break missingId;
      }

      id = R.id.et_lock_time;
      EditText etLockTime = rootView.findViewById(id);
      if (etLockTime == null) {
        break missingId;
      }

      id = R.id.et_speed_drive_car_warn;
      EditText etSpeedDriveCarWarn = rootView.findViewById(id);
      if (etSpeedDriveCarWarn == null) {
        break missingId;
      }

      id = R.id.et_speed_over_tip;
      EditText etSpeedOverTip = rootView.findViewById(id);
      if (etSpeedOverTip == null) {
        break missingId;
      }

      id = R.id.et_speed_over_warn;
      EditText etSpeedOverWarn = rootView.findViewById(id);
      if (etSpeedOverWarn == null) {
        break missingId;
      }

      id = R.id.rl_area_limit_speed;
      RelativeLayout rlAreaLimitSpeed = rootView.findViewById(id);
      if (rlAreaLimitSpeed == null) {
        break missingId;
      }

      id = R.id.rl_calib_channel_control;
      RelativeLayout rlCalibChannelControl = rootView.findViewById(id);
      if (rlCalibChannelControl == null) {
        break missingId;
      }

      id = R.id.rl_lock_time;
      RelativeLayout rlLockTime = rootView.findViewById(id);
      if (rlLockTime == null) {
        break missingId;
      }

      id = R.id.rl_speed_drive_car_warn;
      RelativeLayout rlSpeedDriveCarWarn = rootView.findViewById(id);
      if (rlSpeedDriveCarWarn == null) {
        break missingId;
      }

      id = R.id.rl_speed_over_tip;
      RelativeLayout rlSpeedOverTip = rootView.findViewById(id);
      if (rlSpeedOverTip == null) {
        break missingId;
      }

      id = R.id.rl_speed_over_warn;
      RelativeLayout rlSpeedOverWarn = rootView.findViewById(id);
      if (rlSpeedOverWarn == null) {
        break missingId;
      }

      id = R.id.rl_switch_value;
      RelativeLayout rlSwitchValue = rootView.findViewById(id);
      if (rlSwitchValue == null) {
        break missingId;
      }

      // As with the other lookups, a view of a different class at this id throws
      // ClassCastException at the assignment rather than failing the null check.
      id = R.id.spinner_switch;
      Spinner spinnerSwitch = rootView.findViewById(id);
      if (spinnerSwitch == null) {
        break missingId;
      }

      id = R.id.spinner_switch_value;
      EditText spinnerSwitchValue = rootView.findViewById(id);
      if (spinnerSwitchValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every lookup has passed.
      return new ActivitySettingSpeedManageBinding((LinearLayout) rootView, btnSave,
          etAreaLimitSpeed, etLockTime, etSpeedDriveCarWarn, etSpeedOverTip, etSpeedOverWarn,
          rlAreaLimitSpeed, rlCalibChannelControl, rlLockTime, rlSpeedDriveCarWarn, rlSpeedOverTip,
          rlSpeedOverWarn, rlSwitchValue, spinnerSwitch, spinnerSwitchValue);
    }
    // Converts the id left by the failed lookup into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
