/*
 * Binds the transition_main layout, whose ConstraintLayout root has no child views kept as fields.
 * Callers reach the tree only through getRoot.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

public final class TransitionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TransitionMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transition_main, parent, false);
    // Attaching is separate from inflation because inflating with true would return the parent
    // instead of this root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitionMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to resolve, the cast to ConstraintLayout is the only check, and it throws
    // ClassCastException for another root type.
    return new TransitionMainBinding((ConstraintLayout) rootView);
  }
}
