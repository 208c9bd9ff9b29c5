/*
 * Loads a radar configuration from the device, lets the user edit it in a shared form and four
 * channel tabs, and sends it back. onCreate wires the views and starts getRadarInfo, whose reply
 * RadarProtocolUtils parses into the radarData field. That field then fills the speed fields, the
 * switches and each channel fragment through updateFragmentData. On submit, submitForm builds a
 * fresh RadarData from the form and from each channel fragment's values, falling back to radarData
 * for any blank input, and setRadarInfo posts the generated string. Submit is enabled only after a
 * load that returned data, so radarData holds a parsed record whenever a send runs.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.base.BaseRadarFragment;
import com.arcsoft.app.wccalib.constant.ConstantsClientHttp;
import com.arcsoft.app.wccalib.http.api.setting.GetRadarObtainApi;
import com.arcsoft.app.wccalib.http.api.setting.GetRadarUploadApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.http.model.bean.setting.RadarFormData;
import com.arcsoft.app.wccalib.ui.fragment.RadarFragment;
import com.arcsoft.app.wccalib.util.RadarProtocolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class RadarSettingsActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView promptSpeed, warningSpeed, brakeSpeed, brakeWidth;
    private SwitchCompat scCarControlSwitch;
    private SwitchCompat scSwitchLanguagePrompts;
    private Button btnSubmit;
    //标签页文本视图列表
    private TextView CH1, CH2, CH3, CH4;
    /**
     * Holds the four tab views in CH1 to CH4 order; setSelectedTab walks this list so exactly one
     * tab shows as selected.
     */
    private List<TextView> tabTextViews;
    //当前显示的Fragment
    private Fragment currentFragment;
    /**
     * The last record read from the device. It starts as a blank RadarData and is replaced on a
     * successful load. It is the fallback for every blank field on submit and the source of the
     * unchanged radar codes.
     */
    private RadarProtocolUtils.RadarData radarData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radar_settings);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        initViews();
        // getRadarInfo only queues an asynchronous request, so setupTabs runs first against the
        // blank RadarData; the load callback later overwrites the four text fields and opens the
        // CH1 tab.
        initData();
        setupTabs();
        btnSubmit.setOnClickListener((view) -> submitForm());
        // Submit stays off until the device's radar record has loaded into radarData.
        btnSubmit.setEnabled(false);
    }

    private void initViews() {
        promptSpeed = findViewById(R.id.et_prompt_speed);
        warningSpeed = findViewById(R.id.et_warning_speed);
        brakeSpeed = findViewById(R.id.et_brake_speed);
        brakeWidth = findViewById(R.id.et_brake_width);
        scCarControlSwitch = findViewById(R.id.sc_car_control_switch);
        scSwitchLanguagePrompts = findViewById(R.id.sc_switch_language_prompts);
        btnSubmit = findViewById(R.id.btn_submit);
        CH1 = findViewById(R.id.tv_CH1);
        CH2 = findViewById(R.id.tv_CH2);
        CH3 = findViewById(R.id.tv_CH3);
        CH4 = findViewById(R.id.tv_CH4);
        radarData = new RadarProtocolUtils.RadarData();
        tabTextViews = new ArrayList<>();
        tabTextViews.add(CH1);
        tabTextViews.add(CH2);
        tabTextViews.add(CH3);
        tabTextViews.add(CH4);
    }

    private void initData() {
        getRadarInfo();
    }

    private void setupTabs() {
        promptSpeed.setText(RadarProtocolUtils.transformNumber(radarData.speedPrompt));
        warningSpeed.setText(RadarProtocolUtils.transformNumber(radarData.speedWarning));
        brakeSpeed.setText(RadarProtocolUtils.transformNumber(radarData.speedBrake));
        brakeWidth.setText(RadarProtocolUtils.transformNumber(radarData.carWidth));
        // Each click creates a new fragment instance, but switchFragment keeps it only when no
        // fragment with that tag exists yet.
        CH1.setOnClickListener((view) -> {
            setSelectedTab(CH1);
            switchFragment(new RadarFragment.CH1Fragment(), "CH1", radarData);
        });
        CH2.setOnClickListener((view) -> {
            setSelectedTab(CH2);
            switchFragment(new RadarFragment.CH2Fragment(), "CH2", radarData);
        });
        CH3.setOnClickListener((view) -> {
            setSelectedTab(CH3);
            switchFragment(new RadarFragment.CH3Fragment(), "CH3", radarData);
        });
        CH4.setOnClickListener((view) -> {
            setSelectedTab(CH4);
            switchFragment(new RadarFragment.CH4Fragment(), "CH4", radarData);
        });
    }

    /**
     * Builds the outgoing record without changing radarData. Channel values come from each tab's
     * fragment and the four numeric fields from the text views, and any blank entry falls back to
     * the loaded value.
     */
    private void submitForm() {
        String promptSpeedText = promptSpeed.getText().toString();
        String warningSpeedText = warningSpeed.getText().toString();
        String brakeSpeedText = brakeSpeed.getText().toString();
        String brakeWidthText = brakeWidth.getText().toString();
        RadarProtocolUtils.RadarData radarSend = new RadarProtocolUtils.RadarData();
        // A tab that was never opened has no fragment, so getCurrentFragmentValues returns a fresh
        // RadarFormData, and populateChannelData keeps the loaded values for whichever of its
        // fields are empty.
        populateChannelData("CH1", getCurrentFragmentValues("CH1"), radarSend);
        populateChannelData("CH2", getCurrentFragmentValues("CH2"), radarSend);
        populateChannelData("CH3", getCurrentFragmentValues("CH3"), radarSend);
        populateChannelData("CH4", getCurrentFragmentValues("CH4"), radarSend);
        // transferOutNumber runs on every text, blank or not. The checks below then replace the
        // result for blank text with the loaded value; for example, an empty prompt-speed field
        // sends radarData.speedPrompt unchanged.
        radarSend.speedPrompt = RadarProtocolUtils.transferOutNumber(promptSpeedText);
        radarSend.speedWarning = RadarProtocolUtils.transferOutNumber(warningSpeedText);
        radarSend.speedBrake = RadarProtocolUtils.transferOutNumber(brakeSpeedText);
        radarSend.carWidth = RadarProtocolUtils.transferOutNumber(brakeWidthText);
        if (StrUtil.isEmpty(promptSpeedText)) {
            radarSend.speedPrompt = radarData.speedPrompt;
        }
        if (StrUtil.isEmpty(warningSpeedText)) {
            radarSend.speedWarning = radarData.speedWarning;
        }
        if (StrUtil.isEmpty(brakeSpeedText)) {
            radarSend.speedBrake = radarData.speedBrake;
        }
        if (StrUtil.isEmpty(brakeWidthText)) {
            radarSend.carWidth = radarData.carWidth;
        }
        // Switches are encoded as the strings "1" for on and "0" for off, the same values
        // getRadarInfo checks when loading.
        radarSend.controlSwitch = scCarControlSwitch.isChecked() ? "1" : "0";
        radarSend.voiceSwitch = scSwitchLanguagePrompts.isChecked() ? "1" : "0";
        setRadarInfo(RadarProtocolUtils.generate(radarSend));
    }

    /**
     * Copies one channel into radarSend, mapping CH1 to the radar10 fields, CH2 to radar09, CH3 to
     * radar08 and CH4 to radar07. The radar code is always copied from radarData, never taken from
     * the form. Each distance is converted with transferOutNumber unless it is blank, in which
     * case the loaded value is reused. An unrecognised channel sets nothing.
     */
    private void populateChannelData(String channel, RadarFormData formData, RadarProtocolUtils.RadarData radarSend) {
        String oldRadar10Code = StrUtil.subBefore(radarData.radar10, "_", true);
        String oldRadar10CodeAfter = StrUtil.subAfter(radarData.radar10, "_", true);
        String oldRadar09Code = StrUtil.subBefore(radarData.radar09, "_", true);
        String oldRadar09CodeAfter = StrUtil.subAfter(radarData.radar09, "_", true);
        String oldRadar08Code = StrUtil.subBefore(radarData.radar08, "_", true);
        String oldRadar08CodeAfter = StrUtil.subAfter(radarData.radar08, "_", true);
        String oldRadar07Code = StrUtil.subBefore(radarData.radar07, "_", true);
        String oldRadar07CodeAfter = StrUtil.subAfter(radarData.radar07, "_", true);
        String distance = formData.getDistanceFromThePromptArea();
        String warning = formData.getWarningDistance();
        String brake = formData.getBrakingDistance();
        switch (channel) {
            case "CH1":
                radarSend.radar10 = radarData.radar10;
                radarSend.radar10Prompt = StrUtil.isEmpty(distance) ? radarData.radar10Prompt : RadarProtocolUtils.transferOutNumber(distance);
                radarSend.radar10Warning = StrUtil.isEmpty(warning) ? radarData.radar10Warning : RadarProtocolUtils.transferOutNumber(warning);
                radarSend.radar10Brake = StrUtil.isEmpty(brake) ? radarData.radar10Brake : RadarProtocolUtils.transferOutNumber(brake);
                break;
            case "CH2":
                radarSend.radar09 = radarData.radar09;
                radarSend.radar09Prompt = StrUtil.isEmpty(distance) ? radarData.radar09Prompt : RadarProtocolUtils.transferOutNumber(distance);
                radarSend.radar09Warning = StrUtil.isEmpty(warning) ? radarData.radar09Warning : RadarProtocolUtils.transferOutNumber(warning);
                radarSend.radar09Brake = StrUtil.isEmpty(brake) ? radarData.radar09Brake : RadarProtocolUtils.transferOutNumber(brake);
                break;
            case "CH3":
                radarSend.radar08 = radarData.radar08;
                radarSend.radar08Prompt = StrUtil.isEmpty(distance) ? radarData.radar08Prompt : RadarProtocolUtils.transferOutNumber(distance);
                radarSend.radar08Warning = StrUtil.isEmpty(warning) ? radarData.radar08Warning : RadarProtocolUtils.transferOutNumber(warning);
                radarSend.radar08Brake = StrUtil.isEmpty(brake) ? radarData.radar08Brake : RadarProtocolUtils.transferOutNumber(brake);
                break;
            case "CH4":
                radarSend.radar07 = radarData.radar07;
                radarSend.radar07Prompt = StrUtil.isEmpty(distance) ? radarData.radar07Prompt : RadarProtocolUtils.transferOutNumber(distance);
                radarSend.radar07Warning = StrUtil.isEmpty(warning) ? radarData.radar07Warning : RadarProtocolUtils.transferOutNumber(warning);
                radarSend.radar07Brake = StrUtil.isEmpty(brake) ? radarData.radar07Brake : RadarProtocolUtils.transferOutNumber(brake);
                break;
        }
    }

    private String getCode(String selectedKey) {
        switch (selectedKey) {
            case "CH1":
                return "c1";
            case "CH2":
                return "c2";
            case "CH3":
                return "c3";
            case "CH4":
                return "c4";
            default:
                return "";
        }
    }

    /**
     * Reads the form of the fragment tagged with the channel name. Anything other than a
     * BaseRadarFragment, including no fragment at all, yields an empty RadarFormData.
     */
    private RadarFormData getCurrentFragmentValues(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof BaseRadarFragment) {
            return ((BaseRadarFragment) fragment).getValues();
        }
        return new RadarFormData();
    }

    /**
     * Shows the channel's fragment and hides the one shown before. The fragment passed in is
     * filled from radarData first, but it is added only when the tag is new. Otherwise the
     * fragment already in the manager is shown and keeps whatever the user typed, so reopening a
     * tab doesn't reload device values.
     */
    private void switchFragment(Fragment fragment, String tag, RadarProtocolUtils.RadarData radarData) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof BaseRadarFragment) {
            updateFragmentData((BaseRadarFragment) fragment, tag);
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        if (existingFragment == null) {
            fragmentTransaction.add(R.id.fragment_container, fragment, tag);
        } else {
            fragmentTransaction.show(existingFragment);
            fragment = existingFragment;
        }
        // Points at the instance that is in the manager, so the next switch hides the fragment
        // actually on screen.
        currentFragment = fragment;
        fragmentTransaction.commit();
    }

    /**
     * Prefills a channel fragment from radarData, using the same CH1-radar10 to CH4-radar07
     * mapping as populateChannelData. The radar code is split at its last underscore. The part
     * before it is shown only when the part after it equals the channel's code (c1 to c4). For
     * example, "02_c2" on CH2 shows "02", while a value ending in another suffix leaves the code
     * field untouched. The three distances are always set.
     */
    private void updateFragmentData(BaseRadarFragment fragment, String channel) {
        switch (channel) {
            case "CH1":
                if ("c1".equals(StrUtil.subAfter(radarData.radar10, "_", true))) {
                    fragment.setEtRadarCode(StrUtil.subBefore(radarData.radar10, "_", true));
                }
                fragment.setEtDistanceFromThePromptArea(RadarProtocolUtils.transformNumber(radarData.radar10Prompt));
                fragment.setEtWarningDistance(RadarProtocolUtils.transformNumber(radarData.radar10Warning));
                fragment.setEtBrakingDistance(RadarProtocolUtils.transformNumber(radarData.radar10Brake));
                break;
            case "CH2":
                if ("c2".equals(StrUtil.subAfter(radarData.radar09, "_", true))) {
                    fragment.setEtRadarCode(StrUtil.subBefore(radarData.radar09, "_", true));
                }
                fragment.setEtDistanceFromThePromptArea(RadarProtocolUtils.transformNumber(radarData.radar09Prompt));
                fragment.setEtWarningDistance(RadarProtocolUtils.transformNumber(radarData.radar09Warning));
                fragment.setEtBrakingDistance(RadarProtocolUtils.transformNumber(radarData.radar09Brake));
                break;
            case "CH3":
                if ("c3".equals(StrUtil.subAfter(radarData.radar08, "_", true))) {
                    fragment.setEtRadarCode(StrUtil.subBefore(radarData.radar08, "_", true));
                }
                fragment.setEtDistanceFromThePromptArea(RadarProtocolUtils.transformNumber(radarData.radar08Prompt));
                fragment.setEtWarningDistance(RadarProtocolUtils.transformNumber(radarData.radar08Warning));
                fragment.setEtBrakingDistance(RadarProtocolUtils.transformNumber(radarData.radar08Brake));
                break;
            case "CH4":
                if ("c4".equals(StrUtil.subAfter(radarData.radar07, "_", true))) {
                    fragment.setEtRadarCode(StrUtil.subBefore(radarData.radar07, "_", true));
                }
                fragment.setEtDistanceFromThePromptArea(RadarProtocolUtils.transformNumber(radarData.radar07Prompt));
                fragment.setEtWarningDistance(RadarProtocolUtils.transformNumber(radarData.radar07Warning));
                fragment.setEtBrakingDistance(RadarProtocolUtils.transformNumber(radarData.radar07Brake));
                break;
        }
    }

    /**
     * 设置选中的标签页
     *
     * @param selectedTab 选中标签页的文本视图组件
     */
    private void setSelectedTab(TextView selectedTab) {
        // Marks only the given tab as selected and primary-coloured; every other tab in
        // tabTextViews is reset to the common black colour.
        for (TextView tab : tabTextViews) {
            tab.setSelected(tab == selectedTab);
            tab.setTextColor(getResources().getColor(tab == selectedTab ? R.color.color_primary : R.color.color_black_common));
        }
    }

    //雷达获取
    private void getRadarInfo() {
        // A one-element array lets the callback replace the value. A response that carries no data
        // stops at its message, so this string is never parsed as the device's record.
        String[] radarReply = new String[1];
        radarReply[0] = "read:10_0099999999999909_c299999999999908_0099999999999907_c4999999999999999999999999999911";
        // The read request carries only the prefix "radar:" under ParametersInfo.
        JSONObject jobj = JSONUtil.createObj();
        jobj.putOnce("ParametersInfo", "radar:");
        EasyHttp.post(this)
                .api(new GetRadarObtainApi())
                .json(jobj)
                .tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData result) {
                        if (null != result.getData()) {
                            radarReply[0] = result.getData().toString();
                        } else {
                            // With no data, submit stays disabled and the form keeps the blank
                            // values set in onCreate.
                            progressBar.setVisibility(View.GONE);
                            ToastUtils.showShort(result.getMsg());
                            return;
                        }
                        System.out.println("值：" + result);
                        // The reply is split at its last colon and only the tail is parsed; for
                        // example, a reply "read:abc" hands "abc" to RadarProtocolUtils.parse.
                        radarData = RadarProtocolUtils.parse(StrUtil.subAfter(radarReply[0], ":", true));
                        // The codes are the device's own. Only a blank one falls back to these fixed
                        // values, which match the suffix checks in updateFragmentData.
                        radarData.radar10 = StrUtil.blankToDefault(radarData.radar10, "01" + "_" + "c1");
                        radarData.radar09 = StrUtil.blankToDefault(radarData.radar09, "02" + "_" + "c2");
                        radarData.radar08 = StrUtil.blankToDefault(radarData.radar08, "03" + "_" + "c3");
                        radarData.radar07 = StrUtil.blankToDefault(radarData.radar07, "04" + "_" + "c4");

                        // On failure the progress bar is hidden too, and the fields keep their
                        // initial values.
                        progressBar.setVisibility(View.GONE);
                        brakeSpeed.setText(RadarProtocolUtils.transformNumber(radarData.speedBrake));
                        promptSpeed.setText(RadarProtocolUtils.transformNumber(radarData.speedPrompt));
                        warningSpeed.setText(RadarProtocolUtils.transformNumber(radarData.speedWarning));
                        brakeWidth.setText(RadarProtocolUtils.transformNumber(radarData.carWidth));
                        // Both switches are cleared first and turned on only for an exact "1", so
                        // any other or missing value shows as off.
                        scCarControlSwitch.setChecked(false);
                        scSwitchLanguagePrompts.setChecked(false);
                        if ("1".equals(radarData.controlSwitch)) {
                            scCarControlSwitch.setChecked(true);
                        }
                        if ("1".equals(radarData.voiceSwitch)) {
                            scSwitchLanguagePrompts.setChecked(true);
                        }

                        // Opening CH1 here fills the first fragment from the freshly loaded
                        // radarData. Enabling submit last means a send can start only once every
                        // field reflects the device.
                        setSelectedTab(CH1);
                        switchFragment(new RadarFragment.CH1Fragment(), "CH1", radarData);
                        btnSubmit.setEnabled(true);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A network failure leaves submit disabled, so nothing can be sent without
                        // a loaded record.
                        System.out.println("值：" + throwable);
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    //雷达设置
    private void setRadarInfo(String strInstructions) {
        // The outgoing body reuses the "radar:" prefix of the read request, followed by the string
        // that RadarProtocolUtils.generate produced.
        JSONObject jobj = JSONUtil.createObj();
        jobj.putOnce("ParametersInfo", "radar:" + strInstructions);
        System.out.println("值：" + jobj);
        EasyHttp.post(this)
                .api(new GetRadarUploadApi())
                .tag(this)
                .json(jobj)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData result) {
                        System.out.println("值：" + result);
                        // A success toast appears only for code 200. Other codes show the device's
                        // message.
                        if (result.getCode() == ConstantsClientHttp.HTTP_OK_200) {
                            ToastUtils.showShort(getString(R.string.tv_setting_collision_device_lssued_success));
                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // A failed upload only shows the error; the form keeps its values, so the
                        // user can submit again.
                        System.out.println("值：" + throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

}
