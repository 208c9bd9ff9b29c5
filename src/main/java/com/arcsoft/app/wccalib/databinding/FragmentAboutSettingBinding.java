/*
 * Binds the about-settings fragment layout, R.layout.fragment_about_setting, to five views: three
 * RelativeLayout rows, an ImageView and a TextView. inflate loads the layout, optionally adds it
 * to a parent, then delegates to bind. bind finds each view by id and builds the binding through
 * the private constructor. It returns a binding only when all five exist, so every public field is
 * non-null. A missing view makes bind throw a NullPointerException that names the first absent id
 * in lookup order.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class FragmentAboutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so the view under btn_about_state must be a RelativeLayout or
   * subclass; a plain Button there fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout btnAboutState;

  @NonNull
  public final RelativeLayout btnResetData;

  @NonNull
  public final RelativeLayout btnResetDevice;

  /**
   * Unlike the three rows above, this is an ImageView; an ImageView subclass under iv_right_config
   * passes the cast as well.
   */
  @NonNull
  public final ImageView ivRightConfig;

  @NonNull
  public final TextView textSystemConfiguration;

  private FragmentAboutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAboutState, @NonNull RelativeLayout btnResetData,
      @NonNull RelativeLayout btnResetDevice, @NonNull ImageView ivRightConfig,
      @NonNull TextView textSystemConfiguration) {
    this.rootView = rootView;
    this.btnAboutState = btnAboutState;
    this.btnResetData = btnResetData;
    this.btnResetDevice = btnResetDevice;
    this.ivRightConfig = ivRightConfig;
    this.textSystemConfiguration = textSystemConfiguration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about_setting, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order about-state, reset-data, reset-device, icon, text; each assigns id
    // first, so a break leaves id on the first missing view.
    missingId: {
      id = R.id.btn_about_state;
      RelativeLayout btnAboutState = rootView.findViewById(id);
      if (btnAboutState == null) {
        break missingId;
      }

      id = R.id.btn_reset_data;
      RelativeLayout btnResetData = rootView.findViewById(id);
      if (btnResetData == null) {
        break missingId;
      }

      id = R.id.btn_reset_device;
      RelativeLayout btnResetDevice = rootView.findViewById(id);
      if (btnResetDevice == null) {
        break missingId;
      }

      id = R.id.iv_right_config;
      ImageView ivRightConfig = rootView.findViewById(id);
      if (ivRightConfig == null) {
        break missingId;
      }

      id = R.id.text_system_configuration;
      TextView textSystemConfiguration = rootView.findViewById(id);
      if (textSystemConfiguration == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root passed in to be a LinearLayout, or
      // ClassCastException follows.
      return new FragmentAboutSettingBinding((LinearLayout) rootView, btnAboutState, btnResetData,
          btnResetDevice, ivRightConfig, textSystemConfiguration);
    }
    // Example: a layout without btn_reset_device breaks with id equal to R.id.btn_reset_device,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
