/*
 * Screen for reading and changing the device's service address and port. On creation it posts
 * GetIpSettingsApi and fills the two fields from the nested serviceConfig object; the submit
 * button validates the fields and posts them through SetIpSettingsApi. A second chain runs
 * rebootDeviceRemote and then setAboutDeviceApi. It fetches the device info, sets the reboot flag
 * and posts the info back, sharing the fetched bean through deviceSettingParam; on success it
 * shows an alert that exits the app.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.os.Bundle;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.databinding.IpSettingsBinding;
import com.arcsoft.app.wccalib.http.api.setting.GetAboutDeviceApi;
import com.arcsoft.app.wccalib.http.api.setting.GetIpSettingsApi;
import com.arcsoft.app.wccalib.http.api.setting.SetAboutDeviceApi;
import com.arcsoft.app.wccalib.http.api.setting.SetIpSettingsApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.http.model.bean.setting.AboutThisMachineInfo;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class IpSettingsActivity extends BaseActivity {
    private IpSettingsBinding binding;
    /**
     * Written by rebootDeviceRemote's success callback and read by setAboutDeviceApi, so
     * setAboutDeviceApi must run after that fetch has completed.
     */
    private AboutThisMachineInfo deviceSettingParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IpSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        binding.btnSubmit.setOnClickListener(view -> {
            submitForm();
        });
    }

    private void initView() {
        // The fields are filled only when this fetch succeeds; a failed fetch leaves them as
        // inflated and shows an error toast.
        getSecurityIpSettings();
    }

    private void submitForm() {
        String brakeAddress = binding.etBrakeAddress.getText().toString().trim();
        String brakePort = binding.etBrakePort.getText().toString().trim();
        // Both values are trimmed first, so input of only spaces counts as blank and no request is
        // sent.
        if (StrUtil.isBlank(brakeAddress) || StrUtil.isBlank(brakePort)) {
            showShortToast(getString(R.string.tv_setting_ip_settings_error_empty));
            return;
        }
        JSONObject requestParams = JSONUtil.createObj();
        JSONObject serviceConfig = JSONUtil.createObj();
        serviceConfig.set("serviceAddress", brakeAddress);
        // The port goes out as a JSON number, giving a body like
        // {"serviceConfig":{"serviceAddress":"host","servicePort":8080}}; text that is not an
        // integer, such as "80a", makes parseInt throw NumberFormatException.
        serviceConfig.set("servicePort", Integer.parseInt(brakePort));
        requestParams.set("serviceConfig", serviceConfig);
        setSecurityIpSettings(requestParams);
    }

    private void getSecurityIpSettings() {
        EasyHttp.post(this)
                .api(new GetIpSettingsApi())
                .tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData response) {
                        // Only a response flagged successful fills the form; an unsuccessful one
                        // is ignored without a message.
                        if (response.isRequestSuccess()) {
                            JSONObject jsonObj = JSONUtil.parseObj(response.getData());
                            if (jsonObj != null) {
                                // serviceConfig is read as a string and parsed again for each key;
                                // getStr turns a numeric port such as 8080 into the text "8080"
                                // for the field.
                                String brakeAddress = JSONUtil.parseObj(jsonObj.getStr("serviceConfig")).getStr("serviceAddress");
                                String brakePort = JSONUtil.parseObj(jsonObj.getStr("serviceConfig")).getStr("servicePort");
                                binding.etBrakeAddress.setText(brakeAddress);
                                binding.etBrakePort.setText(brakePort);
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        showShortToast(getString(R.string.tv_setting_ip_settings_error));
                    }
                });
    }

    private void setSecurityIpSettings(JSONObject param) {
        EasyHttp.post(this)
                .api(new SetIpSettingsApi())
                .json(param)
                .tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData response) {
                        // The success toast appears only for a response flagged successful; other
                        // responses give no feedback, and network failures show the IP-settings
                        // error.
                        if (response.isRequestSuccess()) {
                            ToastUtils.showShort(getString(R.string.tv_setting_collision_device_lssued_success));
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        showShortToast(getString(R.string.tv_setting_ip_settings_error));
                    }
                });
    }

    //获取设备参数后下发重启指令
    private void rebootDeviceRemote() {
        // Fetches the full device info first, so the follow-up post resends every current value
        // with only the reboot flag changed.
        EasyHttp.post(this)
                .api(new GetAboutDeviceApi())
                .tag(this)
                .request(new HttpCallbackProxy<HttpData<AboutThisMachineInfo>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<AboutThisMachineInfo> response) {
                        LogUtils.i("getDeviceParamFromRemote: " + GsonUtils.toJson(response));
                        if (!response.isRequestSuccess()) {
                            showShortToast(response.getMsg());
                        } else {
                            deviceSettingParam = response.getData();
                            if (deviceSettingParam == null) {
                                // Null data is replaced by an empty bean, so setAboutDeviceApi
                                // always has an object to serialize.
                                deviceSettingParam = new AboutThisMachineInfo();
                            }
                            setAboutDeviceApi();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        showShortToast(throwable.getMessage());
                    }
                });
    }

    //刷新远端数据
    private void setAboutDeviceApi() {
        // The flag is set only when the nested machine section exists; otherwise the bean is
        // posted as fetched, without the reboot flag.
        if (deviceSettingParam != null && deviceSettingParam.getAboutThisMachine() != null) {
            deviceSettingParam.getAboutThisMachine().setReboot(1);
        }
        // Serialized with GsonFactory's shared Gson rather than GsonUtils, so that instance's
        // settings shape the body.
        String jsonData = GsonFactory.getSingletonGson().toJson(deviceSettingParam);
        EasyHttp.post(this)
                .api(new SetAboutDeviceApi())
                .json(jsonData)
                .tag(this)
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> response) {
                        if (response.isRequestSuccess()) {
                            // The alert's action runs AppUtils.exitApp.
                            showAlert(IpSettingsActivity.this, getString(R.string.tv_setting_about_device_finsh_restart), true, () -> AppUtils.exitApp());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Checks for a null throwable, so the toast gets null text instead of
                        // throwing.
                        ToastUtils.showShort(throwable != null ? throwable.getMessage() : null);
                    }
                });
    }
}
