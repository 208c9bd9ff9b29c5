/*
 * Reports the outcome of uploading the speed config as a toast. It shows a fixed success string
 * when the server accepts, and otherwise the server message or exception message. It changes no
 * state, because the activity caches the values before the upload.
 */
package com.arcsoft.app.wccalib.ui.activity

import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.listener.HttpCallbackProxy

class SettingSpeedManageUploadParamCallback(private val activity: SettingSpeedManageActivity?) :
    HttpCallbackProxy<HttpData<String>>(activity) {
    override fun onHttpSuccess(result: HttpData<String>) {
        if (result.isRequestSuccess) {
            ToastUtils.showShort(activity?.getString(R.string.tv_setting_collision_device_lssued_success))
        } else {
            ToastUtils.showShort(result.msg)
        }
    }

    override fun onHttpFail(throwable: Throwable?) {
        ToastUtils.showShort(throwable?.message)
    }

}
