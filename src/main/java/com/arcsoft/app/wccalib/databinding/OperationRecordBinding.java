/*
 * Binds the operation_record layout: a LinearLayout root with two buttons, two text inputs, a
 * RecyclerView and two spinners. inflate builds the tree from the layout and always routes it
 * through bind, which looks up all seven children by id and only then creates the holder, so a
 * returned instance never has a null field. A missing child stops binding with a
 * NullPointerException naming its resource id, rather than failing later when the field is used.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; every field is final
 * and set once.
 */
public final class OperationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperateImg;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etOperateDescribe;

  @NonNull
  public final EditText etOperateDeviceCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerOperateSort;

  @NonNull
  public final Spinner spinnerOperateType;

  private OperationRecordBinding(@NonNull LinearLayout rootView, @NonNull Button btnOperateImg,
      @NonNull Button btnSubmit, @NonNull EditText etOperateDescribe,
      @NonNull EditText etOperateDeviceCode, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerOperateSort, @NonNull Spinner spinnerOperateType) {
    this.rootView = rootView;
    this.btnOperateImg = btnOperateImg;
    this.btnSubmit = btnSubmit;
    this.etOperateDescribe = etOperateDescribe;
    this.etOperateDeviceCode = etOperateDeviceCode;
    this.recyclerView = recyclerView;
    this.spinnerOperateSort = spinnerOperateSort;
    this.spinnerOperateType = spinnerOperateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.operation_record, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and id keeps the last one tried, so after a break it is exactly
    // the child that came back null; if both spinners are missing, the block stops at
    // spinner_operate_sort and only that name reaches the message.
    missingId: {
      id = R.id.btn_operate_img;
      Button btnOperateImg = rootView.findViewById(id);
      if (btnOperateImg == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_operate_describe;
      EditText etOperateDescribe = rootView.findViewById(id);
      if (etOperateDescribe == null) {
        break missingId;
      }

      id = R.id.et_operate_device_code;
      EditText etOperateDeviceCode = rootView.findViewById(id);
      if (etOperateDeviceCode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_operate_sort;
      Spinner spinnerOperateSort = rootView.findViewById(id);
      if (spinnerOperateSort == null) {
        break missingId;
      }

      id = R.id.spinner_operate_type;
      Spinner spinnerOperateType = rootView.findViewById(id);
      if (spinnerOperateType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when every child was found.
      return new OperationRecordBinding((LinearLayout) rootView, btnOperateImg, btnSubmit,
          etOperateDescribe, etOperateDeviceCode, recyclerView, spinnerOperateSort,
          spinnerOperateType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
