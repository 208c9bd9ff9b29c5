/*
 * Gives typed access to the parameter_settings layout, a ScrollView root holding a submit button,
 * a date picker, twelve text inputs, one spinner and five images. inflate turns the layout into a
 * view tree and passes it to bind, which resolves all twenty children by id before creating the
 * holder, so a caller either gets every field filled or an exception. The holder only stores
 * references; reading input or loading images is left to its callers.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class ParameterSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * datePicker and etDate are separate views; nothing in this holder links them, so keeping them
   * in step is up to callers.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final EditText etBrakeStrength;

  @NonNull
  public final EditText etBrakeTravel;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etModel;

  @NonNull
  public final EditText etOtherRemarks;

  /**
   * Typed as Spinner, not EditText, matching its lookup in bind; callers read a selection from it
   * rather than typed text.
   */
  @NonNull
  public final Spinner etReverseMode;

  @NonNull
  public final EditText etThrottleVoltage;

  @NonNull
  public final EditText etVoltage;

  @NonNull
  public final EditText etWheelDiameter;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView ivFrontCamera;

  @NonNull
  public final ImageView ivLeftCamera;

  @NonNull
  public final ImageView ivRearCamera;

  @NonNull
  public final ImageView ivRightCamera;

  @NonNull
  public final ImageView ivThrottleInterface;

  /**
   * Argument order must match the order in bind's final call; many parameters share the EditText
   * or ImageView type, so swapping two still compiles but binds the wrong view to a field.
   */
  private ParameterSettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull DatePicker datePicker, @NonNull EditText etBrakeStrength,
      @NonNull EditText etBrakeTravel, @NonNull EditText etBrand, @NonNull EditText etDate,
      @NonNull EditText etHeight, @NonNull EditText etLength, @NonNull EditText etModel,
      @NonNull EditText etOtherRemarks, @NonNull Spinner etReverseMode,
      @NonNull EditText etThrottleVoltage, @NonNull EditText etVoltage,
      @NonNull EditText etWheelDiameter, @NonNull EditText etWidth, @NonNull ImageView ivFrontCamera,
      @NonNull ImageView ivLeftCamera, @NonNull ImageView ivRearCamera,
      @NonNull ImageView ivRightCamera, @NonNull ImageView ivThrottleInterface) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.datePicker = datePicker;
    this.etBrakeStrength = etBrakeStrength;
    this.etBrakeTravel = etBrakeTravel;
    this.etBrand = etBrand;
    this.etDate = etDate;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etModel = etModel;
    this.etOtherRemarks = etOtherRemarks;
    this.etReverseMode = etReverseMode;
    this.etThrottleVoltage = etThrottleVoltage;
    this.etVoltage = etVoltage;
    this.etWheelDiameter = etWheelDiameter;
    this.etWidth = etWidth;
    this.ivFrontCamera = ivFrontCamera;
    this.ivLeftCamera = ivLeftCamera;
    this.ivRearCamera = ivRearCamera;
    this.ivRightCamera = ivRightCamera;
    this.ivThrottleInterface = ivThrottleInterface;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParameterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParameterSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parameter_settings, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it; the
    // inflater is told not to attach, so the view is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each of the twenty lookups assigns id first and breaks out on null, so the exception names
    // the first missing child in this order; a layout lacking both et_date and et_width reports
    // only et_date.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.et_brake_strength;
      EditText etBrakeStrength = rootView.findViewById(id);
      if (etBrakeStrength == null) {
        break missingId;
      }

      id = R.id.et_brake_travel;
      EditText etBrakeTravel = rootView.findViewById(id);
      if (etBrakeTravel == null) {
        break missingId;
      }

      id = R.id.et_brand;
      EditText etBrand = rootView.findViewById(id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_length;
      EditText etLength = rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.et_model;
      EditText etModel = rootView.findViewById(id);
      if (etModel == null) {
        break missingId;
      }

      id = R.id.et_other_remarks;
      EditText etOtherRemarks = rootView.findViewById(id);
      if (etOtherRemarks == null) {
        break missingId;
      }

      id = R.id.et_reverse_mode;
      // findViewById's return type is taken from the variable, so a view with this id that is not
      // a Spinner fails here with ClassCastException, not with the missing-view exception.
      Spinner etReverseMode = rootView.findViewById(id);
      if (etReverseMode == null) {
        break missingId;
      }

      id = R.id.et_throttle_voltage;
      EditText etThrottleVoltage = rootView.findViewById(id);
      if (etThrottleVoltage == null) {
        break missingId;
      }

      id = R.id.et_voltage;
      EditText etVoltage = rootView.findViewById(id);
      if (etVoltage == null) {
        break missingId;
      }

      id = R.id.et_wheel_diameter;
      EditText etWheelDiameter = rootView.findViewById(id);
      if (etWheelDiameter == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.iv_front_camera;
      ImageView ivFrontCamera = rootView.findViewById(id);
      if (ivFrontCamera == null) {
        break missingId;
      }

      id = R.id.iv_left_camera;
      ImageView ivLeftCamera = rootView.findViewById(id);
      if (ivLeftCamera == null) {
        break missingId;
      }

      id = R.id.iv_rear_camera;
      ImageView ivRearCamera = rootView.findViewById(id);
      if (ivRearCamera == null) {
        break missingId;
      }

      id = R.id.iv_right_camera;
      ImageView ivRightCamera = rootView.findViewById(id);
      if (ivRightCamera == null) {
        break missingId;
      }

      id = R.id.iv_throttle_interface;
      ImageView ivThrottleInterface = rootView.findViewById(id);
      if (ivThrottleInterface == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // ScrollView, even though every child lookup succeeded.
      return new ParameterSettingsBinding((ScrollView) rootView, btnSubmit, datePicker,
          etBrakeStrength, etBrakeTravel, etBrand, etDate, etHeight, etLength, etModel,
          etOtherRemarks, etReverseMode, etThrottleVoltage, etVoltage, etWheelDiameter, etWidth,
          ivFrontCamera, ivLeftCamera, ivRearCamera, ivRightCamera, ivThrottleInterface);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
