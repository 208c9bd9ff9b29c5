/*
 * Binds the security_parameter layout, a LinearLayout holding two Buttons and two EditText fields.
 * The inflate overloads create the tree and pass it to bind, which looks up the four ids in order
 * and builds the object only when all four are present. Otherwise bind throws with the name of the
 * first id it could not find. The public final fields give callers direct access to these views.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class SecurityParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRestartDefault;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEditAlarmInterval;

  @NonNull
  public final EditText etEditAlarmTimeWindow;

  private SecurityParameterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRestartDefault, @NonNull Button btnSave,
      @NonNull EditText etEditAlarmInterval, @NonNull EditText etEditAlarmTimeWindow) {
    this.rootView = rootView;
    this.btnRestartDefault = btnRestartDefault;
    this.btnSave = btnSave;
    this.etEditAlarmInterval = etEditAlarmInterval;
    this.etEditAlarmTimeWindow = etEditAlarmTimeWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree whose root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, because the inflater would then return the parent instead
    // of the layout's root, which bind needs. The parent is still used to generate the root's
    // layout params.
    View root = inflater.inflate(R.layout.security_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityParameterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id unchanged. If btn_save is missing, both EditText lookups
    // are skipped and btn_save is named in the exception.
    missingId: {
      id = R.id.btn_restart_default;
      Button btnRestartDefault = rootView.findViewById(id);
      if (btnRestartDefault == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_edit_alarm_interval;
      EditText etEditAlarmInterval = rootView.findViewById(id);
      if (etEditAlarmInterval == null) {
        break missingId;
      }

      id = R.id.et_edit_alarm_time_window;
      EditText etEditAlarmTimeWindow = rootView.findViewById(id);
      if (etEditAlarmTimeWindow == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a LinearLayout makes the
      // cast throw.
      return new SecurityParameterBinding((LinearLayout) rootView, btnRestartDefault, btnSave,
          etEditAlarmInterval, etEditAlarmTimeWindow);
    }
    // Gives the exception a package:type/entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
