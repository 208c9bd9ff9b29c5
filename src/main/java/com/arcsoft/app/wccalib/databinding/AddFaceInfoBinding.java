/*
 * Binds the face-information form layout, R.layout.add_face_info, to fourteen typed view fields: a
 * save button, a DatePicker, text inputs, two Spinners, images and labels. inflate loads the
 * layout, optionally attaches it to a parent, and hands the root to bind. bind finds each required
 * view by id in a fixed order and builds the binding through the private constructor, or throws
 * naming the first id it could not find. The caller reaches the whole form through the one
 * returned object.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class AddFaceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final EditText etEditFaceCardNumber;

  @NonNull
  public final Spinner etEditFaceCardType;

  /**
   * Typed as TextView, so any TextView subclass under this id, an EditText included, still passes
   * the cast in bind.
   */
  @NonNull
  public final TextView etEditFaceCardValidTime;

  @NonNull
  public final Spinner etEditFaceDuty;

  @NonNull
  public final EditText etEditFaceInputName;

  @NonNull
  public final EditText etEditFacePhone;

  @NonNull
  public final EditText etFaceId;

  @NonNull
  public final ImageView ivEditFacePicture;

  @NonNull
  public final ImageView ivHelpIcon;

  @NonNull
  public final ImageView ivRightAbout;

  @NonNull
  public final TextView tvEditFaceCardType;

  @NonNull
  public final TextView tvEditFaceDuty;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private AddFaceInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull DatePicker datePicker, @NonNull EditText etEditFaceCardNumber,
      @NonNull Spinner etEditFaceCardType, @NonNull TextView etEditFaceCardValidTime,
      @NonNull Spinner etEditFaceDuty, @NonNull EditText etEditFaceInputName,
      @NonNull EditText etEditFacePhone, @NonNull EditText etFaceId,
      @NonNull ImageView ivEditFacePicture, @NonNull ImageView ivHelpIcon,
      @NonNull ImageView ivRightAbout, @NonNull TextView tvEditFaceCardType,
      @NonNull TextView tvEditFaceDuty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.datePicker = datePicker;
    this.etEditFaceCardNumber = etEditFaceCardNumber;
    this.etEditFaceCardType = etEditFaceCardType;
    this.etEditFaceCardValidTime = etEditFaceCardValidTime;
    this.etEditFaceDuty = etEditFaceDuty;
    this.etEditFaceInputName = etEditFaceInputName;
    this.etEditFacePhone = etEditFacePhone;
    this.etFaceId = etFaceId;
    this.ivEditFacePicture = ivEditFacePicture;
    this.ivHelpIcon = ivHelpIcon;
    this.ivRightAbout = ivRightAbout;
    this.tvEditFaceCardType = tvEditFaceCardType;
    this.tvEditFaceDuty = tvEditFaceDuty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout passed to bind; the caller is responsible for attaching or displaying it.
    return rootView;
  }

  @NonNull
  public static AddFaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.add_face_info, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFaceInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing view into a single exit: id is assigned before each
    // lookup, so after a break it names the first absent view, for instance R.id.datePicker when
    // btn_save exists but datePicker does not.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.et_edit_face_card_number;
      EditText etEditFaceCardNumber = rootView.findViewById(id);
      if (etEditFaceCardNumber == null) {
        break missingId;
      }

      id = R.id.et_edit_face_card_type;
      // The declared types are checked only by the casts on assignment. An id here that belongs
      // to another widget class fails with ClassCastException.
      Spinner etEditFaceCardType = rootView.findViewById(id);
      if (etEditFaceCardType == null) {
        break missingId;
      }

      id = R.id.et_edit_face_card_valid_time;
      TextView etEditFaceCardValidTime = rootView.findViewById(id);
      if (etEditFaceCardValidTime == null) {
        break missingId;
      }

      id = R.id.et_edit_face_duty;
      Spinner etEditFaceDuty = rootView.findViewById(id);
      if (etEditFaceDuty == null) {
        break missingId;
      }

      id = R.id.et_edit_face_input_name;
      EditText etEditFaceInputName = rootView.findViewById(id);
      if (etEditFaceInputName == null) {
        break missingId;
      }

      id = R.id.et_edit_face_phone;
      EditText etEditFacePhone = rootView.findViewById(id);
      if (etEditFacePhone == null) {
        break missingId;
      }

      id = R.id.et_face_id;
      EditText etFaceId = rootView.findViewById(id);
      if (etFaceId == null) {
        break missingId;
      }

      id = R.id.iv_edit_face_picture;
      ImageView ivEditFacePicture = rootView.findViewById(id);
      if (ivEditFacePicture == null) {
        break missingId;
      }

      id = R.id.iv_help_icon;
      ImageView ivHelpIcon = rootView.findViewById(id);
      if (ivHelpIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_about;
      ImageView ivRightAbout = rootView.findViewById(id);
      if (ivRightAbout == null) {
        break missingId;
      }

      id = R.id.tv_edit_face_card_type;
      TextView tvEditFaceCardType = rootView.findViewById(id);
      if (tvEditFaceCardType == null) {
        break missingId;
      }

      id = R.id.tv_edit_face_duty;
      TextView tvEditFaceDuty = rootView.findViewById(id);
      if (tvEditFaceDuty == null) {
        break missingId;
      }

      // Runs only when all fourteen views were found; the root must itself be a LinearLayout for
      // the cast to succeed.
      return new AddFaceInfoBinding((LinearLayout) rootView, btnSave, datePicker,
          etEditFaceCardNumber, etEditFaceCardType, etEditFaceCardValidTime, etEditFaceDuty,
          etEditFaceInputName, etEditFacePhone, etFaceId, ivEditFacePicture, ivHelpIcon,
          ivRightAbout, tvEditFaceCardType, tvEditFaceDuty);
    }
    // Converts the failing integer id into its resource name so the exception identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
