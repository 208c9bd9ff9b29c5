/*
 * Login screen that checks the entered credentials and remembers the user name. It then sends the
 * phone's current time and time zone to the device before opening MainActivity. Credentials are
 * compared against a user map that initLoginUserInfo starts loading on a background thread. When
 * LoginAndSettingRep.useMockData is true, the checks are skipped and MainActivity opens even if
 * the device request fails.
 */
package com.arcsoft.app.wccalib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.base.BaseActivity;
import com.arcsoft.app.wccalib.constant.ConstantsClientHttp;
import com.arcsoft.app.wccalib.constant.ConstantsCommon;
import com.arcsoft.app.wccalib.databinding.ActivityLoginBinding;
import com.arcsoft.app.wccalib.http.api.setting.ConnectToDeviceApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.rep.GlobalInstance;
import com.arcsoft.app.wccalib.rep.StaticRep;
import com.arcsoft.app.wccalib.rep.login.LoginAndSettingRep;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    private static final String KEY_LOGIN_USER = "KEY_LOGIN_USER";
    private static final String KEY_LOGIN_PASSWORD = "KEY_LOGIN_PASSWORD";
    private ActivityLoginBinding binding;

    /**
     * Both hooks answer false, so this screen opts out of those BaseActivity features.
     */
    @Override
    protected boolean enableBackIfActionBarExists() {
        return false;
    }

    @Override
    protected boolean isEnableTimerHandler() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        initLoginUserInfo();
        // Debouncing with BUTTON_DOUBLE_CLICK_TIME lets a burst of taps start only one login.
        ClickUtils.applySingleDebouncing(binding.btnLogin, ConstantsCommon.BUTTON_DOUBLE_CLICK_TIME, view -> {
            doLogin();
        });
        // Runs on each creation, so GlobalInstance's client URL is reset to the constant host
        // whenever this screen opens.
        GlobalInstance.getInstance().setClientHttpUrl(ConstantsClientHttp.HTTP_CLIENT_URL_HOST);
        binding.tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    private void initLoginUserInfo() {
        // The load is not awaited; a login pressed before it ends is checked against whatever map
        // GlobalInstance holds then, and a null map is rejected.
        new Thread(() -> GlobalInstance.getInstance().initLoginUserInfoMap()).start();
        // Only the user name is remembered; the password is typed at each login.
        String userName = SPUtils.getInstance().getString(KEY_LOGIN_USER);
        if (!TextUtils.isEmpty(userName)) {
            binding.etUserName.setText(userName);
        }
    }

    private void updateUserNameError() {
        binding.etUserName.setError(getString(R.string.tv_login_username_error));
    }

    private void updatePasswordError() {
        binding.etPassword.setError(getString(R.string.tv_login_password_error));
    }

    private void doLogin() {
        if (!LoginAndSettingRep.useMockData) {
            //检查用户名和密码
            boolean isNullName = !StaticRep.checkEdittextContent(binding.etUserName);
            // The user name is checked before the password, so when both are empty only the
            // user-name error shows.
            if (isNullName) {
                updateUserNameError();
                return;
            }
            boolean isNullPw = !StaticRep.checkEdittextContent(binding.etPassword);
            if (isNullPw) {
                updatePasswordError();
                return;
            }
            //验证正确性
            String userName = binding.etUserName.getText().toString();
            String password = binding.etPassword.getText().toString();
            LogUtils.i(userName);
            boolean isCorrect = LoginAndSettingRep.checkLoginInfo(userName, password);
            // Both fields are marked on a mismatch, so the message does not reveal which value was
            // wrong.
            if (!isCorrect) {
                updateUserNameError();
                updatePasswordError();
                return;
            }

            //登录成功
            SPUtils.getInstance().put(KEY_LOGIN_USER, userName);
            // Deletes any value left under KEY_LOGIN_PASSWORD.
            SPUtils.getInstance().remove(KEY_LOGIN_PASSWORD);
        }

        //上传正确的时间和时区到硬件
        connectDeviceToRemote();
    }

    private void connectDeviceToRemote() {
        // Posts the JSON from getConnectDeviceJson: the current epoch milliseconds and the
        // whole-hour zone offset.
        EasyHttp.post(this)
                .api(new ConnectToDeviceApi())
                .json(LoginAndSettingRep.getConnectDeviceJson())
                .tag(this)
                .request(new HttpCallbackProxy<HttpData>(this) {
                    @Override
                    public void onHttpSuccess(HttpData response) {
                        // A server-reported failure shows its message and keeps the user on this
                        // screen.
                        if (!response.isRequestSuccess()) {
                            showShortToast(response.getMsg());
                        } else {
                            // Finishing this activity keeps the login screen off the back stack
                            // behind MainActivity.
                            ActivityUtils.finishActivity(LoginActivity.this);
                            ActivityUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Network failures always show the error; only in mock mode does the app
                        // then go on to MainActivity as if connected.
                        showShortToast(throwable.getMessage());
                        //这下面是模拟数据，需要删除
                        if (LoginAndSettingRep.useMockData) {
                            ActivityUtils.finishActivity(LoginActivity.this);
                            ActivityUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        }
                    }
                });
    }
}
