/*
 * View binding for the activicty_wifi_conn layout. inflate builds the view tree, and bind looks up
 * the button, two text views and the image view by ID and wraps them together with the root. A
 * binding exists only when every view is found; the first view missing in lookup order aborts with
 * a NullPointerException that names its resource.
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

public final class ActivictyWifiConnBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnConnect;

  public final TextView editTextTextPersonName;

  public final TextView editTextTextPersonName2;

  public final ImageView imageView;

  private ActivictyWifiConnBinding(RelativeLayout rootView, Button btnConnect,
      TextView editTextTextPersonName, TextView editTextTextPersonName2, ImageView imageView) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.editTextTextPersonName = editTextTextPersonName;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.imageView = imageView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivictyWifiConnBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivictyWifiConnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached, so root is the layout's own top view, which bind casts.
    // Attaching happens afterwards, and attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activicty_wifi_conn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivictyWifiConnBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName;
      TextView editTextTextPersonName = rootView.findViewById(id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName2;
      TextView editTextTextPersonName2 = rootView.findViewById(id);
      if (editTextTextPersonName2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivictyWifiConnBinding((RelativeLayout) rootView, btnConnect,
          editTextTextPersonName, editTextTextPersonName2, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
