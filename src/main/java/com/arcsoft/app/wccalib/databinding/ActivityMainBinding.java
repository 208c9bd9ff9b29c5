/*
 * Binding for activity_main, holding twelve views: three ImageView and SuperTextView pairs named
 * for calib, face and setting, three LinearLayouts with matching names, choiceViewBottom, a
 * FrameLayout and a plain View. inflate hands the inflated tree to bind, which finds all twelve in
 * declaration order and stops at the first one that is absent. Only the private constructor stores
 * the references, so a returned binding holds every view. getRoot returns the RelativeLayout that
 * bind cast from its argument.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.bizview.SuperTextView;

public final class ActivityMainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout choiceViewBottom;

  public final ImageView ivMainBottomCalib;

  public final ImageView ivMainBottomFace;

  public final ImageView ivMainBottomSetting;

  public final LinearLayout llCalibView;

  public final LinearLayout llFaceManageView;

  public final LinearLayout llSettingView;

  /**
   * Declared as FrameLayout, so the view with this ID must be a FrameLayout or a subclass of it;
   * any other type throws a ClassCastException in bind.
   */
  public final FrameLayout mainFragmentContent;

  /**
   * SuperTextView comes from the app's ui.bizview package, and the layout must declare this ID
   * with that class.
   */
  public final SuperTextView tvMainBottomCalib;

  public final SuperTextView tvMainBottomFace;

  public final SuperTextView tvMainBottomSetting;

  /**
   * Typed as a plain View, so a view of any class can carry this ID.
   */
  public final View viewLine;

  private ActivityMainBinding(RelativeLayout rootView, LinearLayout choiceViewBottom,
      ImageView ivMainBottomCalib, ImageView ivMainBottomFace, ImageView ivMainBottomSetting,
      LinearLayout llCalibView, LinearLayout llFaceManageView, LinearLayout llSettingView,
      FrameLayout mainFragmentContent, SuperTextView tvMainBottomCalib,
      SuperTextView tvMainBottomFace, SuperTextView tvMainBottomSetting, View viewLine) {
    this.rootView = rootView;
    this.choiceViewBottom = choiceViewBottom;
    this.ivMainBottomCalib = ivMainBottomCalib;
    this.ivMainBottomFace = ivMainBottomFace;
    this.ivMainBottomSetting = ivMainBottomSetting;
    this.llCalibView = llCalibView;
    this.llFaceManageView = llFaceManageView;
    this.llSettingView = llSettingView;
    this.mainFragmentContent = mainFragmentContent;
    this.tvMainBottomCalib = tvMainBottomCalib;
    this.tvMainBottomFace = tvMainBottomFace;
    this.tvMainBottomSetting = tvMainBottomSetting;
    this.viewLine = viewLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view to parent by hand, so the returned view is always this
   * layout's root rather than parent. bind relies on that for its cast.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its resource ID in id before searching, so when a break leaves the block,
    // id names exactly the missing view. For example, a layout lacking only view_line passes the
    // first eleven checks and reports view_line.
    missingId: {
      id = R.id.choice_view_bottom;
      LinearLayout choiceViewBottom = rootView.findViewById(id);
      if (choiceViewBottom == null) {
        break missingId;
      }

      id = R.id.iv_main_bottom_calib;
      ImageView ivMainBottomCalib = rootView.findViewById(id);
      if (ivMainBottomCalib == null) {
        break missingId;
      }

      id = R.id.iv_main_bottom_face;
      ImageView ivMainBottomFace = rootView.findViewById(id);
      if (ivMainBottomFace == null) {
        break missingId;
      }

      id = R.id.iv_main_bottom_setting;
      ImageView ivMainBottomSetting = rootView.findViewById(id);
      if (ivMainBottomSetting == null) {
        break missingId;
      }

      id = R.id.ll_calib_view;
      LinearLayout llCalibView = rootView.findViewById(id);
      if (llCalibView == null) {
        break missingId;
      }

      id = R.id.ll_face_manage_view;
      LinearLayout llFaceManageView = rootView.findViewById(id);
      if (llFaceManageView == null) {
        break missingId;
      }

      id = R.id.ll_setting_view;
      LinearLayout llSettingView = rootView.findViewById(id);
      if (llSettingView == null) {
        break missingId;
      }

      id = R.id.main_fragment_content;
      FrameLayout mainFragmentContent = rootView.findViewById(id);
      if (mainFragmentContent == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_calib;
      SuperTextView tvMainBottomCalib = rootView.findViewById(id);
      if (tvMainBottomCalib == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_face;
      SuperTextView tvMainBottomFace = rootView.findViewById(id);
      if (tvMainBottomFace == null) {
        break missingId;
      }

      id = R.id.tv_main_bottom_setting;
      SuperTextView tvMainBottomSetting = rootView.findViewById(id);
      if (tvMainBottomSetting == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top element is a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, choiceViewBottom, ivMainBottomCalib,
          ivMainBottomFace, ivMainBottomSetting, llCalibView, llFaceManageView, llSettingView,
          mainFragmentContent, tvMainBottomCalib, tvMainBottomFace, tvMainBottomSetting, viewLine);
    }
    // Builds the message from the resource name, so the exception shows the ID's name instead of
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
