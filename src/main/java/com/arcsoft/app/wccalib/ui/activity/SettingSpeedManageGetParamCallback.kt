/*
 * Handles the reply to the speed config fetch. When the server reports success, it replaces the
 * activity's speedManageInfo with the returned data and redraws the form. Otherwise it shows the
 * server message, or the exception message on transport failure.
 */
package com.arcsoft.app.wccalib.ui.activity

import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.setting.SpeedManagementInfo
import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.listener.HttpCallbackProxy

class SettingSpeedManageGetParamCallback(private val activity: SettingSpeedManageActivity?) :
    HttpCallbackProxy<HttpData<SpeedManagementInfo>>(activity) {
    override fun onHttpSuccess(result: HttpData<SpeedManagementInfo>) {
        if (result.isRequestSuccess) {
            // This replaces the default object, and the save path then edits this same instance.
            activity?.speedManageInfo = result.data
            activity?.refreshData()
        } else {
            ToastUtils.showShort(result.msg)
        }
    }

    override fun onHttpFail(throwable: Throwable?) {
        ToastUtils.showShort(throwable?.message)
    }

}
