/*
 * Wraps the inflated about-device settings screen as a set of typed view references. Either
 * inflate method inflates the layout and passes its root to bind, which looks up every required id
 * under that root and builds the object only when all of them are present. The references are
 * final and filled once by the private constructor, so a binding stays tied to the view tree it
 * was made from. If any id is absent, bind stops at the first gap in its lookup order and throws
 * instead of returning a partly filled binding.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class ActivitySettingAboutDeviceBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it is typed LinearLayout because bind casts its
   * argument to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Thirteen RelativeLayout rows follow; twelve have a TextView field with the same suffix further
   * down, while rlCalibChannelControl has none in this class.
   */
  @NonNull
  public final RelativeLayout rl4gState;

  @NonNull
  public final RelativeLayout rlAlgorithmVersion;

  @NonNull
  public final RelativeLayout rlAppVersion;

  @NonNull
  public final RelativeLayout rlCalibChannelControl;

  @NonNull
  public final RelativeLayout rlCloudState;

  @NonNull
  public final RelativeLayout rlDeviceModel;

  @NonNull
  public final RelativeLayout rlGpsState;

  @NonNull
  public final RelativeLayout rlMajorMcuVersion;

  @NonNull
  public final RelativeLayout rlMinorMcuVersion;

  @NonNull
  public final RelativeLayout rlSdState;

  @NonNull
  public final RelativeLayout rlSimState;

  @NonNull
  public final RelativeLayout rlSocVersion;

  @NonNull
  public final RelativeLayout rlWifiName;

  /**
   * The only reference that is neither a RelativeLayout nor a TextView; like the rest it is
   * non-null once bind returns.
   */
  @NonNull
  public final Spinner spinnerLanguageSelect;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView tv4gState;

  @NonNull
  public final TextView tvAlgorithmVersion;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCloudState;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvGpsState;

  @NonNull
  public final TextView tvMajorMcuVersion;

  @NonNull
  public final TextView tvMinorMcuVersion;

  @NonNull
  public final TextView tvSdState;

  @NonNull
  public final TextView tvSimState;

  @NonNull
  public final TextView tvSocVersion;

  @NonNull
  public final TextView tvWifiName;

  /**
   * Private, so bind is the only way to get an instance; the argument order must match the call in
   * bind, and because most parameters share a type, swapping two of them still compiles and wires
   * the wrong view.
   */
  private ActivitySettingAboutDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rl4gState, @NonNull RelativeLayout rlAlgorithmVersion,
      @NonNull RelativeLayout rlAppVersion, @NonNull RelativeLayout rlCalibChannelControl,
      @NonNull RelativeLayout rlCloudState, @NonNull RelativeLayout rlDeviceModel,
      @NonNull RelativeLayout rlGpsState, @NonNull RelativeLayout rlMajorMcuVersion,
      @NonNull RelativeLayout rlMinorMcuVersion, @NonNull RelativeLayout rlSdState,
      @NonNull RelativeLayout rlSimState, @NonNull RelativeLayout rlSocVersion,
      @NonNull RelativeLayout rlWifiName, @NonNull Spinner spinnerLanguageSelect,
      @NonNull TextView textLanguage, @NonNull TextView tv4gState,
      @NonNull TextView tvAlgorithmVersion, @NonNull TextView tvAppVersion,
      @NonNull TextView tvCloudState, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvGpsState, @NonNull TextView tvMajorMcuVersion,
      @NonNull TextView tvMinorMcuVersion, @NonNull TextView tvSdState,
      @NonNull TextView tvSimState, @NonNull TextView tvSocVersion, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.rl4gState = rl4gState;
    this.rlAlgorithmVersion = rlAlgorithmVersion;
    this.rlAppVersion = rlAppVersion;
    this.rlCalibChannelControl = rlCalibChannelControl;
    this.rlCloudState = rlCloudState;
    this.rlDeviceModel = rlDeviceModel;
    this.rlGpsState = rlGpsState;
    this.rlMajorMcuVersion = rlMajorMcuVersion;
    this.rlMinorMcuVersion = rlMinorMcuVersion;
    this.rlSdState = rlSdState;
    this.rlSimState = rlSimState;
    this.rlSocVersion = rlSocVersion;
    this.rlWifiName = rlWifiName;
    this.spinnerLanguageSelect = spinnerLanguageSelect;
    this.textLanguage = textLanguage;
    this.tv4gState = tv4gState;
    this.tvAlgorithmVersion = tvAlgorithmVersion;
    this.tvAppVersion = tvAppVersion;
    this.tvCloudState = tvCloudState;
    this.tvDeviceModel = tvDeviceModel;
    this.tvGpsState = tvGpsState;
    this.tvMajorMcuVersion = tvMajorMcuVersion;
    this.tvMinorMcuVersion = tvMinorMcuVersion;
    this.tvSdState = tvSdState;
    this.tvSimState = tvSimState;
    this.tvSocVersion = tvSocVersion;
    this.tvWifiName = tvWifiName;
  }

  /**
   * Returns the same LinearLayout object that bind received; no new view is made here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySettingAboutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent while returning the layout's own root, which is the view bind must search.
    View root = inflater.inflate(R.layout.activity_setting_about_device, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as a caller-supplied view, so a layout
    // lacking any id fails here rather than later.
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and its descendants, and the result is cast to
   * LinearLayout, so rootView should be the layout's top-level view.
   */
  @NonNull
  public static ActivitySettingAboutDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Reaching the return at the end of this block means all 27 lookups found a view; any break
    // skips the constructor with id holding the failing id.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the earliest is
      // reported; if both rl_4g_state and tv_4g_state are missing, the message names rl_4g_state.
      id = R.id.rl_4g_state;
      RelativeLayout rl4gState = rootView.findViewById(id);
      if (rl4gState == null) {
        break missingId;
      }

      id = R.id.rl_algorithm_version;
      RelativeLayout rlAlgorithmVersion = rootView.findViewById(id);
      if (rlAlgorithmVersion == null) {
        break missingId;
      }

      id = R.id.rl_app_version;
      RelativeLayout rlAppVersion = rootView.findViewById(id);
      if (rlAppVersion == null) {
        break missingId;
      }

      id = R.id.rl_calib_channel_control;
      RelativeLayout rlCalibChannelControl = rootView.findViewById(id);
      if (rlCalibChannelControl == null) {
        break missingId;
      }

      id = R.id.rl_cloud_state;
      RelativeLayout rlCloudState = rootView.findViewById(id);
      if (rlCloudState == null) {
        break missingId;
      }

      id = R.id.rl_device_model;
      RelativeLayout rlDeviceModel = rootView.findViewById(id);
      if (rlDeviceModel == null) {
        break missingId;
      }

      id = R.id.rl_gps_state;
      RelativeLayout rlGpsState = rootView.findViewById(id);
      if (rlGpsState == null) {
        break missingId;
      }

      id = R.id.rl_major_mcu_version;
      RelativeLayout rlMajorMcuVersion = rootView.findViewById(id);
      if (rlMajorMcuVersion == null) {
        break missingId;
      }

      id = R.id.rl_minor_mcu_version;
      RelativeLayout rlMinorMcuVersion = rootView.findViewById(id);
      if (rlMinorMcuVersion == null) {
        break missingId;
      }

      id = R.id.rl_sd_state;
      RelativeLayout rlSdState = rootView.findViewById(id);
      if (rlSdState == null) {
        break missingId;
      }

      id = R.id.rl_sim_state;
      RelativeLayout rlSimState = rootView.findViewById(id);
      if (rlSimState == null) {
        break missingId;
      }

      id = R.id.rl_soc_version;
      RelativeLayout rlSocVersion = rootView.findViewById(id);
      if (rlSocVersion == null) {
        break missingId;
      }

      id = R.id.rl_wifi_name;
      RelativeLayout rlWifiName = rootView.findViewById(id);
      if (rlWifiName == null) {
        break missingId;
      }

      id = R.id.spinner_language_select;
      Spinner spinnerLanguageSelect = rootView.findViewById(id);
      if (spinnerLanguageSelect == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = rootView.findViewById(id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.tv_4g_state;
      TextView tv4gState = rootView.findViewById(id);
      if (tv4gState == null) {
        break missingId;
      }

      id = R.id.tv_algorithm_version;
      TextView tvAlgorithmVersion = rootView.findViewById(id);
      if (tvAlgorithmVersion == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_cloud_state;
      TextView tvCloudState = rootView.findViewById(id);
      if (tvCloudState == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_gps_state;
      TextView tvGpsState = rootView.findViewById(id);
      if (tvGpsState == null) {
        break missingId;
      }

      id = R.id.tv_major_mcu_version;
      TextView tvMajorMcuVersion = rootView.findViewById(id);
      if (tvMajorMcuVersion == null) {
        break missingId;
      }

      id = R.id.tv_minor_mcu_version;
      TextView tvMinorMcuVersion = rootView.findViewById(id);
      if (tvMinorMcuVersion == null) {
        break missingId;
      }

      id = R.id.tv_sd_state;
      TextView tvSdState = rootView.findViewById(id);
      if (tvSdState == null) {
        break missingId;
      }

      id = R.id.tv_sim_state;
      TextView tvSimState = rootView.findViewById(id);
      if (tvSimState == null) {
        break missingId;
      }

      id = R.id.tv_soc_version;
      TextView tvSocVersion = rootView.findViewById(id);
      if (tvSocVersion == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivitySettingAboutDeviceBinding((LinearLayout) rootView, rl4gState,
          rlAlgorithmVersion, rlAppVersion, rlCalibChannelControl, rlCloudState, rlDeviceModel,
          rlGpsState, rlMajorMcuVersion, rlMinorMcuVersion, rlSdState, rlSimState, rlSocVersion,
          rlWifiName, spinnerLanguageSelect, textLanguage, tv4gState, tvAlgorithmVersion,
          tvAppVersion, tvCloudState, tvDeviceModel, tvGpsState, tvMajorMcuVersion,
          tvMinorMcuVersion, tvSdState, tvSimState, tvSocVersion, tvWifiName);
    }
    // Reached only by a break, so id is the first missing id; getResourceName turns it into a name
    // of the form package:id/entry, ending in id/tv_wifi_name when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception at bind time instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
