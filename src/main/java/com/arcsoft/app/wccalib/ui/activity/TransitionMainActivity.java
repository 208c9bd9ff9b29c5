/*
 * Makes sure an app language is set, then tries to connect to the device and routes to the main
 * screen or to the Wi-Fi connection screen depending on the result. When no language has been
 * saved, the system locale's language code is passed to selectLanguage. The connect request is
 * asynchronous, so this layout stays up until one of the callbacks starts the next activity, and
 * this activity does not finish itself.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.http.api.setting.ConnectToDeviceApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.rep.language.SpUserUtils;
import com.arcsoft.app.wccalib.rep.login.LoginAndSettingRep;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.Locale;

public class TransitionMainActivity extends BaseActivity {
    private static boolean ISFIRST=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transition_main);
        if (SpUserUtils.getString(this, "language").isEmpty()) { // keeps a language the user chose
            selectLanguage(Locale.getDefault().getLanguage());
        }
        connectDeviceToRemote();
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
                        // Any failure shows its message and then opens WifiConnActivity, where the
                        // user can retry the connection. This covers both a failure the server
                        // reports and a request that fails outright.
                        if (!loginResHttpData.isRequestSuccess()) {
                            ToastUtils.showShort(loginResHttpData.getMsg());
                            ActivityUtils.startActivity(new Intent(TransitionMainActivity.this, WifiConnActivity.class));
                        } else {
                            ActivityUtils.startActivity(new Intent(TransitionMainActivity.this, MainActivity.class));
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        ActivityUtils.startActivity(new Intent(TransitionMainActivity.this, WifiConnActivity.class));
                    }
                });
    }

}
