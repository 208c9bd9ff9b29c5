/*
 * Binds the system-settings screen layout to typed fields. Both inflate overloads load
 * R.layout.activity_setting_system_setting and pass the root to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind looks up seventeen child views by id and gives them,
 * with the root, to the private constructor. A binding object therefore exists only when every
 * required view was found, so callers can read the public final fields without null checks.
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
 * One reference per required view; the private constructor leaves bind as the only way to obtain
 * an instance.
 */
public final class ActivitySettingSystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnClearRecordInfo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout btnSettingExport;

  @NonNull
  public final RelativeLayout btnSettingImport;

  @NonNull
  public final EditText editTextWheelDiameter;

  @NonNull
  public final EditText etApnCustom;

  @NonNull
  public final EditText etApnValue;

  @NonNull
  public final EditText etDebugCommand;

  @NonNull
  public final EditText etVolumeLevel;

  @NonNull
  public final RelativeLayout llApnCustom;

  @NonNull
  public final RelativeLayout llApnCustom1;

  @NonNull
  public final Spinner rgApnConfig;

  @NonNull
  public final RelativeLayout rlApnConfig;

  @NonNull
  public final RelativeLayout rlCalibChannelControl;

  @NonNull
  public final RelativeLayout rlDebugCommand;

  @NonNull
  public final RelativeLayout rlEditTextWheelDiameter;

  @NonNull
  public final RelativeLayout rlVolumeLevel;

  /**
   * Stores the views without checking them; it relies on bind to pass only references that
   * findViewById returned non-null.
   */
  private ActivitySettingSystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnClearRecordInfo, @NonNull Button btnSave,
      @NonNull RelativeLayout btnSettingExport, @NonNull RelativeLayout btnSettingImport,
      @NonNull EditText editTextWheelDiameter, @NonNull EditText etApnCustom,
      @NonNull EditText etApnValue, @NonNull EditText etDebugCommand, @NonNull EditText etVolumeLevel,
      @NonNull RelativeLayout llApnCustom, @NonNull RelativeLayout llApnCustom1,
      @NonNull Spinner rgApnConfig, @NonNull RelativeLayout rlApnConfig,
      @NonNull RelativeLayout rlCalibChannelControl, @NonNull RelativeLayout rlDebugCommand,
      @NonNull RelativeLayout rlEditTextWheelDiameter, @NonNull RelativeLayout rlVolumeLevel) {
    this.rootView = rootView;
    this.btnClearRecordInfo = btnClearRecordInfo;
    this.btnSave = btnSave;
    this.btnSettingExport = btnSettingExport;
    this.btnSettingImport = btnSettingImport;
    this.editTextWheelDiameter = editTextWheelDiameter;
    this.etApnCustom = etApnCustom;
    this.etApnValue = etApnValue;
    this.etDebugCommand = etDebugCommand;
    this.etVolumeLevel = etVolumeLevel;
    this.llApnCustom = llApnCustom;
    this.llApnCustom1 = llApnCustom1;
    this.rgApnConfig = rgApnConfig;
    this.rlApnConfig = rlApnConfig;
    this.rlCalibChannelControl = rlCalibChannelControl;
    this.rlDebugCommand = rlDebugCommand;
    this.rlEditTextWheelDiameter = rlEditTextWheelDiameter;
    this.rlVolumeLevel = rlVolumeLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, the view the caller must attach or display for
    // the fields to be on screen.
    return rootView;
  }

  @NonNull
  public static ActivitySettingSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params from, so the XML
    // root's layout attributes are not turned into layout params, and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater then only uses parent to create matching
    // layout params, and inflate returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_setting_system_setting, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already inside parent when bind runs, so a missing id throws after the attach
    // has happened.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break leaves id holding the first
    // missing view and no later id is checked. Example: if btn_save is absent, control leaves the
    // block with id equal to R.id.btn_save.
    missingId: {
      id = R.id.btn_clear_record_info;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // type fails the cast on assignment with ClassCastException, not the missing-view error.
      RelativeLayout btnClearRecordInfo = rootView.findViewById(id);
      if (btnClearRecordInfo == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_setting_export;
      RelativeLayout btnSettingExport = rootView.findViewById(id);
      if (btnSettingExport == null) {
        break missingId;
      }

      id = R.id.btn_setting_import;
      RelativeLayout btnSettingImport = rootView.findViewById(id);
      if (btnSettingImport == null) {
        break missingId;
      }

      id = R.id.editTextWheelDiameter;
      EditText editTextWheelDiameter = rootView.findViewById(id);
      if (editTextWheelDiameter == null) {
        break missingId;
      }

      id = R.id.et_apn_custom;
      EditText etApnCustom = rootView.findViewById(id);
      if (etApnCustom == null) {
        break missingId;
      }

      id = R.id.et_apn_value;
      EditText etApnValue = rootView.findViewById(id);
      if (etApnValue == null) {
        break missingId;
      }

      id = R.id.et_debug_command;
      EditText etDebugCommand = rootView.findViewById(id);
      if (etDebugCommand == null) {
        break missingId;
      }

      id = R.id.et_volume_level;
      EditText etVolumeLevel = rootView.findViewById(id);
      if (etVolumeLevel == null) {
        break missingId;
      }

      id = R.id.ll_apn_custom;
      RelativeLayout llApnCustom = rootView.findViewById(id);
      if (llApnCustom == null) {
        break missingId;
      }

      id = R.id.ll_apn_custom1;
      RelativeLayout llApnCustom1 = rootView.findViewById(id);
      if (llApnCustom1 == null) {
        break missingId;
      }

      id = R.id.rg_apn_config;
      Spinner rgApnConfig = rootView.findViewById(id);
      if (rgApnConfig == null) {
        break missingId;
      }

      id = R.id.rl_apn_config;
      RelativeLayout rlApnConfig = rootView.findViewById(id);
      if (rlApnConfig == null) {
        break missingId;
      }

      id = R.id.rl_calib_channel_control;
      RelativeLayout rlCalibChannelControl = rootView.findViewById(id);
      if (rlCalibChannelControl == null) {
        break missingId;
      }

      id = R.id.rl_debug_command;
      RelativeLayout rlDebugCommand = rootView.findViewById(id);
      if (rlDebugCommand == null) {
        break missingId;
      }

      id = R.id.rl_editTextWheelDiameter;
      RelativeLayout rlEditTextWheelDiameter = rootView.findViewById(id);
      if (rlEditTextWheelDiameter == null) {
        break missingId;
      }

      id = R.id.rl_volume_level;
      RelativeLayout rlVolumeLevel = rootView.findViewById(id);
      if (rlVolumeLevel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast additionally requires the
      // passed root itself to be a LinearLayout, else ClassCastException.
      return new ActivitySettingSystemSettingBinding((LinearLayout) rootView, btnClearRecordInfo,
          btnSave, btnSettingExport, btnSettingImport, editTextWheelDiameter, etApnCustom,
          etApnValue, etDebugCommand, etVolumeLevel, llApnCustom, llApnCustom1, rgApnConfig,
          rlApnConfig, rlCalibChannelControl, rlDebugCommand, rlEditTextWheelDiameter,
          rlVolumeLevel);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view, for
    // example ending in ":id/btn_save", instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that no binding with an absent field is
    // ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
