/*
 * Binds the view_list_loadint layout, exposing only its LinearLayout root through getRoot, since
 * the binding keeps no child views as fields.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class ViewListLoadintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewListLoadintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListLoadintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListLoadintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned view stays the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_list_loadint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListLoadintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only validation is the null check above and this cast, which throws ClassCastException
    // if the root is not a LinearLayout.
    return new ViewListLoadintBinding((LinearLayout) rootView);
  }
}
