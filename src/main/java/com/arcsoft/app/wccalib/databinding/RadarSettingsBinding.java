/*
 * Binds the radar_settings layout, a LinearLayout holding twenty-one views of six types: a submit
 * Button, four EditText speed and width fields, a FrameLayout container, a ProgressBar, eight
 * RelativeLayout rows, two SwitchCompat toggles and four TextView labels tvCH1 to tvCH4. Either
 * inflate overload builds the tree and passes the root to bind. bind looks up all twenty-one ids
 * in a fixed order and constructs the object only when every lookup returns a view. A caller that
 * already holds the inflated tree calls bind directly. After construction the object never
 * changes, and each public field refers to a view inside the tree returned by getRoot.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

/**
 * Only bind creates instances, so a RadarSettingsBinding always holds a non-null reference for
 * each of the twenty-one views.
 */
public final class RadarSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBrakeSpeed;

  @NonNull
  public final EditText etBrakeWidth;

  @NonNull
  public final EditText etPromptSpeed;

  @NonNull
  public final EditText etWarningSpeed;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBindingRadar;

  @NonNull
  public final RelativeLayout rlBrakeSpeed;

  @NonNull
  public final RelativeLayout rlCarControlSwitch;

  @NonNull
  public final RelativeLayout rlPromptSpeed;

  @NonNull
  public final RelativeLayout rlSwitchlanguagePrompts;

  @NonNull
  public final RelativeLayout rlUnboundRadar;

  @NonNull
  public final RelativeLayout rlWarningSpeed;

  @NonNull
  public final RelativeLayout rlWidth;

  @NonNull
  public final SwitchCompat scCarControlSwitch;

  @NonNull
  public final SwitchCompat scSwitchLanguagePrompts;

  @NonNull
  public final TextView tvCH1;

  @NonNull
  public final TextView tvCH2;

  @NonNull
  public final TextView tvCH3;

  @NonNull
  public final TextView tvCH4;

  /**
   * Parameter order must match the argument order in bind's single constructor call. Neighbouring
   * parameters share a type, such as the eight RelativeLayouts, so a swap would still compile but
   * would leave fields pointing at the wrong views.
   */
  private RadarSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etBrakeSpeed, @NonNull EditText etBrakeWidth,
      @NonNull EditText etPromptSpeed, @NonNull EditText etWarningSpeed,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBindingRadar, @NonNull RelativeLayout rlBrakeSpeed,
      @NonNull RelativeLayout rlCarControlSwitch, @NonNull RelativeLayout rlPromptSpeed,
      @NonNull RelativeLayout rlSwitchlanguagePrompts, @NonNull RelativeLayout rlUnboundRadar,
      @NonNull RelativeLayout rlWarningSpeed, @NonNull RelativeLayout rlWidth,
      @NonNull SwitchCompat scCarControlSwitch,
      @NonNull SwitchCompat scSwitchLanguagePrompts, @NonNull TextView tvCH1, @NonNull TextView tvCH2,
      @NonNull TextView tvCH3, @NonNull TextView tvCH4) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBrakeSpeed = etBrakeSpeed;
    this.etBrakeWidth = etBrakeWidth;
    this.etPromptSpeed = etPromptSpeed;
    this.etWarningSpeed = etWarningSpeed;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.rlBindingRadar = rlBindingRadar;
    this.rlBrakeSpeed = rlBrakeSpeed;
    this.rlCarControlSwitch = rlCarControlSwitch;
    this.rlPromptSpeed = rlPromptSpeed;
    this.rlSwitchlanguagePrompts = rlSwitchlanguagePrompts;
    this.rlUnboundRadar = rlUnboundRadar;
    this.rlWarningSpeed = rlWarningSpeed;
    this.rlWidth = rlWidth;
    this.scCarControlSwitch = scCarControlSwitch;
    this.scSwitchLanguagePrompts = scSwitchLanguagePrompts;
    this.tvCH1 = tvCH1;
    this.tvCH2 = tvCH2;
    this.tvCH3 = tvCH3;
    this.tvCH4 = tvCH4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree. With no parent, the root's XML layout_* attributes go unused until
    // it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than this layout's root. The parent is still passed so that the root receives
    // matching layout params.
    View root = inflater.inflate(R.layout.radar_settings, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so the root can be added to the parent while bind
      // still receives the layout's own top view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still set to that
    // lookup. For example, if both progress_bar and tv_CH4 are absent, progress_bar is reported,
    // because the lookups after it never run.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_brake_speed;
      EditText etBrakeSpeed = rootView.findViewById(id);
      if (etBrakeSpeed == null) {
        break missingId;
      }

      id = R.id.et_brake_width;
      EditText etBrakeWidth = rootView.findViewById(id);
      if (etBrakeWidth == null) {
        break missingId;
      }

      id = R.id.et_prompt_speed;
      EditText etPromptSpeed = rootView.findViewById(id);
      if (etPromptSpeed == null) {
        break missingId;
      }

      id = R.id.et_warning_speed;
      EditText etWarningSpeed = rootView.findViewById(id);
      if (etWarningSpeed == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Typed as ProgressBar, so this id must be on a ProgressBar or a subclass for the assignment
      // to succeed.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_binding_radar;
      RelativeLayout rlBindingRadar = rootView.findViewById(id);
      if (rlBindingRadar == null) {
        break missingId;
      }

      id = R.id.rl_brake_speed;
      RelativeLayout rlBrakeSpeed = rootView.findViewById(id);
      if (rlBrakeSpeed == null) {
        break missingId;
      }

      id = R.id.rl_car_control_switch;
      RelativeLayout rlCarControlSwitch = rootView.findViewById(id);
      if (rlCarControlSwitch == null) {
        break missingId;
      }

      id = R.id.rl_prompt_speed;
      RelativeLayout rlPromptSpeed = rootView.findViewById(id);
      if (rlPromptSpeed == null) {
        break missingId;
      }

      id = R.id.rl_switchlanguage_prompts;
      RelativeLayout rlSwitchlanguagePrompts = rootView.findViewById(id);
      if (rlSwitchlanguagePrompts == null) {
        break missingId;
      }

      id = R.id.rl_unbound_radar;
      RelativeLayout rlUnboundRadar = rootView.findViewById(id);
      if (rlUnboundRadar == null) {
        break missingId;
      }

      id = R.id.rl_warning_speed;
      RelativeLayout rlWarningSpeed = rootView.findViewById(id);
      if (rlWarningSpeed == null) {
        break missingId;
      }

      id = R.id.rl_width;
      RelativeLayout rlWidth = rootView.findViewById(id);
      if (rlWidth == null) {
        break missingId;
      }

      id = R.id.sc_car_control_switch;
      SwitchCompat scCarControlSwitch = rootView.findViewById(id);
      if (scCarControlSwitch == null) {
        break missingId;
      }

      id = R.id.sc_switch_language_prompts;
      SwitchCompat scSwitchLanguagePrompts = rootView.findViewById(id);
      if (scSwitchLanguagePrompts == null) {
        break missingId;
      }

      // The four tv_CH ids use capital CH. Resource ids are case-sensitive, so these lookups need
      // the layout to spell them exactly this way.
      id = R.id.tv_CH1;
      TextView tvCH1 = rootView.findViewById(id);
      if (tvCH1 == null) {
        break missingId;
      }

      id = R.id.tv_CH2;
      TextView tvCH2 = rootView.findViewById(id);
      if (tvCH2 == null) {
        break missingId;
      }

      id = R.id.tv_CH3;
      TextView tvCH3 = rootView.findViewById(id);
      if (tvCH3 == null) {
        break missingId;
      }

      id = R.id.tv_CH4;
      TextView tvCH4 = rootView.findViewById(id);
      if (tvCH4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. The cast to LinearLayout throws
      // ClassCastException if the bound root has another type.
      return new RadarSettingsBinding((LinearLayout) rootView, btnSubmit, etBrakeSpeed,
          etBrakeWidth, etPromptSpeed, etWarningSpeed, fragmentContainer, progressBar,
          rlBindingRadar, rlBrakeSpeed, rlCarControlSwitch, rlPromptSpeed, rlSwitchlanguagePrompts,
          rlUnboundRadar, rlWarningSpeed, rlWidth, scCarControlSwitch, scSwitchLanguagePrompts,
          tvCH1, tvCH2, tvCH3, tvCH4);
    }
    // Turns the failing integer id into a package:type/entry name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
