/*
 * Screen with three buttons that open the device-details screen, reset device data, or reboot the
 * device. Rebooting first asks for confirmation, then fetches the current device settings into
 * deviceSettingParam, sets their Reboot flag and posts them back. Resetting reads the saved system
 * settings, changes the input, output and clear-signal values, and posts them. If either post
 * succeeds, an alert is shown whose action exits the app. setAboutDeviceApi reads
 * deviceSettingParam, so it must run only after the fetch has filled that field.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.FragmentAboutSettingBinding
import com.arcsoft.app.wccalib.http.api.setting.GetAboutDeviceApi
import com.arcsoft.app.wccalib.http.api.setting.SetAboutDeviceApi
import com.arcsoft.app.wccalib.http.api.setting.SetSystemConfigApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.setting.AboutThisMachineInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.SystemSetInfo
import com.arcsoft.app.wccalib.rep.setting.SettingRep
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

class AboutHostActivity : BaseActivity() {
    private lateinit var binding: FragmentAboutSettingBinding
    /**
     * Holds the latest device settings from GetAboutDeviceApi. It stays null until a fetch
     * succeeds.
     */
    internal var deviceSettingParam: AboutThisMachineInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAboutSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.btnAboutState.setOnClickListener(View.OnClickListener {//跳转到设置--本机详情Activity
            val intent = Intent(this, SettingAboutDeviceActivity::class.java)
            ActivityUtils.startActivity(intent)
        })
        binding.btnResetData.setOnClickListener(View.OnClickListener { //重置设备数据
            this.resetDeviceData()
        })
        binding.btnResetDevice.setOnClickListener(View.OnClickListener {//重启设备
            this.rebootDevice()
        })
    }

    /**
     * The remote call runs only from the lambda given to showAlert, so it waits for the user's
     * confirmation.
     */
    private fun rebootDevice() {
        showAlert(this,getString(R.string.tv_setting_about_device_is_restart)) {
            rebootDeviceRemote()
        }

    }
    /**
     * Fetches first and then posts, so that the reboot request carries the device's current
     * settings and not blank ones.
     */
    private fun rebootDeviceRemote() {
        EasyHttp.post(this)
            .api(GetAboutDeviceApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<AboutThisMachineInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<AboutThisMachineInfo>) {
                    LogUtils.i("getDeviceParamFromRemote: ${GsonUtils.toJson(result)}")
                    if (result.isRequestSuccess) {
                        deviceSettingParam = result.data
                        // A successful reply with no data is replaced by an empty
                        // AboutThisMachineInfo, so the reboot post still goes out.
                        if (deviceSettingParam == null) {
                            deviceSettingParam = AboutThisMachineInfo()
                        }
                        this@AboutHostActivity.setAboutDeviceApi()
                    } else {
                        showShortToast(result.msg)
                    }

                }

                // A network failure shows the throwable's message as a toast, and no reboot is
                // requested.
                override fun onHttpFail(throwable: Throwable) {
                    showShortToast(throwable.message)
                }
            }
            )

    }

    /**
     * Sends the whole fetched settings object back as JSON with only the Reboot field changed to
     * 1.
     */
    internal fun setAboutDeviceApi() {
        // Because of the safe calls, the flag is not set when deviceSettingParam or its
        // AboutThisMachine is null. The JSON is still built and sent.
        deviceSettingParam?.AboutThisMachine?.Reboot = 1
        var jsonString = GsonFactory.getSingletonGson().toJson(deviceSettingParam)

        EasyHttp.post(this)
            .api(SetAboutDeviceApi())
            .json(jsonString)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                override fun onHttpSuccess(result: HttpData<String>) {
                    if (result.isRequestSuccess) {
                        // The true argument and the exit lambda go to showAlert. Its action,
                        // AppUtils.exitApp, closes the whole app and not just this screen.
                        showAlert(this@AboutHostActivity,getString(R.string.tv_setting_about_device_finsh_restart),true) {
                            //退出程序
                            AppUtils.exitApp()
                        }
                    }

                }
                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }

            })

    }

    private fun resetDeviceData() {
        showAlert(this,getString(R.string.tv_setting_about_device_is_resetting)) {
            resetDeviceDataRemote()
        }
    }

    /**
     * Reuses the locally saved system settings, so every other field keeps its stored value.
     */
    private fun resetDeviceDataRemote() {

        // When nothing is stored under SP_KEY_systemSet, the default JSON from SettingRep is used.
        val systemSetInfoJson = SPUtils.getInstance().getString("SP_KEY_systemSet", SettingRep.getSystemSetDefJson())
        val systemSetInfo = GsonFactory.getSingletonGson().fromJson(systemSetInfoJson, SystemSetInfo::class.java)
        // Sets input and output configuration back to 0 and sets ClearSignal from its default of 0
        // to 1 before posting.
        systemSetInfo.systemSet.ConfigInput=0
        systemSetInfo.systemSet.ConfigOutput=0
        systemSetInfo.systemSet.ClearSignal=1
        val jsonString = GsonFactory.getSingletonGson().toJson(systemSetInfo)
        EasyHttp.post(this)
            .api(SetSystemConfigApi())
            .json(jsonString)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                override fun onHttpSuccess(result: HttpData<String>) {
                    if (result.isRequestSuccess) {
                        // The reset flow ends with the same alert and app exit as the reboot flow.
                        showAlert(this@AboutHostActivity,getString(R.string.tv_setting_about_device_finsh_restart),true) {
                            //退出程序
                            AppUtils.exitApp()
                        }
                    }
                }

                // Only the failure message is toasted, and the saved settings stay as they were.
                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }
}
