/*
 * Base for the app's fragments. It holds a loading dialog shown from onHttpStart to onHttpEnd for
 * requests that use the fragment as their listener, and it logs and toasts request failures.
 * Event-bus registration is added in onStart; in onStop, both the registration and requests tagged
 * with the fragment are cancelled. It also provides toast and alert helpers. Unlike BaseActivity,
 * it has no timer and applies no language.
 */
package com.arcsoft.app.wccalib.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.bizview.LoadingDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

public abstract class BaseFragment extends Fragment implements OnHttpListener<Object>{

    private static final String TAG = "BaseFragment";
    private LoadingDialog loadingDialog;

    protected BaseFragment(){
    }

    protected boolean enableShowLoading(){
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog exists only after onCreate, so showLoading and hideLoading rely on this
        // having run.
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void showShortToast(int msgId){
        ToastUtils.showShort(getString(msgId));
    }

    protected void showShortToast(String msg){
        if (!TextUtils.isEmpty(msg)){
            ToastUtils.showShort(msg);
        }
    }

    protected void showLongToast(String msg){
        ToastUtils.showLong(msg);
    }

    protected void showLoading(){
        loadingDialog.showLoading();
    }

    protected void hideLoading(){
        loadingDialog.hideLoading();
    }

    @Override
    public void onHttpSuccess(Object object) {
    }

    @Override
    public void onHttpStart(Call call) {
        if (enableShowLoading()){
            showLoading();
        }
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        // Unlike BaseActivity, which ignores failures, the failure message is both logged and
        // shown as a short toast.
        LogUtils.e(throwable.getMessage());
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onHttpEnd(Call call) {
        if (enableShowLoading()){
            hideLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        //销毁借口请求
        EasyHttp.cancelByTag(this);
        BusUtils.unregister(this);
    }

    /**
     * Takes BaseActivity's listener type. Confirm sits on the negative button with the submit
     * label; the positive button carries the cancel label and only dismisses.
     */
    protected void showAlert(Context context, String mess, final BaseActivity.OnDialogConfirmListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.tv_dialog_title))
                .setMessage(mess)
                .setNegativeButton(getString(R.string.tv_dialog_submit), (dialog, id) -> {
                    if (listener != null){
                        listener.onDialogConfirm();
                    }
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.tv_dialog_cancel), (dialog, id) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show(); // 显示弹窗
    }

    protected void showAlert(Context context, String mess){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.tv_dialog_title))
                .setMessage(mess)
                .setPositiveButton(getString(R.string.tv_dialog_submit), (dialog, id) -> {
                    dialog.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show(); // 显示弹窗
    }

    /**
     * Uses yes/no labels: the negative button, labelled yes, runs the listener, while the positive
     * button, labelled no, only dismisses. This overload takes this class's own listener type, not
     * BaseActivity's.
     */
    protected void showAlert(Context context, String title, String mess, final OnDialogConfirmListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(mess)
                .setPositiveButton(getString(R.string.bsd_calibration_no), (dialog, id) -> {
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.bsd_calibration_yes), (dialog, id) -> {
                    if (listener != null){
                        listener.onDialogConfirm();
                    }
                    dialog.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show(); // 显示弹窗
    }


    /**
     * Has the same shape as BaseActivity.OnDialogConfirmListener, but the two are distinct types.
     * Each showAlert overload accepts only the one it declares.
     */
    public interface OnDialogConfirmListener{
        void onDialogConfirm();
    }

}
