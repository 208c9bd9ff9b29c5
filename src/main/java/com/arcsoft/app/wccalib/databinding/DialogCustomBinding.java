/*
 * Binds the custom dialog layout, R.layout.dialog_custom, to two ImageViews and two TextViews: an
 * image, a message, an OK control and a title. Whichever entry point is used, bind does the
 * lookups and returns a binding only when all four views exist. Otherwise it throws a
 * NullPointerException that names the first one absent, in the order image, message, OK, title.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogMessage;

  /**
   * The OK control is typed as ImageView, so any ImageView subclass under dialog_ok, such as an
   * ImageButton, satisfies the cast.
   */
  @NonNull
  public final ImageView dialogOk;

  @NonNull
  public final TextView dialogTitle;

  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogImage,
      @NonNull TextView dialogMessage, @NonNull ImageView dialogOk,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.dialogMessage = dialogMessage;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's own root; attaching, if
    // requested, happens on the next step.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here before any lookup
    // is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if dialog_message is absent, dialog_ok and dialog_title are
    // never searched, and only dialog_message is reported.
    missingId: {
      id = R.id.dialog_image;
      ImageView dialogImage = rootView.findViewById(id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      ImageView dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the passed root must itself be a
      // LinearLayout.
      return new DialogCustomBinding((LinearLayout) rootView, dialogImage, dialogMessage, dialogOk,
          dialogTitle);
    }
    // The resource name replaces the integer id in the message, so the missing view can be found
    // in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
