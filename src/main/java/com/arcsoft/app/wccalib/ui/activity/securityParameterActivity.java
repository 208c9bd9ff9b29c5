/*
 * Reads and saves two numeric alarm settings, a time window and an interval, for one detection
 * category on a remote device. initView picks the category from the launching intent's "type"
 * extra, stores it as a code from 1 to 7 in `type`, and posts a query. getSecurityParameter copies
 * the "tw" and "pli" numbers from the reply text into the two fields. The save button checks that
 * both fields are filled and posts "dms|ty:..,tw:..,pli:..". On success the screen closes after
 * one second and MainActivity opens. `type` links the query made at start to the later save.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.constant.ConstantsClientHttp;
import com.arcsoft.app.wccalib.databinding.SecurityParameterBinding;
import com.arcsoft.app.wccalib.http.api.setting.GetSecurityParameterApi;
import com.arcsoft.app.wccalib.http.api.setting.SecurityParameterApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.rep.GlobalInstance;
import com.arcsoft.app.wccalib.rep.login.LoginAndSettingRep;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class securityParameterActivity extends BaseActivity {

    private SecurityParameterBinding binding;
    /**
     * Category code from 1 to 7, set in initView and sent as "ty" by submitForm; stays 0 if the
     * intent has no "type" extra.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用ViewBinding初始化布局
        binding = SecurityParameterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        binding.btnRestartDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the same values getValueFromString falls back to (3 and 10); nothing is
                // sent until the user presses save.
                binding.etEditAlarmTimeWindow.setText("3");
                binding.etEditAlarmInterval.setText("10");
            }
        });
    }

    private void initView(){
        // Sets the global client host before any request from this screen is sent.
        GlobalInstance.getInstance().setClientHttpUrl(ConstantsClientHttp.HTTP_CLIENT_URL_HOST);

        Intent intent = getIntent();
        if (intent != null){
            String acStartParam = intent.getStringExtra("type");
            // With no extra there is no title, no query, and `type` stays 0.
            if (acStartParam != null){
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(acStartParam);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

                // Matches the exact text of localized string resources, so the extra must equal
                // the resource text in the current locale; any other text falls through to code 7.
                if (acStartParam.equals(getResources().getString(R.string.bsd_calibration_eyes_yawning))){

                    type = 1;
                    // Only the first placeholder gets an argument here, the category digit.
                    getSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", "1"));

                }else if (acStartParam.equals(getResources().getString(R.string.bsd_calibration_driver_out))){

                    type = 2;
                    getSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", "2"));

                }else if (acStartParam.equals(getResources().getString(R.string.bsd_calibration_distraction))){

                    type = 3;
                    getSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", "3"));

                }else if (acStartParam.equals(getResources().getString(R.string.bsd_calibration_lens_block))){

                    type = 4;
                    getSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", "4"));

                }else if (acStartParam.equals(getResources().getString(R.string.bsd_calibration_smoking_calling))){

                    type = 5;
                    getSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", "5"));

                }else if (acStartParam.equals(getResources().getString(R.string.bsd_calibration_infrared_block))){

                    type = 6;
                    getSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", "6"));

                }else{
                    type = 7;
                    getSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", "7"));
                }
            }
        }
    }

    private void submitForm() {

        // 获取输入数据
        String enterTimeWindow = binding.etEditAlarmTimeWindow.getText().toString();
        String enterAlarmInterval = binding.etEditAlarmInterval.getText().toString();

        // 简单验证
        if (TextUtils.isEmpty(enterTimeWindow)) {
            ToastUtils.showShort(getString(R.string.tv_security_parameter_time_window));
            return;
        }

        if (TextUtils.isEmpty(enterAlarmInterval)) {
            ToastUtils.showShort(getString(R.string.tv_security_parameter_alarm_interval));
            return;
        }

        // Example: type 2 with fields "5" and "20" gives "dms|ty:2,tw:5,pli:20".
        setSecurityParameter(StrUtil.format("dms|ty:{},tw:{},pli:{}", type,enterTimeWindow,enterAlarmInterval));

    }

    private void setSecurityParameter(String securityParameter) {

        JSONObject json = JSONUtil.createObj();

        json.putOnce("ParametersInfo", securityParameter);

        EasyHttp.post(this)
                .api(new SecurityParameterApi())
                .json(json)
                .tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData rsp) {
                        // A reply that reports failure shows the server message and leaves the
                        // user on this screen to retry.
                        if (!rsp.isRequestSuccess()) {
                            showShortToast(rsp.getMsg());
                        }else{

                            ToastUtils.showShort(getString(R.string.tv_setting_collision_device_lssued_success));
                            // After 1000 ms on the main thread, this screen finishes and
                            // MainActivity starts; the success toast shows during that delay.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        ActivityUtils.finishActivity(securityParameterActivity.this);
                                        ActivityUtils.startActivity(new Intent(securityParameterActivity.this,MainActivity.class));
                            }, 1000);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        showShortToast(throwable.getMessage());
                        // With mock data turned on, a transport failure still navigates to
                        // MainActivity, right away and with no delay.
                        if (LoginAndSettingRep.useMockData){
                            ActivityUtils.finishActivity(securityParameterActivity.this);
                            ActivityUtils.startActivity(new Intent(securityParameterActivity.this,MainActivity.class));
                        }
                    }
                });
    }

    private void getSecurityParameter(String securityParameter) {

        JSONObject json = JSONUtil.createObj();

        json.putOnce("ParametersInfo", securityParameter);

        EasyHttp.post(this)
                .api(new GetSecurityParameterApi())
                .tag(this)
                .json(json)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData rsp) {
                        // On failure or null data the fields keep their layout values; nothing is
                        // filled in.
                        if (rsp.isRequestSuccess() && rsp.getData() != null) {
                            // The data is handled as plain text and scanned with a regex, not
                            // parsed as JSON.
                            String getSecurityParameterRspStr = rsp.getData().toString();

                            binding.etEditAlarmTimeWindow.setText(getValueFromString(getSecurityParameterRspStr,"tw"));
                            binding.etEditAlarmInterval.setText(getValueFromString(getSecurityParameterRspStr,"pli"));
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        showShortToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Returns the digits after "key:" in input, or a default when the pattern is absent. For
     * "ty:1,tw:5,pli:20", "tw" gives "5" and "pli" gives "20". The \b boundaries stop a match
     * inside a longer word, so "xtw:5" is not matched. Only the first match counts. A missing key
     * or a non-numeric value gives "3" for "tw" and "10" for any other key. The key is put into
     * the regex without escaping.
     */
    private String getValueFromString(String input, String key) {
        // 正则表达式，匹配 key:value 格式
        String regex = String.format("\\b%s:(\\d+)\\b", key);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        // 如果找到匹配项，则返回对应的值
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            if (("tw").equals(key)){
                return "3";
            }else {
                return "10";
            }
        }
    }
}
