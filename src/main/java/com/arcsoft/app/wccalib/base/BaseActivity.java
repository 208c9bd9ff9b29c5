/*
 * Base for the app's activities. It enables an optional up button and applies the saved language.
 * It owns a loading dialog that is shown for the duration of each HTTP request that uses the
 * activity as its listener. When the timer is enabled, a TimerHandler fires every 10 seconds; each
 * tick posts a connect request to the device and reports the result through two overridable hooks.
 * Event-bus registration, the timer, and requests tagged with the activity all run from onStart to
 * onStop. Subclasses change behaviour by overriding the boolean switches.
 */
package com.arcsoft.app.wccalib.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.http.api.setting.ConnectToDeviceApi;
import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.arcsoft.app.wccalib.rep.language.LanguageUtil;
import com.arcsoft.app.wccalib.rep.language.SpUserUtils;
import com.arcsoft.app.wccalib.rep.login.LoginAndSettingRep;
import com.arcsoft.app.wccalib.ui.bizview.LoadingDialog;
import com.arcsoft.app.wccalib.util.TimerHandler;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;

import java.util.Locale;

import okhttp3.Call;

public abstract class BaseActivity extends AppCompatActivity implements OnHttpListener<Object>, TimerHandler.Listener {
    private static final String TAG = "BaseActivity";
    private LoadingDialog loadingDialog;
    private final static int TIMER_INTERVAL = 10000;
    private TimerHandler timerHandler;

    protected BaseActivity() {
    }

    protected boolean enableBackIfActionBarExists() {
        return true;
    }

    protected boolean enableShowLoading() {
        return true;
    }

    /**
     * onStart and onStop use timerHandler under this same check. An override must therefore return
     * the same value it returned during onCreate, for the whole life of the activity.
     */
    protected boolean isEnableTimerHandler() {
        return true;
    }

    protected void onDeviceConnectSuccess() {
        LogUtils.i("onDeviceConnectSuccess");
    }

    protected void onDeviceConnectFailed(String error) {
        LogUtils.e("onDeviceConnectFailed: " + error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (enableBackIfActionBarExists()) {
            doEnableBackIfActionBarExists();
        }

        selectLanguage(SpUserUtils.getString(this,"language"));
        loadingDialog = new LoadingDialog(this);
        if (isEnableTimerHandler()) {
            timerHandler = new TimerHandler(this, TIMER_INTERVAL);
        }
    }

    /**
     * Only "en" and "zh" select a fixed locale; any other string falls back to the device default.
     * The configuration is changed in place on this activity's resources. The value is saved under
     * "language", which is the key onCreate reads back.
     */
    public void selectLanguage(String language) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        switch (language) {
            case "en":
                conf.locale = Locale.ENGLISH;
                break;
            case "zh":
                conf.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                conf.locale = Locale.getDefault();
                break;
        }
        res.updateConfiguration(conf, dm);

        SpUserUtils.putString(this, "language", language);
    }


    /**
     * Makes the RadioButtons that are direct children of the layout act as a single-choice group.
     * A click unchecks every RadioButton child and then checks the clicked one; with three
     * buttons, clicking the second leaves only the second checked. The child count is read once
     * here, so children added after this call are not wired.
     */
    public void flexboxClickSelection(FlexboxLayout flexboxLayout) {
        int childCount = flexboxLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = flexboxLayout.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                radioButton.setOnClickListener(v -> {
                    for (int j = 0; j < childCount; j++) {
                        View subView = flexboxLayout.getChildAt(j);
                        if (subView instanceof RadioButton) {
                            RadioButton subRadioButton = (RadioButton) subView;
                            subRadioButton.setChecked(false);
                        }
                    }
                    radioButton.setChecked(true);
                });
            }
        }
    }
    //region Connect
    private void connectDeviceToRemote() {
        //Wcc Connect to device
        EasyHttp.post(this)
                .api(new ConnectToDeviceApi())
                .json(LoginAndSettingRep.getConnectDeviceJson())
                .tag(this)
                .request(new HttpCallbackProxy<HttpData<Object>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<Object> result) {
                        // A response that reports failure only shows its message as a toast, and
                        // nothing at all if the message is empty; neither hook is called.
                        // onDeviceConnectFailed is reached only through onHttpFail.
                        if (!result.isRequestSuccess()) {
                            showShortToast(result.getMsg());
                        } else {
                            onDeviceConnectSuccess();
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable error) {
                        onDeviceConnectFailed(error.getMessage());
                    }

                    // The empty body means the periodic connect request does not show the loading
                    // dialog, unlike requests that use the activity directly as their listener.
                    @Override
                    public void onHttpStart(Call call) {
                    }

                    // Nor does its end hide the dialog of a request still running.
                    @Override
                    public void onHttpEnd(Call call) {
                    }
                });
    }
    //endregion

    //region Timer
    @Override
    public void timerProcess() {
        // Runs on each tick, and ticks happen only between onStart and onStop while the timer is
        // enabled.
        connectDeviceToRemote();
    }

    @Override
    protected void onStart() {
        super.onStart();
        BusUtils.register(this);
        if (isEnableTimerHandler()){
            timerHandler.start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow runs the clickBack hook first and then finishes the activity. super is
        // still called afterwards and its result returned.
        if (itemId == android.R.id.home) {
            clickBack();
            ActivityUtils.finishActivity(this);
        }
        return super.onOptionsItemSelected(item);
    }

    protected void clickBack() {
    }

    protected void doEnableBackIfActionBarExists() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void updateActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    protected void showShortToast(int msgId) {
        ToastUtils.showShort(getString(msgId));
    }

    protected void showShortToast(String msg) {
        // Null and empty messages are dropped silently; showLongToast has no such check.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    protected void showLongToast(String msg) {
        ToastUtils.showLong(msg);
    }

    protected void showLoading() {
        loadingDialog.showLoading();
    }

    protected void hideLoading() {
        loadingDialog.hideLoading();
    }

    @Override
    public void onHttpSuccess(Object object) {
    }

    @Override
    public void onHttpStart(Call call) {
        // Paired with onHttpEnd, which hides the dialog, so the dialog covers exactly the span of
        // the request.
        if (enableShowLoading()) {
            showLoading();
        }
    }

    @Override
    public void onHttpFail(Throwable throwable) {
    }

    @Override
    public void onHttpEnd(Call call) {
        if (enableShowLoading()) {
            hideLoading();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        //销毁借口请求
        EasyHttp.cancelByTag(this);
        BusUtils.unregister(this);

        // Stopping the timer here, and restarting it in onStart, keeps connect requests from being
        // sent while the activity is stopped.
        if (isEnableTimerHandler()){
            timerHandler.stop();
        }
    }

    protected void showAlert(Context context, String mess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.tv_dialog_title))
                .setMessage(mess)
                .setPositiveButton(getString(R.string.tv_dialog_submit), (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show(); // 显示弹窗
    }

    /**
     * Shows a single button, the submit label placed on the negative slot. It runs the listener,
     * if one is given, and then dismisses the dialog.
     */
    protected void showAlert(Context context, String message, boolean b, OnDialogConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.tv_dialog_title))
                .setMessage(message)
                .setNegativeButton(getString(R.string.tv_dialog_submit), (dialog, id) -> {
                    if (listener != null) {
                        listener.onDialogConfirm();
                    }
                    dialog.dismiss();
                });

        AlertDialog dialog = builder.create();
        dialog.show(); // 显示弹窗
    }

    /**
     * Confirm sits on the negative button with the submit label; the listener runs only from
     * there. The positive button carries the cancel label and only dismisses.
     */
    protected void showAlert(Context context, String message, OnDialogConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.tv_dialog_title))
                .setMessage(message)
                .setNegativeButton(getString(R.string.tv_dialog_submit), (dialog, id) -> {
                    if (listener != null) {
                        listener.onDialogConfirm();
                    }
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.tv_dialog_cancel), (dialog, id) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show(); // 显示弹窗
    }

    /**
     * The caller supplies the title. The only button is the positive submit, which runs the
     * listener before dismissing.
     */
    protected void showAlert(Context context, String title, String mess, OnDialogConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(mess)
                .setPositiveButton(getString(R.string.tv_dialog_submit), (dialog, id) -> {
                    if (listener != null) {
                        listener.onDialogConfirm();
                    }
                    dialog.dismiss();
                });

        AlertDialog dialog = builder.create();
        dialog.show(); // 显示弹窗
    }

    public interface OnDialogConfirmListener {
        void onDialogConfirm();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity is built on a context localised by LanguageUtil with "zh", wrapped in a
        // theme wrapper. Any override configuration applied to that wrapper later is overwritten
        // with the configuration captured here, so the localised settings win over the override's
        // values.
        Context mContext = LanguageUtil.attachBaseContext(newBase, "zh");
        int theme = R.style.Theme_AppCompat_Empty;
        final Configuration configuration = mContext.getResources().getConfiguration();
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mContext, theme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(configuration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
        super.attachBaseContext(contextThemeWrapper);
    }
}
