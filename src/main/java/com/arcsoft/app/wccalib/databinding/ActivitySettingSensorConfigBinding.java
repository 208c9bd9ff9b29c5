/*
 * Wraps the views of the activity_setting_sensor_config layout in one object whose public final
 * fields hold the buttons, text fields, rows, switch and labels found by id. Both inflate
 * overloads inflate the layout and end in bind, and callers can also pass an existing view tree to
 * bind directly. bind looks up each id under the given root in a fixed order and builds the object
 * only when every lookup has returned a view, so no field is ever null. If an id does not resolve,
 * bind throws a NullPointerException that names the first missing id. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance holds
 * views that have already been checked.
 */
public final class ActivitySettingSensorConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which keeps the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnThrottleLearning;

  @NonNull
  public final Button btnWlanSafety;

  @NonNull
  public final Button btnWlanSpeedSensor;

  @NonNull
  public final EditText etBrakeDistance;

  @NonNull
  public final EditText etBrakeIntensity;

  @NonNull
  public final EditText etHeightAlarm;

  @NonNull
  public final EditText etHeightWarn;

  @NonNull
  public final EditText etOverloadAlarm;

  @NonNull
  public final EditText etOverloadWarn;

  @NonNull
  public final EditText etRadarIdConfig;

  @NonNull
  public final EditText etShadeDetectDistance;

  @NonNull
  public final EditText etUnlockTime;

  @NonNull
  public final EditText etWeightCalibration;

  @NonNull
  public final EditText etWeightSensorAddress;

  @NonNull
  public final RelativeLayout rlBrakeDistance;

  @NonNull
  public final RelativeLayout rlBrakeIntensity;

  @NonNull
  public final RelativeLayout rlCalibChannelControl;

  @NonNull
  public final RelativeLayout rlHeightAlarm;

  @NonNull
  public final RelativeLayout rlHeightWarn;

  @NonNull
  public final RelativeLayout rlOverloadAlarm;

  @NonNull
  public final RelativeLayout rlOverloadWarn;

  @NonNull
  public final RelativeLayout rlPedalSafetySensor;

  @NonNull
  public final RelativeLayout rlRadarIdConfig;

  @NonNull
  public final RelativeLayout rlShadeDetectDistance;

  @NonNull
  public final RelativeLayout rlThrottleManage1;

  @NonNull
  public final RelativeLayout rlUnlockTime;

  @NonNull
  public final RelativeLayout rlWeightCalibration;

  @NonNull
  public final RelativeLayout rlWeightSensorAddress;

  @NonNull
  public final RelativeLayout rlWlanSafetyMac;

  @NonNull
  public final RelativeLayout rlWlanSpeedSensorMac;

  /**
   * Declared as the AppCompat switch, so the view with this id must be a SwitchCompat or a
   * subclass of it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat scPedalSafetySensor;

  @NonNull
  public final TextView tvThrottleManage1;

  @NonNull
  public final TextView tvThrottleManage2;

  @NonNull
  public final TextView tvWlanSafetyMac;

  @NonNull
  public final TextView tvWlanSpeedSensorMac;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee rests entirely on
   * bind, which is its only caller.
   */
  private ActivitySettingSensorConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnThrottleLearning, @NonNull Button btnWlanSafety,
      @NonNull Button btnWlanSpeedSensor, @NonNull EditText etBrakeDistance,
      @NonNull EditText etBrakeIntensity, @NonNull EditText etHeightAlarm,
      @NonNull EditText etHeightWarn, @NonNull EditText etOverloadAlarm,
      @NonNull EditText etOverloadWarn, @NonNull EditText etRadarIdConfig,
      @NonNull EditText etShadeDetectDistance, @NonNull EditText etUnlockTime,
      @NonNull EditText etWeightCalibration, @NonNull EditText etWeightSensorAddress,
      @NonNull RelativeLayout rlBrakeDistance, @NonNull RelativeLayout rlBrakeIntensity,
      @NonNull RelativeLayout rlCalibChannelControl, @NonNull RelativeLayout rlHeightAlarm,
      @NonNull RelativeLayout rlHeightWarn, @NonNull RelativeLayout rlOverloadAlarm,
      @NonNull RelativeLayout rlOverloadWarn, @NonNull RelativeLayout rlPedalSafetySensor,
      @NonNull RelativeLayout rlRadarIdConfig, @NonNull RelativeLayout rlShadeDetectDistance,
      @NonNull RelativeLayout rlThrottleManage1, @NonNull RelativeLayout rlUnlockTime,
      @NonNull RelativeLayout rlWeightCalibration, @NonNull RelativeLayout rlWeightSensorAddress,
      @NonNull RelativeLayout rlWlanSafetyMac, @NonNull RelativeLayout rlWlanSpeedSensorMac,
      @NonNull SwitchCompat scPedalSafetySensor, @NonNull TextView tvThrottleManage1,
      @NonNull TextView tvThrottleManage2, @NonNull TextView tvWlanSafetyMac,
      @NonNull TextView tvWlanSpeedSensorMac) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnThrottleLearning = btnThrottleLearning;
    this.btnWlanSafety = btnWlanSafety;
    this.btnWlanSpeedSensor = btnWlanSpeedSensor;
    this.etBrakeDistance = etBrakeDistance;
    this.etBrakeIntensity = etBrakeIntensity;
    this.etHeightAlarm = etHeightAlarm;
    this.etHeightWarn = etHeightWarn;
    this.etOverloadAlarm = etOverloadAlarm;
    this.etOverloadWarn = etOverloadWarn;
    this.etRadarIdConfig = etRadarIdConfig;
    this.etShadeDetectDistance = etShadeDetectDistance;
    this.etUnlockTime = etUnlockTime;
    this.etWeightCalibration = etWeightCalibration;
    this.etWeightSensorAddress = etWeightSensorAddress;
    this.rlBrakeDistance = rlBrakeDistance;
    this.rlBrakeIntensity = rlBrakeIntensity;
    this.rlCalibChannelControl = rlCalibChannelControl;
    this.rlHeightAlarm = rlHeightAlarm;
    this.rlHeightWarn = rlHeightWarn;
    this.rlOverloadAlarm = rlOverloadAlarm;
    this.rlOverloadWarn = rlOverloadWarn;
    this.rlPedalSafetySensor = rlPedalSafetySensor;
    this.rlRadarIdConfig = rlRadarIdConfig;
    this.rlShadeDetectDistance = rlShadeDetectDistance;
    this.rlThrottleManage1 = rlThrottleManage1;
    this.rlUnlockTime = rlUnlockTime;
    this.rlWeightCalibration = rlWeightCalibration;
    this.rlWeightSensorAddress = rlWeightSensorAddress;
    this.rlWlanSafetyMac = rlWlanSafetyMac;
    this.rlWlanSpeedSensorMac = rlWlanSpeedSensorMac;
    this.scPedalSafetySensor = scPedalSafetySensor;
    this.tvThrottleManage1 = tvThrottleManage1;
    this.tvThrottleManage2 = tvThrottleManage2;
    this.tvWlanSafetyMac = tvWlanSafetyMac;
    this.tvWlanSpeedSensorMac = tvWlanSpeedSensorMac;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With no parent, the layout root's layout_ attributes
   * produce no LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ActivitySettingSensorConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static ActivitySettingSensorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than parent,
    // while still using parent to build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_setting_sensor_config, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required view is missing, the root is
      // already in parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere. findViewById searches rootView and
   * all of its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static ActivitySettingSensorConfigBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // missing.
    int id;
    // A labeled block acting as an early exit: any null lookup breaks past the return to the throw
    // below. Example: if btn_save is found and btn_throttle_learning is not, the second check
    // breaks with id set to btn_throttle_learning, and no later id is looked up.
    missingId: {
      id = R.id.btn_save;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of another class at this id throws ClassCastException instead of reaching the null check.
      Button btnSave = rootView.findViewById(id);
      // Null means no view with this id exists anywhere under rootView.
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_throttle_learning;
      Button btnThrottleLearning = rootView.findViewById(id);
      if (btnThrottleLearning == null) {
        break missingId;
      }

      id = R.id.btn_wlan_safety;
      Button btnWlanSafety = rootView.findViewById(id);
      if (btnWlanSafety == null) {
        break missingId;
      }

      id = R.id.btn_wlan_speed_sensor;
      Button btnWlanSpeedSensor = rootView.findViewById(id);
      if (btnWlanSpeedSensor == null) {
        break missingId;
      }

      id = R.id.et_brake_distance;
      EditText etBrakeDistance = rootView.findViewById(id);
      if (etBrakeDistance == null) {
        break missingId;
      }

      id = R.id.et_brake_intensity;
      EditText etBrakeIntensity = rootView.findViewById(id);
      if (etBrakeIntensity == null) {
        break missingId;
      }

      id = R.id.et_height_alarm;
      EditText etHeightAlarm = rootView.findViewById(id);
      if (etHeightAlarm == null) {
        break missingId;
      }

      id = R.id.et_height_warn;
      EditText etHeightWarn = rootView.findViewById(id);
      if (etHeightWarn == null) {
        break missingId;
      }

      id = R.id.et_overload_alarm;
      EditText etOverloadAlarm = rootView.findViewById(id);
      if (etOverloadAlarm == null) {
        break missingId;
      }

      id = R.id.et_overload_warn;
      EditText etOverloadWarn = rootView.findViewById(id);
      if (etOverloadWarn == null) {
        break missingId;
      }

      id = R.id.et_radar_id_config;
      EditText etRadarIdConfig = rootView.findViewById(id);
      if (etRadarIdConfig == null) {
        break missingId;
      }

      id = R.id.et_shade_detect_distance;
      EditText etShadeDetectDistance = rootView.findViewById(id);
      if (etShadeDetectDistance == null) {
        break missingId;
      }

      id = R.id.et_unlock_time;
      EditText etUnlockTime = rootView.findViewById(id);
      if (etUnlockTime == null) {
        break missingId;
      }

      id = R.id.et_weight_calibration;
      EditText etWeightCalibration = rootView.findViewById(id);
      if (etWeightCalibration == null) {
        break missingId;
      }

      id = R.id.et_weight_sensor_address;
      EditText etWeightSensorAddress = rootView.findViewById(id);
      if (etWeightSensorAddress == null) {
        break missingId;
      }

      // The lookups do not depend on each other. Their order only decides which id the error
      // reports when several are missing.
      id = R.id.rl_brake_distance;
      RelativeLayout rlBrakeDistance = rootView.findViewById(id);
      if (rlBrakeDistance == null) {
        break missingId;
      }

      id = R.id.rl_brake_intensity;
      RelativeLayout rlBrakeIntensity = rootView.findViewById(id);
      if (rlBrakeIntensity == null) {
        break missingId;
      }

      id = R.id.rl_calib_channel_control;
      RelativeLayout rlCalibChannelControl = rootView.findViewById(id);
      if (rlCalibChannelControl == null) {
        break missingId;
      }

      id = R.id.rl_height_alarm;
      RelativeLayout rlHeightAlarm = rootView.findViewById(id);
      if (rlHeightAlarm == null) {
        break missingId;
      }

      id = R.id.rl_height_warn;
      RelativeLayout rlHeightWarn = rootView.findViewById(id);
      if (rlHeightWarn == null) {
        break missingId;
      }

      id = R.id.rl_overload_alarm;
      RelativeLayout rlOverloadAlarm = rootView.findViewById(id);
      if (rlOverloadAlarm == null) {
        break missingId;
      }

      id = R.id.rl_overload_warn;
      RelativeLayout rlOverloadWarn = rootView.findViewById(id);
      if (rlOverloadWarn == null) {
        break missingId;
      }

      id = R.id.rl_pedal_safety_sensor;
      RelativeLayout rlPedalSafetySensor = rootView.findViewById(id);
      if (rlPedalSafetySensor == null) {
        break missingId;
      }

      id = R.id.rl_radar_id_config;
      RelativeLayout rlRadarIdConfig = rootView.findViewById(id);
      if (rlRadarIdConfig == null) {
        break missingId;
      }

      id = R.id.rl_shade_detect_distance;
      RelativeLayout rlShadeDetectDistance = rootView.findViewById(id);
      if (rlShadeDetectDistance == null) {
        break missingId;
      }

      id = R.id.rl_throttle_manage1;
      RelativeLayout rlThrottleManage1 = rootView.findViewById(id);
      if (rlThrottleManage1 == null) {
        break missingId;
      }

      id = R.id.rl_unlock_time;
      RelativeLayout rlUnlockTime = rootView.findViewById(id);
      if (rlUnlockTime == null) {
        break missingId;
      }

      id = R.id.rl_weight_calibration;
      RelativeLayout rlWeightCalibration = rootView.findViewById(id);
      if (rlWeightCalibration == null) {
        break missingId;
      }

      id = R.id.rl_weight_sensor_address;
      RelativeLayout rlWeightSensorAddress = rootView.findViewById(id);
      if (rlWeightSensorAddress == null) {
        break missingId;
      }

      id = R.id.rl_wlan_safety_mac;
      RelativeLayout rlWlanSafetyMac = rootView.findViewById(id);
      if (rlWlanSafetyMac == null) {
        break missingId;
      }

      id = R.id.rl_wlan_speed_sensor_mac;
      RelativeLayout rlWlanSpeedSensorMac = rootView.findViewById(id);
      if (rlWlanSpeedSensorMac == null) {
        break missingId;
      }

      // The switch lookup is the only SwitchCompat check, so a plain Switch or any other view
      // placed at this id fails here.
      id = R.id.sc_pedal_safety_sensor;
      SwitchCompat scPedalSafetySensor = rootView.findViewById(id);
      if (scPedalSafetySensor == null) {
        break missingId;
      }

      id = R.id.tv_throttle_manage1;
      TextView tvThrottleManage1 = rootView.findViewById(id);
      if (tvThrottleManage1 == null) {
        break missingId;
      }

      id = R.id.tv_throttle_manage2;
      TextView tvThrottleManage2 = rootView.findViewById(id);
      if (tvThrottleManage2 == null) {
        break missingId;
      }

      id = R.id.tv_wlan_safety_mac;
      TextView tvWlanSafetyMac = rootView.findViewById(id);
      if (tvWlanSafetyMac == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every lookup in the block returned
      // a view.
      id = R.id.tv_wlan_speed_sensor_mac;
      TextView tvWlanSpeedSensorMac = rootView.findViewById(id);
      if (tvWlanSpeedSensorMac == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout. Any other root type throws
      // ClassCastException, and this happens only after all the child lookups have succeeded.
      return new ActivitySettingSensorConfigBinding((LinearLayout) rootView, btnSave,
          btnThrottleLearning, btnWlanSafety, btnWlanSpeedSensor, etBrakeDistance, etBrakeIntensity,
          etHeightAlarm, etHeightWarn, etOverloadAlarm, etOverloadWarn, etRadarIdConfig,
          etShadeDetectDistance, etUnlockTime, etWeightCalibration, etWeightSensorAddress,
          rlBrakeDistance, rlBrakeIntensity, rlCalibChannelControl, rlHeightAlarm, rlHeightWarn,
          rlOverloadAlarm, rlOverloadWarn, rlPedalSafetySensor, rlRadarIdConfig,
          rlShadeDetectDistance, rlThrottleManage1, rlUnlockTime, rlWeightCalibration,
          rlWeightSensorAddress, rlWlanSafetyMac, rlWlanSpeedSensorMac, scPedalSafetySensor,
          tvThrottleManage1, tvThrottleManage2, tvWlanSafetyMac, tvWlanSpeedSensorMac);
    }
    // getResourceName turns the integer id into its full resource name of the form
    // package:type/entry, which is more readable in the message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, in line with the @NonNull contract on the fields. The
    // message ends with the missing name, for example one ending in id/et_unlock_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
