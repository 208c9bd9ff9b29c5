/*
 * Binds the bottom date-picker dialog layout to its cancel button, confirm button and DatePicker.
 * inflate loads R.layout.bottom_dialog_date_picker and passes the root to bind. bind requires all
 * three views, checks them in the order cancel, confirm, picker, and throws naming the first one
 * absent.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class BottomDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Found through R.id.date_picker, not the R.id.datePicker id that the face-information binding
   * uses for its own field of the same name.
   */
  @NonNull
  public final DatePicker datePicker;

  private BottomDialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached, for the caller to place in a dialog or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_date_picker, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so when a lookup returns null and breaks out, the
    // message below names that view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // All three views exist at this point; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new BottomDialogDatePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          datePicker);
    }
    // Example: a layout lacking btn_confirm reaches here with id equal to R.id.btn_confirm, and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
