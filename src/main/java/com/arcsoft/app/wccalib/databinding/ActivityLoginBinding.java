/*
 * Binds the activity_login layout to typed fields: the login button, the username and password
 * inputs with their TextInputLayouts, the logo, and the title and version texts. inflate always
 * goes through bind, which checks the eight IDs in a fixed order and builds the object only when
 * all of them are present, so every public field of a constructed binding is non-null. A missing
 * view ends in a NullPointerException that carries its resource name.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnLogin;

  public final TextInputEditText etPassword;

  public final TextInputEditText etUserName;

  public final TextInputLayout inputUserName;

  public final TextInputLayout inputUserPassword;

  public final ImageView ivLogo;

  public final TextView tvTitle;

  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to get an instance, and bind supplies only non-null views.
   */
  private ActivityLoginBinding(RelativeLayout rootView, Button btnLogin,
      TextInputEditText etPassword, TextInputEditText etUserName, TextInputLayout inputUserName,
      TextInputLayout inputUserPassword, ImageView ivLogo, TextView tvTitle, TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.inputUserName = inputUserName;
    this.inputUserPassword = inputUserPassword;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is added to parent after inflation
   * rather than by the inflater, so the returned root is still the layout's top view.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order. If both et_password and et_user_name are missing, the error names
    // et_password, because the first break wins.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.input_user_name;
      TextInputLayout inputUserName = rootView.findViewById(id);
      if (inputUserName == null) {
        break missingId;
      }

      id = R.id.input_user_password;
      TextInputLayout inputUserPassword = rootView.findViewById(id);
      if (inputUserPassword == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind fails with a ClassCastException when given a
      // view whose top element is of another type.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etPassword, etUserName,
          inputUserName, inputUserPassword, ivLogo, tvTitle, tvVersion);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // a NotFoundException of its own if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
