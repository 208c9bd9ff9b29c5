/*
 * Shows a vehicle parameter form with text fields, a spinner, a date field and four camera image
 * slots (front, rear, left, right). Tapping a slot runs selectImage, which records the tapped
 * view's id and opens the image selector for one picture; onActivityResult uses that id to store
 * the returned path in the matching list and to show the picture in that slot. The date field
 * opens a date picker that writes the chosen date back into it. Submitting reads every field into
 * local strings, joining each slot's paths with commas.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.databinding.ParameterSettingsBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ParameterSettingsActivity extends BaseActivity {
    /**
     * View binding for the layout; all fields are reached through it.
     */
    private ParameterSettingsBinding binding;

    /**
     * Each slot list holds the paths picked for one camera position, at most one because the
     * selector is capped at one image; it is also passed to the selector as the current selection.
     */
    private ArrayList<String> frontImg;
    private ArrayList<String> rearImg;
    private ArrayList<String> leftImg;
    private ArrayList<String> rightImg;

    List<Map<String, Object>> list;
    /**
     * One request code serves all four slots. The slot that a result belongs to is recovered from
     * currentImageViewId.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ParameterSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initSpinnerData(); //初始化下拉框数据
        initDatePicker();  //日期选择器

        // The slot lists are created in onCreate, before any tap can reach selectImage or
        // onActivityResult.
        frontImg = new ArrayList<>();
        rearImg = new ArrayList<>();
        leftImg = new ArrayList<>();
        rightImg = new ArrayList<>();

        //点击提交按钮
        binding.btnSubmit.setOnClickListener(v -> {
            submitForm();
        });
    }

    private void initSpinnerData() {

    }

    /**
     * Public and taking a View, so it can serve as a click handler; the clicked view's id decides
     * which slot the pick belongs to. An id outside the four slots still opens the selector, but
     * its result matches no case and is dropped.
     */
    public void selectImage(View view) {
        // 获取被点击的ImageView的id
        currentImageViewId = view.getId();

        MultiImageSelector imageSelector = MultiImageSelector.create(this);
        imageSelector.showCamera(true);// 显示相机
        // Even with a cap of one, the selector returns its result as a list.
        imageSelector.count(1);// 最多1张
        imageSelector.multi();// 多选
        // 根据被点击的ImageView设置已选图片列表
        switch (currentImageViewId) {
            case R.id.iv_front_camera:
                imageSelector.origin(frontImg); // 前视
                break;
            case R.id.iv_rear_camera:
                imageSelector.origin(rearImg); // 后视
                break;
            case R.id.iv_left_camera:
                imageSelector.origin(leftImg); // 左视
                break;
            case R.id.iv_right_camera:
                imageSelector.origin(rightImg); // 右视
                break;
        }
        imageSelector.start(this, PICK_IMAGE_REQUEST); // 启动
    }

    // 当前点击的ImageView
    private int currentImageViewId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("值："+currentImageViewId);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("select_result");
            // 根据当前点击的ImageView保存到相应的ArrayList
            switch (currentImageViewId) {
                case R.id.iv_front_camera:
                    frontImg.clear();
                    frontImg.addAll(selectedImages);
                    showSelectedImage(selectedImages, binding.ivFrontCamera);
                    break;
                case R.id.iv_rear_camera:
                    rearImg.clear();
                    rearImg.addAll(selectedImages);
                    showSelectedImage(selectedImages, binding.ivRearCamera);
                    break;
                case R.id.iv_left_camera:
                    leftImg.clear();
                    leftImg.addAll(selectedImages);
                    showSelectedImage(selectedImages, binding.ivLeftCamera);
                    break;
                case R.id.iv_right_camera:
                    rightImg.clear();
                    rightImg.addAll(selectedImages);
                    showSelectedImage(selectedImages, binding.ivRightCamera);
                    break;
            }
        }
    }

    /**
     * Shows only the first path, decoded at full size; decodeFile returns null for a file it
     * cannot read, which leads to the toast.
     */
    private void showSelectedImage(List<String> paths, ImageView imageView) {
        if (paths != null && !paths.isEmpty()) {
            String imagePath = paths.get(0); // 获取第一个路径
            // 将图片路径解码为Bitmap
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);  // 显示图片
            } else {
                // 如果图片无法解码，提示错误
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }

        }

    }

    //提交
    private void submitForm() {
        // 获取输入框和下拉框的值
        String brand = binding.etBrand.getText().toString().trim();
        String model = binding.etModel.getText().toString().trim();
        String length = binding.etLength.getText().toString().trim();
        String width = binding.etWidth.getText().toString().trim();
        String height = binding.etHeight.getText().toString().trim();
        // Each slot's paths are joined with commas: an empty slot gives an empty string and a
        // single path gives that path unchanged.
        String frontCamera = String.join(",", frontImg);
        String rearCamera = String.join(",", rearImg);
        String leftCamera = String.join(",", leftImg);
        String rightCamera = String.join(",", rightImg);
        String voltage = binding.etVoltage.getText().toString().trim();
        String wheelDiameter = binding.etWheelDiameter.getText().toString().trim();
        String throttleInterface = binding.ivThrottleInterface.toString().trim();
        String throttleVoltage = binding.etThrottleVoltage.getText().toString().trim();
        String reverseMode = binding.etReverseMode.getSelectedItem().toString().trim();
        String brakeStrength = binding.etBrakeStrength.getText().toString().trim();
        String brakeTravel = binding.etBrakeTravel.getText().toString().trim();
        String otherRemarks = binding.etOtherRemarks.getText().toString().trim();
        String date = binding.etDate.getText().toString().trim();

    }

    // 日期选择
    private void initDatePicker() {
        // The picker always opens on today's date, not on the date already in the field.
        binding.etDate.setOnClickListener(v -> {
            // 获取当前日期
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // 创建 DatePickerDialog 对象
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, selectedYear, selectedMonth, dayOfMonth) -> {
                        // 设置选择的日期到 EditText
                        String selectedDate = selectedYear + "-" + (selectedMonth + 1) + "-" + dayOfMonth;
                        binding.etDate.setText(selectedDate);
                    }, year, month, day);

            // 显示日期选择器
            datePickerDialog.show();
        });

    }

}
