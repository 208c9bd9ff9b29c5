/*
 * Retry screen for the device connection. Each tap on the connect button posts a
 * ConnectToDeviceApi request built from LoginAndSettingRep.getConnectDeviceJson(), as
 * TransitionMainActivity does. On success this activity finishes and MainActivity starts; on any
 * failure only a toast appears and the screen stays for another try.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.constant.ConstantsCommon;
import com.arcsoft.app.wccalib.databinding.ActivictyWifiConnBinding;
import com.arcsoft.app.wccalib.http.api.setting.ConnectToDeviceApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.rep.login.LoginAndSettingRep;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class WifiConnActivity extends BaseActivity {

    private ActivictyWifiConnBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivictyWifiConnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        // Single debouncing ignores further taps within BUTTON_DOUBLE_CLICK_TIME, so a quick
        // double tap doesn't send two connect requests.
        ClickUtils.applySingleDebouncing(binding.btnConnect, ConstantsCommon.BUTTON_DOUBLE_CLICK_TIME, v->{
            connectDeviceToRemote();
        });
    }

    /**
     * 登录并关联设备
     */
    private void connectDeviceToRemote() {
        EasyHttp.post(this)
                .api(new ConnectToDeviceApi())
                .json(LoginAndSettingRep.getConnectDeviceJson())
                .tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData loginResHttpData) {
                        if (!loginResHttpData.isRequestSuccess()) {
                            ToastUtils.showShort(loginResHttpData.getMsg());
                            return;
                        }
                        // Finishing first removes this screen, so going back from MainActivity
                        // doesn't return to it.
                        ActivityUtils.finishActivity(WifiConnActivity.this);
                        ActivityUtils.startActivity(new Intent(WifiConnActivity.this, MainActivity.class));
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
}
