/*
 * Holds typed references to the views of the fragment_calib layout listed below, so screen code
 * reaches them through fields instead of repeated ID lookups. An instance comes either from
 * inflate, which inflates R.layout.fragment_calib and passes the root to bind, or from bind
 * applied to a root that has already been inflated. bind looks up each ID in a fixed order, stops
 * at the first one it cannot find and throws a NullPointerException naming that ID, so every field
 * of a returned object is non-null. Each field is final and set once in the private constructor,
 * so the binding reflects the view tree as it was when bind ran.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.bizview.BsdCaliAreaView;
import com.arcsoft.app.wccalib.ui.bizview.RemoteControlMenu;

/**
 * Implements ViewBinding so code written against that interface can call getRoot without knowing
 * this layout. The class is final, so its set of fields cannot be extended by subclassing.
 */
public final class FragmentCalibBinding implements ViewBinding {
  /**
   * The view that bind was called on, typed LinearLayout because bind casts the root to that type.
   * It is private and exposed only through getRoot, while every child reference below is a public
   * final field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RelativeLayout fields from here through bsdLensCover are containers found by ID under the
   * root. Callers get them already typed, so no cast is needed before RelativeLayout methods are
   * used.
   */
  @NonNull
  public final RelativeLayout bsdDmsCloseEye;

  @NonNull
  public final RelativeLayout bsdDmsDistract;

  @NonNull
  public final RelativeLayout bsdDmsIr;

  @NonNull
  public final RelativeLayout bsdDmsSmoke;

  @NonNull
  public final RelativeLayout bsdDmsSwitch;

  @NonNull
  public final RelativeLayout bsdDriverError;

  @NonNull
  public final RelativeLayout bsdFace;

  @NonNull
  public final RelativeLayout bsdLensCover;

  /**
   * The four Button fields from here on are plain references. Click listeners are not attached
   * here, so whoever creates the binding must attach them after bind returns.
   */
  @NonNull
  public final Button btnRestoreDefault;

  @NonNull
  public final Button btnSaveCalibBSD;

  @NonNull
  public final Button btnSaveCalibDMS;

  @NonNull
  public final Button btnSaveCalibLine;

  /**
   * An EditText, so callers read its contents with getText; its text is not read or stored
   * anywhere in this class.
   */
  @NonNull
  public final EditText etChannelName;

  /**
   * ImageView references from here through ivSwitch. Note that ivBsdName, declared among them, is
   * a RelativeLayout and not an ImageView, so image methods do not apply to it.
   */
  @NonNull
  public final ImageView ivBsdEmptyView;

  @NonNull
  public final ImageView ivBsdImage;

  @NonNull
  public final RelativeLayout ivBsdName;

  @NonNull
  public final ImageView ivDmsCloseEye;

  @NonNull
  public final ImageView ivDmsDistract;

  @NonNull
  public final ImageView ivDmsIr;

  @NonNull
  public final ImageView ivDmsSmoke;

  @NonNull
  public final ImageView ivDriverError;

  @NonNull
  public final ImageView ivLensCover;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Another run of RelativeLayout containers, ending at rlSave. llCertificationSt3434es is a
   * separate field and ID from llCertificationStatus, and each is looked up on its own.
   */
  @NonNull
  public final RelativeLayout llBdxLine;

  @NonNull
  public final RelativeLayout llCertificationSt3434es;

  @NonNull
  public final RelativeLayout llCertificationStatus;

  @NonNull
  public final RelativeLayout llCertificationTime;

  @NonNull
  public final RelativeLayout rlBsdSwitch;

  @NonNull
  public final RelativeLayout rlCalibBsd;

  @NonNull
  public final RelativeLayout rlCalibBsd1;

  @NonNull
  public final RelativeLayout rlCalibBsd2;

  @NonNull
  public final RelativeLayout rlCalibChannelControl;

  @NonNull
  public final RelativeLayout rlCalibrationAmplify;

  @NonNull
  public final RelativeLayout rlCalibrationLineShow;

  @NonNull
  public final RelativeLayout rlCertificationTime;

  @NonNull
  public final RelativeLayout rlDmsSwitch;

  @NonNull
  public final RelativeLayout rlReverseFullScreen;

  @NonNull
  public final RelativeLayout rlSave;

  /**
   * SwitchCompat references from here through scPedalSafetySensor. Callers read or set their state
   * with isChecked and setChecked; no change listeners are attached in this class.
   */
  @NonNull
  public final SwitchCompat scBsdBlueBorder;

  @NonNull
  public final SwitchCompat scCalibrationAmplify;

  @NonNull
  public final SwitchCompat scCalibrationLineShow;

  @NonNull
  public final SwitchCompat scDmsCloseEye;

  @NonNull
  public final SwitchCompat scDmsDistract;

  @NonNull
  public final SwitchCompat scDmsDriverError;

  @NonNull
  public final SwitchCompat scDmsIr;

  @NonNull
  public final SwitchCompat scDmsLensCover;

  @NonNull
  public final SwitchCompat scDmsSmoke;

  @NonNull
  public final SwitchCompat scDmsSwitch;

  @NonNull
  public final SwitchCompat scFace;

  @NonNull
  public final SwitchCompat scPedalSafetySensor;

  /**
   * The ScrollView is found like any other child, by its ID under the root, so scroll position and
   * any other state belong to the live view and are not copied here.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The Spinner and value fields pair up by name. Their declared types decide which methods apply:
   * this field is a Spinner, but spinnerBdxLineValue is a SwitchCompat and
   * spinnerCertificationTimeValue is an EditText.
   */
  @NonNull
  public final Spinner spinnerBdxLine;

  /**
   * Declared as SwitchCompat, so callers use isChecked on it rather than Spinner selection methods
   * such as getSelectedItemPosition.
   */
  @NonNull
  public final SwitchCompat spinnerBdxLineValue;

  @NonNull
  public final Spinner spinnerCertificationStatusSwitch;

  @NonNull
  public final SwitchCompat spinnerCertificationStatusValue;

  @NonNull
  public final Spinner spinnerCertificationTimeSwitch;

  /**
   * Declared as EditText, so its value is read as text with getText and must be parsed by the
   * caller if a number is needed.
   */
  @NonNull
  public final EditText spinnerCertificationTimeValue;

  /**
   * TextView references follow. tvBsdBlueBorder and tvCalibSaveLine, declared among them, are
   * RelativeLayout containers instead, so setText cannot be called on those two without a
   * different view.
   */
  @NonNull
  public final TextView tvBMS;

  @NonNull
  public final TextView tvBSD1;

  @NonNull
  public final TextView tvBSD2;

  @NonNull
  public final TextView tvBSD3;

  @NonNull
  public final TextView tvBSD4;

  @NonNull
  public final RelativeLayout tvBsdBlueBorder;

  @NonNull
  public final RelativeLayout tvCalibSaveLine;

  @NonNull
  public final TextView tvCalibrationDriverOut;

  @NonNull
  public final TextView tvCalibrationEyesYawning;

  @NonNull
  public final TextView tvDmsDistract;

  @NonNull
  public final TextView tvDmsIr;

  @NonNull
  public final TextView tvDmsSmoke;

  @NonNull
  public final TextView tvLensCover;

  /**
   * Held with its own project type rather than as View, so callers can use that type's methods
   * without casting.
   */
  @NonNull
  public final RemoteControlMenu viewBdxButton;

  /**
   * Likewise typed as BsdCaliAreaView, so code that uses this field needs no cast.
   */
  @NonNull
  public final BsdCaliAreaView viewBsdCalib;

  /**
   * Kept as a plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View viewCalibLine;

  /**
   * The constructor is private, so instances only come from bind, which in turn is the only caller
   * that passes a set of views already checked for null. The long parameter list must stay in the
   * same order as the argument list in bind, because many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private FragmentCalibBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bsdDmsCloseEye, @NonNull RelativeLayout bsdDmsDistract,
      @NonNull RelativeLayout bsdDmsIr, @NonNull RelativeLayout bsdDmsSmoke,
      @NonNull RelativeLayout bsdDmsSwitch, @NonNull RelativeLayout bsdDriverError,
      @NonNull RelativeLayout bsdFace, @NonNull RelativeLayout bsdLensCover,
      @NonNull Button btnRestoreDefault, @NonNull Button btnSaveCalibBSD,
      @NonNull Button btnSaveCalibDMS, @NonNull Button btnSaveCalibLine,
      @NonNull EditText etChannelName, @NonNull ImageView ivBsdEmptyView,
      @NonNull ImageView ivBsdImage, @NonNull RelativeLayout ivBsdName,
      @NonNull ImageView ivDmsCloseEye, @NonNull ImageView ivDmsDistract,
      @NonNull ImageView ivDmsIr, @NonNull ImageView ivDmsSmoke,
      @NonNull ImageView ivDriverError, @NonNull ImageView ivLensCover,
      @NonNull ImageView ivRestore, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout llBdxLine, @NonNull RelativeLayout llCertificationSt3434es,
      @NonNull RelativeLayout llCertificationStatus, @NonNull RelativeLayout llCertificationTime,
      @NonNull RelativeLayout rlBsdSwitch, @NonNull RelativeLayout rlCalibBsd,
      @NonNull RelativeLayout rlCalibBsd1, @NonNull RelativeLayout rlCalibBsd2,
      @NonNull RelativeLayout rlCalibChannelControl, @NonNull RelativeLayout rlCalibrationAmplify,
      @NonNull RelativeLayout rlCalibrationLineShow, @NonNull RelativeLayout rlCertificationTime,
      @NonNull RelativeLayout rlDmsSwitch, @NonNull RelativeLayout rlReverseFullScreen,
      @NonNull RelativeLayout rlSave, @NonNull SwitchCompat scBsdBlueBorder,
      @NonNull SwitchCompat scCalibrationAmplify, @NonNull SwitchCompat scCalibrationLineShow,
      @NonNull SwitchCompat scDmsCloseEye, @NonNull SwitchCompat scDmsDistract,
      @NonNull SwitchCompat scDmsDriverError, @NonNull SwitchCompat scDmsIr,
      @NonNull SwitchCompat scDmsLensCover, @NonNull SwitchCompat scDmsSmoke,
      @NonNull SwitchCompat scDmsSwitch, @NonNull SwitchCompat scFace,
      @NonNull SwitchCompat scPedalSafetySensor, @NonNull ScrollView scrollView,
      @NonNull Spinner spinnerBdxLine, @NonNull SwitchCompat spinnerBdxLineValue,
      @NonNull Spinner spinnerCertificationStatusSwitch,
      @NonNull SwitchCompat spinnerCertificationStatusValue,
      @NonNull Spinner spinnerCertificationTimeSwitch,
      @NonNull EditText spinnerCertificationTimeValue, @NonNull TextView tvBMS,
      @NonNull TextView tvBSD1, @NonNull TextView tvBSD2, @NonNull TextView tvBSD3,
      @NonNull TextView tvBSD4, @NonNull RelativeLayout tvBsdBlueBorder,
      @NonNull RelativeLayout tvCalibSaveLine, @NonNull TextView tvCalibrationDriverOut,
      @NonNull TextView tvCalibrationEyesYawning, @NonNull TextView tvDmsDistract,
      @NonNull TextView tvDmsIr, @NonNull TextView tvDmsSmoke, @NonNull TextView tvLensCover,
      @NonNull RemoteControlMenu viewBdxButton, @NonNull BsdCaliAreaView viewBsdCalib,
      @NonNull View viewCalibLine) {
    // The root is stored first. The assignments that follow copy each parameter into the field of
    // the same name, fixing the references for the lifetime of this object.
    this.rootView = rootView;
    this.bsdDmsCloseEye = bsdDmsCloseEye;
    this.bsdDmsDistract = bsdDmsDistract;
    this.bsdDmsIr = bsdDmsIr;
    this.bsdDmsSmoke = bsdDmsSmoke;
    this.bsdDmsSwitch = bsdDmsSwitch;
    this.bsdDriverError = bsdDriverError;
    this.bsdFace = bsdFace;
    this.bsdLensCover = bsdLensCover;
    this.btnRestoreDefault = btnRestoreDefault;
    this.btnSaveCalibBSD = btnSaveCalibBSD;
    this.btnSaveCalibDMS = btnSaveCalibDMS;
    this.btnSaveCalibLine = btnSaveCalibLine;
    this.etChannelName = etChannelName;
    this.ivBsdEmptyView = ivBsdEmptyView;
    this.ivBsdImage = ivBsdImage;
    this.ivBsdName = ivBsdName;
    this.ivDmsCloseEye = ivDmsCloseEye;
    this.ivDmsDistract = ivDmsDistract;
    this.ivDmsIr = ivDmsIr;
    this.ivDmsSmoke = ivDmsSmoke;
    this.ivDriverError = ivDriverError;
    this.ivLensCover = ivLensCover;
    this.ivRestore = ivRestore;
    this.ivSwitch = ivSwitch;
    this.llBdxLine = llBdxLine;
    this.llCertificationSt3434es = llCertificationSt3434es;
    this.llCertificationStatus = llCertificationStatus;
    this.llCertificationTime = llCertificationTime;
    this.rlBsdSwitch = rlBsdSwitch;
    this.rlCalibBsd = rlCalibBsd;
    this.rlCalibBsd1 = rlCalibBsd1;
    this.rlCalibBsd2 = rlCalibBsd2;
    this.rlCalibChannelControl = rlCalibChannelControl;
    this.rlCalibrationAmplify = rlCalibrationAmplify;
    this.rlCalibrationLineShow = rlCalibrationLineShow;
    this.rlCertificationTime = rlCertificationTime;
    this.rlDmsSwitch = rlDmsSwitch;
    this.rlReverseFullScreen = rlReverseFullScreen;
    this.rlSave = rlSave;
    this.scBsdBlueBorder = scBsdBlueBorder;
    this.scCalibrationAmplify = scCalibrationAmplify;
    this.scCalibrationLineShow = scCalibrationLineShow;
    this.scDmsCloseEye = scDmsCloseEye;
    this.scDmsDistract = scDmsDistract;
    this.scDmsDriverError = scDmsDriverError;
    this.scDmsIr = scDmsIr;
    this.scDmsLensCover = scDmsLensCover;
    this.scDmsSmoke = scDmsSmoke;
    this.scDmsSwitch = scDmsSwitch;
    this.scFace = scFace;
    this.scPedalSafetySensor = scPedalSafetySensor;
    this.scrollView = scrollView;
    this.spinnerBdxLine = spinnerBdxLine;
    this.spinnerBdxLineValue = spinnerBdxLineValue;
    this.spinnerCertificationStatusSwitch = spinnerCertificationStatusSwitch;
    this.spinnerCertificationStatusValue = spinnerCertificationStatusValue;
    this.spinnerCertificationTimeSwitch = spinnerCertificationTimeSwitch;
    this.spinnerCertificationTimeValue = spinnerCertificationTimeValue;
    this.tvBMS = tvBMS;
    this.tvBSD1 = tvBSD1;
    this.tvBSD2 = tvBSD2;
    this.tvBSD3 = tvBSD3;
    this.tvBSD4 = tvBSD4;
    this.tvBsdBlueBorder = tvBsdBlueBorder;
    this.tvCalibSaveLine = tvCalibSaveLine;
    this.tvCalibrationDriverOut = tvCalibrationDriverOut;
    this.tvCalibrationEyesYawning = tvCalibrationEyesYawning;
    this.tvDmsDistract = tvDmsDistract;
    this.tvDmsIr = tvDmsIr;
    this.tvDmsSmoke = tvDmsSmoke;
    this.tvLensCover = tvLensCover;
    this.viewBdxButton = viewBdxButton;
    this.viewBsdCalib = viewBsdCalib;
    this.viewCalibLine = viewCalibLine;
  }

  /**
   * Returns the same LinearLayout that bind received. The return type is narrowed from the View
   * declared by ViewBinding, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and no attaching. Without a parent, the
   * inflater has no container to build the root's layout parameters from.
   */
  @NonNull
  public static FragmentCalibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by the
   * call below.
   */
  @NonNull
  public static FragmentCalibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and then adds the view by hand. That way inflate
    // returns the layout's own root rather than the parent, and bind receives the LinearLayout it
    // casts. Passing parent still lets the inflater build layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_calib, parent, false);
    if (attachToParent) {
      // Done only after inflation, so the root is added once. If the caller asked for no
      // attaching, the root stays detached and the caller decides where it goes.
      parent.addView(root);
    }
    // bind does all ID lookups and checks, so both inflate overloads share the same failure
    // behaviour when the layout is missing an ID.
    return bind(root);
  }

  /**
   * Works on any view that is the root of this layout, for example one inflated elsewhere.
   * findViewById searches rootView and its descendants, so the IDs may sit at any depth below the
   * root.
   */
  @NonNull
  public static FragmentCalibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Falling
    // through to the end of the block is impossible when every view is found, because the block
    // ends in a return. The label name and the String declared after the block share the text
    // missingId but live in separate Java namespaces, so they do not clash.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. Dropping any of these assignments would make the error name the wrong view.
      id = R.id.bsd_dms_close_eye;
      // Assigning the result of findViewById to a RelativeLayout variable relies on its generic
      // return type. If the view with this ID is of an unrelated type, a ClassCastException is
      // thrown here instead of the null check failing.
      RelativeLayout bsdDmsCloseEye = rootView.findViewById(id);
      // Lookups stop at the first absent view. For example, if bsd_dms_close_eye is found but
      // bsd_dms_distract is not, the block is left with id set to R.id.bsd_dms_distract, and none
      // of the later IDs are searched.
      if (bsdDmsCloseEye == null) {
        break missingId;
      }

      id = R.id.bsd_dms_distract;
      RelativeLayout bsdDmsDistract = rootView.findViewById(id);
      if (bsdDmsDistract == null) {
        break missingId;
      }

      id = R.id.bsd_dms_ir;
      RelativeLayout bsdDmsIr = rootView.findViewById(id);
      if (bsdDmsIr == null) {
        break missingId;
      }

      id = R.id.bsd_dms_smoke;
      RelativeLayout bsdDmsSmoke = rootView.findViewById(id);
      if (bsdDmsSmoke == null) {
        break missingId;
      }

      id = R.id.bsd_dms_switch;
      RelativeLayout bsdDmsSwitch = rootView.findViewById(id);
      if (bsdDmsSwitch == null) {
        break missingId;
      }

      id = R.id.bsd_driver_error;
      RelativeLayout bsdDriverError = rootView.findViewById(id);
      if (bsdDriverError == null) {
        break missingId;
      }

      id = R.id.bsd_face;
      RelativeLayout bsdFace = rootView.findViewById(id);
      if (bsdFace == null) {
        break missingId;
      }

      id = R.id.bsd_lens_cover;
      RelativeLayout bsdLensCover = rootView.findViewById(id);
      if (bsdLensCover == null) {
        break missingId;
      }

      id = R.id.btnRestoreDefault;
      Button btnRestoreDefault = rootView.findViewById(id);
      if (btnRestoreDefault == null) {
        break missingId;
      }

      id = R.id.btnSaveCalibBSD;
      Button btnSaveCalibBSD = rootView.findViewById(id);
      if (btnSaveCalibBSD == null) {
        break missingId;
      }

      id = R.id.btnSaveCalibDMS;
      Button btnSaveCalibDMS = rootView.findViewById(id);
      if (btnSaveCalibDMS == null) {
        break missingId;
      }

      id = R.id.btnSaveCalibLine;
      Button btnSaveCalibLine = rootView.findViewById(id);
      if (btnSaveCalibLine == null) {
        break missingId;
      }

      id = R.id.et_channel_name;
      EditText etChannelName = rootView.findViewById(id);
      if (etChannelName == null) {
        break missingId;
      }

      id = R.id.iv_bsd_empty_view;
      ImageView ivBsdEmptyView = rootView.findViewById(id);
      if (ivBsdEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_bsd_image;
      ImageView ivBsdImage = rootView.findViewById(id);
      if (ivBsdImage == null) {
        break missingId;
      }

      id = R.id.iv_bsd_name;
      RelativeLayout ivBsdName = rootView.findViewById(id);
      if (ivBsdName == null) {
        break missingId;
      }

      id = R.id.iv_dms_close_eye;
      ImageView ivDmsCloseEye = rootView.findViewById(id);
      if (ivDmsCloseEye == null) {
        break missingId;
      }

      id = R.id.iv_dms_distract;
      ImageView ivDmsDistract = rootView.findViewById(id);
      if (ivDmsDistract == null) {
        break missingId;
      }

      id = R.id.iv_dms_ir;
      ImageView ivDmsIr = rootView.findViewById(id);
      if (ivDmsIr == null) {
        break missingId;
      }

      id = R.id.iv_dms_smoke;
      ImageView ivDmsSmoke = rootView.findViewById(id);
      if (ivDmsSmoke == null) {
        break missingId;
      }

      id = R.id.iv_driver_error;
      ImageView ivDriverError = rootView.findViewById(id);
      if (ivDriverError == null) {
        break missingId;
      }

      id = R.id.iv_lens_cover;
      ImageView ivLensCover = rootView.findViewById(id);
      if (ivLensCover == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = rootView.findViewById(id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The check pattern is the same for every ID. A layout that lacks several of them reports
      // only the first absent one in this order, so fixing one missing ID can reveal the next on a
      // later run.
      id = R.id.ll_bdx_line;
      RelativeLayout llBdxLine = rootView.findViewById(id);
      if (llBdxLine == null) {
        break missingId;
      }

      id = R.id.ll_certification_st3434es;
      RelativeLayout llCertificationSt3434es = rootView.findViewById(id);
      if (llCertificationSt3434es == null) {
        break missingId;
      }

      id = R.id.ll_certification_status;
      RelativeLayout llCertificationStatus = rootView.findViewById(id);
      if (llCertificationStatus == null) {
        break missingId;
      }

      id = R.id.ll_certification_time;
      RelativeLayout llCertificationTime = rootView.findViewById(id);
      if (llCertificationTime == null) {
        break missingId;
      }

      id = R.id.rl_bsd_switch;
      RelativeLayout rlBsdSwitch = rootView.findViewById(id);
      if (rlBsdSwitch == null) {
        break missingId;
      }

      id = R.id.rl_calib_bsd;
      RelativeLayout rlCalibBsd = rootView.findViewById(id);
      if (rlCalibBsd == null) {
        break missingId;
      }

      id = R.id.rl_calib_bsd1;
      RelativeLayout rlCalibBsd1 = rootView.findViewById(id);
      if (rlCalibBsd1 == null) {
        break missingId;
      }

      id = R.id.rl_calib_bsd2;
      RelativeLayout rlCalibBsd2 = rootView.findViewById(id);
      if (rlCalibBsd2 == null) {
        break missingId;
      }

      id = R.id.rl_calib_channel_control;
      RelativeLayout rlCalibChannelControl = rootView.findViewById(id);
      if (rlCalibChannelControl == null) {
        break missingId;
      }

      id = R.id.rl_calibration_amplify;
      RelativeLayout rlCalibrationAmplify = rootView.findViewById(id);
      if (rlCalibrationAmplify == null) {
        break missingId;
      }

      id = R.id.rl_calibration_line_show;
      RelativeLayout rlCalibrationLineShow = rootView.findViewById(id);
      if (rlCalibrationLineShow == null) {
        break missingId;
      }

      id = R.id.rl_certification_time;
      RelativeLayout rlCertificationTime = rootView.findViewById(id);
      if (rlCertificationTime == null) {
        break missingId;
      }

      id = R.id.rl_dms_switch;
      RelativeLayout rlDmsSwitch = rootView.findViewById(id);
      if (rlDmsSwitch == null) {
        break missingId;
      }

      id = R.id.rl_reverse_full_screen;
      RelativeLayout rlReverseFullScreen = rootView.findViewById(id);
      if (rlReverseFullScreen == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.sc_bsd_blue_border;
      SwitchCompat scBsdBlueBorder = rootView.findViewById(id);
      if (scBsdBlueBorder == null) {
        break missingId;
      }

      id = R.id.sc_calibration_amplify;
      SwitchCompat scCalibrationAmplify = rootView.findViewById(id);
      if (scCalibrationAmplify == null) {
        break missingId;
      }

      id = R.id.sc_calibration_line_show;
      SwitchCompat scCalibrationLineShow = rootView.findViewById(id);
      if (scCalibrationLineShow == null) {
        break missingId;
      }

      id = R.id.sc_dms_close_eye;
      SwitchCompat scDmsCloseEye = rootView.findViewById(id);
      if (scDmsCloseEye == null) {
        break missingId;
      }

      id = R.id.sc_dms_distract;
      SwitchCompat scDmsDistract = rootView.findViewById(id);
      if (scDmsDistract == null) {
        break missingId;
      }

      id = R.id.sc_dms_driver_error;
      SwitchCompat scDmsDriverError = rootView.findViewById(id);
      if (scDmsDriverError == null) {
        break missingId;
      }

      id = R.id.sc_dms_ir;
      SwitchCompat scDmsIr = rootView.findViewById(id);
      if (scDmsIr == null) {
        break missingId;
      }

      id = R.id.sc_dms_lens_cover;
      SwitchCompat scDmsLensCover = rootView.findViewById(id);
      if (scDmsLensCover == null) {
        break missingId;
      }

      id = R.id.sc_dms_smoke;
      SwitchCompat scDmsSmoke = rootView.findViewById(id);
      if (scDmsSmoke == null) {
        break missingId;
      }

      id = R.id.sc_dms_switch;
      SwitchCompat scDmsSwitch = rootView.findViewById(id);
      if (scDmsSwitch == null) {
        break missingId;
      }

      id = R.id.sc_face;
      SwitchCompat scFace = rootView.findViewById(id);
      if (scFace == null) {
        break missingId;
      }

      id = R.id.sc_pedal_safety_sensor;
      SwitchCompat scPedalSafetySensor = rootView.findViewById(id);
      if (scPedalSafetySensor == null) {
        break missingId;
      }

      // The ScrollView is searched for like the others. Any views it contains are still reachable
      // by findViewById on the root, because the search goes through all descendants.
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_bdx_line;
      Spinner spinnerBdxLine = rootView.findViewById(id);
      if (spinnerBdxLine == null) {
        break missingId;
      }

      id = R.id.spinner_bdx_line_value;
      SwitchCompat spinnerBdxLineValue = rootView.findViewById(id);
      if (spinnerBdxLineValue == null) {
        break missingId;
      }

      id = R.id.spinner_certification_status_switch;
      Spinner spinnerCertificationStatusSwitch = rootView.findViewById(id);
      if (spinnerCertificationStatusSwitch == null) {
        break missingId;
      }

      id = R.id.spinner_certification_status_value;
      SwitchCompat spinnerCertificationStatusValue = rootView.findViewById(id);
      if (spinnerCertificationStatusValue == null) {
        break missingId;
      }

      id = R.id.spinner_certification_time_switch;
      Spinner spinnerCertificationTimeSwitch = rootView.findViewById(id);
      if (spinnerCertificationTimeSwitch == null) {
        break missingId;
      }

      id = R.id.spinner_certification_time_value;
      EditText spinnerCertificationTimeValue = rootView.findViewById(id);
      if (spinnerCertificationTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_BMS;
      TextView tvBMS = rootView.findViewById(id);
      if (tvBMS == null) {
        break missingId;
      }

      id = R.id.tv_BSD1;
      TextView tvBSD1 = rootView.findViewById(id);
      if (tvBSD1 == null) {
        break missingId;
      }

      id = R.id.tv_BSD2;
      TextView tvBSD2 = rootView.findViewById(id);
      if (tvBSD2 == null) {
        break missingId;
      }

      id = R.id.tv_BSD3;
      TextView tvBSD3 = rootView.findViewById(id);
      if (tvBSD3 == null) {
        break missingId;
      }

      id = R.id.tv_BSD4;
      TextView tvBSD4 = rootView.findViewById(id);
      if (tvBSD4 == null) {
        break missingId;
      }

      id = R.id.tv_bsd_blue_border;
      RelativeLayout tvBsdBlueBorder = rootView.findViewById(id);
      if (tvBsdBlueBorder == null) {
        break missingId;
      }

      id = R.id.tv_calib_save_line;
      RelativeLayout tvCalibSaveLine = rootView.findViewById(id);
      if (tvCalibSaveLine == null) {
        break missingId;
      }

      id = R.id.tv_calibration_driver_out;
      TextView tvCalibrationDriverOut = rootView.findViewById(id);
      if (tvCalibrationDriverOut == null) {
        break missingId;
      }

      id = R.id.tv_calibration_eyes_yawning;
      TextView tvCalibrationEyesYawning = rootView.findViewById(id);
      if (tvCalibrationEyesYawning == null) {
        break missingId;
      }

      id = R.id.tv_dms_distract;
      TextView tvDmsDistract = rootView.findViewById(id);
      if (tvDmsDistract == null) {
        break missingId;
      }

      id = R.id.tv_dms_ir;
      TextView tvDmsIr = rootView.findViewById(id);
      if (tvDmsIr == null) {
        break missingId;
      }

      id = R.id.tv_dms_smoke;
      TextView tvDmsSmoke = rootView.findViewById(id);
      if (tvDmsSmoke == null) {
        break missingId;
      }

      id = R.id.tv_lens_cover;
      TextView tvLensCover = rootView.findViewById(id);
      if (tvLensCover == null) {
        break missingId;
      }

      id = R.id.view_bdx_button;
      RemoteControlMenu viewBdxButton = rootView.findViewById(id);
      if (viewBdxButton == null) {
        break missingId;
      }

      id = R.id.view_bsd_calib;
      BsdCaliAreaView viewBsdCalib = rootView.findViewById(id);
      if (viewBsdCalib == null) {
        break missingId;
      }

      // The last lookup; after it, every local is known to be non-null, which is what lets the
      // constructor's NonNull parameters hold.
      id = R.id.view_calib_line;
      View viewCalibLine = rootView.findViewById(id);
      if (viewCalibLine == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked before this point. A root of another type passes
      // every lookup and then fails here with a ClassCastException rather than the
      // NullPointerException below.
      return new FragmentCalibBinding((LinearLayout) rootView, bsdDmsCloseEye, bsdDmsDistract,
          bsdDmsIr, bsdDmsSmoke, bsdDmsSwitch, bsdDriverError, bsdFace, bsdLensCover,
          btnRestoreDefault, btnSaveCalibBSD, btnSaveCalibDMS, btnSaveCalibLine, etChannelName,
          ivBsdEmptyView, ivBsdImage, ivBsdName, ivDmsCloseEye, ivDmsDistract, ivDmsIr, ivDmsSmoke,
          ivDriverError, ivLensCover, ivRestore, ivSwitch, llBdxLine, llCertificationSt3434es,
          llCertificationStatus, llCertificationTime, rlBsdSwitch, rlCalibBsd, rlCalibBsd1,
          rlCalibBsd2, rlCalibChannelControl, rlCalibrationAmplify, rlCalibrationLineShow,
          rlCertificationTime, rlDmsSwitch, rlReverseFullScreen, rlSave, scBsdBlueBorder,
          scCalibrationAmplify, scCalibrationLineShow, scDmsCloseEye, scDmsDistract,
          scDmsDriverError, scDmsIr, scDmsLensCover, scDmsSmoke, scDmsSwitch, scFace,
          scPedalSafetySensor, scrollView, spinnerBdxLine, spinnerBdxLineValue,
          spinnerCertificationStatusSwitch, spinnerCertificationStatusValue,
          spinnerCertificationTimeSwitch, spinnerCertificationTimeValue, tvBMS, tvBSD1, tvBSD2,
          tvBSD3, tvBSD4, tvBsdBlueBorder, tvCalibSaveLine, tvCalibrationDriverOut,
          tvCalibrationEyesYawning, tvDmsDistract, tvDmsIr, tvDmsSmoke, tvLensCover, viewBdxButton,
          viewBsdCalib, viewCalibLine);
    }
    // Reached only through a break, so id is the first ID that was not found. getResourceName
    // turns it into the resource's full name, giving a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so callers cannot receive a binding with a null
    // field. The message ends with the resource name, for example the name of bsd_dms_distract
    // from the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
