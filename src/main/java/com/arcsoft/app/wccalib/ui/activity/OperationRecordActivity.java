/*
 * Collects an operation record for a device through a form whose device code is prefilled from a
 * remote device-info request, whose two spinners are filled from dictionary lookups, and which
 * takes a description and up to three images. Picking images replaces the previous selection,
 * shows it in a RecyclerView and at once uploads every file that exists, collecting the server's
 * URLs in uploadedImages. Submitting checks the device code and description, copies the form
 * values into an FmsForkliftProcessingRecords and posts it as JSON. Every request in this class is
 * tagged with the activity.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.adapter.ImageAdapter;
import com.arcsoft.app.wccalib.adapter.SpaceItemDecoration;
import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.constant.ConstantsClientHttp;
import com.arcsoft.app.wccalib.http.api.PcAppSetting.GetDictApi;
import com.arcsoft.app.wccalib.http.api.PcAppSetting.UpdateImageApi;
import com.arcsoft.app.wccalib.http.api.setting.GetAboutDeviceApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.http.model.bean.pcSetting.FmsForkliftProcessingRecords;
import com.arcsoft.app.wccalib.http.model.bean.setting.AboutThisMachineInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OperationRecordActivity extends BaseActivity {
    private EditText etDeviceCode;
    private Spinner spinnerType;
    private Spinner spinnerSort;
    private Button btnSelectimg;
    private EditText etDescription;
    private Button btnSubmit;
    /**
     * Paths from the latest selection; they are handed back to the selector as its origin list so
     * earlier picks show as selected, and each new result replaces the whole list.
     */
    private ArrayList<String> mSelectedImages;
    /**
     * One map per image whose upload the server accepted, holding name, uid, url and status;
     * cleared at the start of every upload round and filled later from the asynchronous callbacks.
     */
    List<Map<String, Object>> uploadedImages;
    /**
     * Matched in onActivityResult to recognise the selector's result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operation_record);

        // 初始化控件
        etDeviceCode = findViewById(R.id.et_operate_device_code);
        spinnerType = findViewById(R.id.spinner_operate_type);
        spinnerSort = findViewById(R.id.spinner_operate_sort);
        btnSelectimg = findViewById(R.id.btn_operate_img);
        etDescription = findViewById(R.id.et_operate_describe);
        btnSubmit = findViewById(R.id.btn_submit);

        // 初始化图片列表
        mSelectedImages = new ArrayList<>();
        // Both lists are created before any listener is set, because onActivityResult and the
        // upload callbacks write into them.
        uploadedImages = new ArrayList<>();

        // Starts three requests at once without waiting on any; each spinner stays empty until its
        // own dictionary response arrives.
        initSpinnerData(); // 初始化下拉框数据

        // 点击选择图片按钮
        btnSelectimg.setOnClickListener(v -> openImageChooser());

        // 点击提交按钮
        btnSubmit.setOnClickListener(v -> {
            submitForm(); // 提交表单
        });
    }

    private void initSpinnerData() {
        // 使用回调接口处理异步请求的返回结果
        loadSpinnerData(spinnerSort, "app_question_type");
        // The question-type dictionary fills spinnerSort, whose value is sent as problem; the
        // operation-type dictionary fills spinnerType, sent as operationType.
        loadSpinnerData(spinnerType, "app_operation_type");

        // 获取设备编码
        getDeviceParamFromRemote();
    }

    // 定义一个回调接口
    private interface DataCallback {
        void onSuccess(List<String> dataList);
        void onFailure(Throwable throwable);
    }

    /**
     * Binds one dictionary request to one spinner: a success replaces the spinner's adapter with
     * the returned labels, and a failure only shows a toast and leaves the spinner as it was.
     */
    private void loadSpinnerData(Spinner spinner, String dictCode) {
        requestDictLabels(new DataCallback() {
            @Override
            public void onSuccess(List<String> dataList) {
                // 成功时，更新 Spinner 的适配器
                setupSpinnerAdapter(spinner, dataList);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // 失败时，提示错误信息
                Toast.makeText(OperationRecordActivity.this, "获取类型数据失败：" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, dictCode);
    }

    // 设置 Spinner Adapter
    private void setupSpinnerAdapter(Spinner spinner, List<String> dataList) {
        // Items keep the order of the JSON array the labels came from.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dataList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void openImageChooser() {
        MultiImageSelector imageSelector = MultiImageSelector.create(this);
        imageSelector.showCamera(true);// 显示相机
        // The selector caps the pick at three; because the result replaces mSelectedImages, a new
        // pick never grows the set past three.
        imageSelector.count(3);// 最多3张
        imageSelector.multi();// 多选
        imageSelector.origin(mSelectedImages);// 已选图片列表
        imageSelector.start(this, PICK_IMAGE_REQUEST);// 启动
    }

    // 处理图片选择结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            // The selector returns the chosen file paths under this extra; a cancelled pick has a
            // result code other than RESULT_OK and is ignored above.
            ArrayList<String> selectedImages = data.getStringArrayListExtra("select_result");
            if (selectedImages != null) {
                mSelectedImages.clear();
                mSelectedImages.addAll(selectedImages);

                // 设置RecyclerView适配器
                RecyclerView recyclerView = findViewById(R.id.recyclerView);
                ImageAdapter imageAdapter = new ImageAdapter(this, selectedImages);
                // A fresh adapter is set on every pick, but the spacing decoration is added only
                // once; without this check each pick would stack another 20-pixel gap.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpaceItemDecoration(20)); // 添加间距
                }
                recyclerView.setAdapter(imageAdapter);

                //上传图片
                uploadImg();
            }
        }
    }

    // 提交表单
    private void submitForm() {
        FmsForkliftProcessingRecords fmsForkliftProcessingRecords  = new FmsForkliftProcessingRecords();
        // 获取输入框和下拉框的值
        String deviceCode = etDeviceCode.getText().toString().trim();
        // getSelectedItem returns null while a spinner has no items (its dictionary failed, is still
        // loading or is empty); the record is then sent without that value.
        String operationType = StrUtil.toStringOrNull(spinnerType.getSelectedItem());
        String problem = StrUtil.toStringOrNull(spinnerSort.getSelectedItem());
        String describe = etDescription.getText().toString().trim();

        System.out.println("值："+uploadedImages);
        // 判断设备编号是否为空
        if (deviceCode.isEmpty()) {
            Toast.makeText(this, "请输入设备编号", Toast.LENGTH_SHORT).show();
            return;
        }

        // 判断描述信息是否为空
        if (describe.isEmpty()) {
            Toast.makeText(this, "请输入描述信息", Toast.LENGTH_SHORT).show();
            return;
        }

        fmsForkliftProcessingRecords.setDeviceCode(deviceCode);
        fmsForkliftProcessingRecords.setOperationType(operationType);
        fmsForkliftProcessingRecords.setProblem(problem);
        fmsForkliftProcessingRecords.setDescribe(describe);
        sendPostSubmitForm(fmsForkliftProcessingRecords);
    }
    /*post上传实现*/
    private void sendPostSubmitForm(FmsForkliftProcessingRecords fmsForkliftProcessingRecords) {
        // The record is serialised with Hutool's JSONUtil and posted to the forklift-records URL.
        EasyHttp.post(this)
                .api(ConstantsClientHttp.URL_FORKLIFT_RECORDS)
                .json(JSONUtil.toJsonStr(fmsForkliftProcessingRecords))
                .tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
            @Override
            public void onHttpSuccess(HttpData result) {
               // A success only shows a toast; the form is neither cleared nor closed.
               ToastUtils.showShort("提交成功");

            }

            @Override
            public void onHttpFail(Throwable throwable) {
               ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /*get连接实现*/
    private void requestDictLabels(DataCallback callback, String dictCode) {
        // A new list per call keeps the two dictionaries' labels apart even though their responses
        // may arrive in either order.
        List<String> dictLabels = new ArrayList<>();
        EasyHttp.get(this).api(new GetDictApi(dictCode)).tag(this).request(new HttpCallbackProxy<HttpData>(this) {
            @Override
            public void onHttpSuccess(HttpData result) {
                // The response data must be a JSON array of objects; each object's dictLabel
                // becomes one entry, so two objects labelled A and B give the list [A, B].
                JSONArray dataJsonArray = JSONUtil.parseArray(result.getData());
                for (int i = 0; i < dataJsonArray.size(); i++) {
                    JSONObject jsonObject = dataJsonArray.getJSONObject(i);
                    // 提取 dictLabel
                    String dictLabel = jsonObject.getStr("dictLabel");
                    dictLabels.add(dictLabel);
                }
                callback.onSuccess(dictLabels); // 成功时调用回调的 `onSuccess` 方法
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                System.out.println("值："+throwable);
                callback.onFailure(throwable); // 失败时调用回调的 `onFailure` 方法

            }
        });

    }

    // 获取设备编码
    private void getDeviceParamFromRemote() {
        // Fetches this machine's info so the device code need not be typed.
        EasyHttp.post(this).api(new GetAboutDeviceApi()).tag(this).request(new HttpCallbackProxy<HttpData<AboutThisMachineInfo>>(this) {
            @Override
            public void onHttpSuccess(HttpData<AboutThisMachineInfo> result) {
                if (result.isRequestSuccess()) {
                    AboutThisMachineInfo aboutThisMachineInfo = result.getData();
                    if (aboutThisMachineInfo != null) {
                        // Overwrites whatever is in the field at the moment the response arrives,
                        // including text the user has already entered.
                        etDeviceCode.setText(aboutThisMachineInfo.getAboutThisMachine().getCode());
                    }
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                showShortToast(throwable.getMessage());
            }
        });
    }

    // 上传图片
    private void uploadImg() {
        // Starts one upload request per selected path; paths whose file no longer exists are
        // skipped without a message.
        uploadedImages.clear();
        for (String imagePath : mSelectedImages) {
            File file = new File(imagePath);
            if (file.exists()) {
                MultipartBody requestBody = createMultipartBody(file);
                EasyHttp.post(this).api(new UpdateImageApi()).body(requestBody).tag(this).request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData result) {
                        // Only responses flagged as successful add an entry; others are dropped
                        // without a message.
                        if (result.isRequestSuccess()){
                            Map<String,Object> map = new HashMap<>();
                            JSONObject data = JSONUtil.parseObj(result.getData());
                            String  fileUrl = data.getStr("file_url");
                            // The file name is the text after the last slash of the returned URL,
                            // so a URL ending in /img/a1.jpg gives a1.jpg for both name and uid.
                            String fileName = StrUtil.subAfter(fileUrl, "/", true);
                            map.put("name",fileName);
                            map.put("uid",fileName);
                            map.put("url",fileUrl);
                            map.put("status","success");
                            // Entries are appended in the order the responses arrive, which need
                            // not match the order of selection.
                            uploadedImages.add(map);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        showShortToast(throwable.getMessage());
                    }
                });
            }
        }
    }

    @NonNull
    public MultipartBody createMultipartBody(File file) {
        // Wraps the file's bytes in a single form part named file, carrying the file's own name.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody).build();
    }
}
