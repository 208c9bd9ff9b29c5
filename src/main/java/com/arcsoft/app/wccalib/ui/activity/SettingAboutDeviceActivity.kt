/*
 * Shows device information and a language picker. onCreate reads the stored language code into
 * language before initView and initData run, because both select the spinner entry from it.
 * initData fills the Wi-Fi name and app version locally and posts a device-info request. A
 * successful reply is stored in deviceSettingParam, and refreshData copies its fields into the
 * views; an unsuccessful reply or a failed request only shows a toast. Choosing a different
 * spinner entry saves "zh" for the first entry or "en" for any other, then starts MainActivity.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import cn.hutool.core.date.DateUtil
import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivitySettingAboutDeviceBinding
import com.arcsoft.app.wccalib.http.api.setting.GetAboutDeviceApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.setting.AboutThisMachineInfo
import com.arcsoft.app.wccalib.rep.language.SpUserUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import java.util.Locale

class SettingAboutDeviceActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingAboutDeviceBinding

    private var mWifi : WifiManager? = null

    /**
     * Spinner index of the current language: 1 when the stored code is "en", and 0 for any other
     * stored value.
     */
    private var language = 0
    /**
     * Starts as an empty object and is replaced by the reply's data, which may be null;
     * refreshData reads it only through safe calls.
     */
    var deviceSettingParam : AboutThisMachineInfo? = AboutThisMachineInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingAboutDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        language = if(SpUserUtils.getString(this@SettingAboutDeviceActivity,"language") == "en") 1 else 0

        initView()
        initData()
    }

    private fun initView() {
        binding.spinnerLanguageSelect.setSelection(language,true)

        binding.spinnerLanguageSelect.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // initData calls setSelection again after this listener is attached, so that
                // selection arrives here too; because it equals language, it triggers no switch.
                if (position != language){//仅在语言变化时切换
                    when(position){
                        0 -> {
                            selectLanguage("zh")
                        }
                        else -> {
                            selectLanguage("en")
                        }
                    }
                    // MainActivity is started after selectLanguage has been called, and this
                    // activity is not finished here.
                    ActivityUtils.startActivity(
                        Intent(this@SettingAboutDeviceActivity, MainActivity::class.java)
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun initData() {
        //WIFI 名称
        val wifiSSID = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ssid
        // Android reports a decodable SSID wrapped in double quotes, so the quotes are removed
        // before the name is shown.
        wifiSSID?.let {
            binding.tvWifiName.text = it.replace("\"","")
        }

        //设备参数
        getDeviceParamFromRemote()

        //APP版本
        binding.tvAppVersion.text = AppUtils.getAppVersionName()

        //默认语言
        binding.spinnerLanguageSelect.setSelection(language)
    }

    /**
     * Runs after each successful reply. FourG, GPS, SIM and WEB show the connect text for any
     * value other than 0, including null, so a null field or object shows connect; SD shows the
     * close text only for false.
     */
    fun refreshData() {
        //设备型号
        binding.tvDeviceModel.text = deviceSettingParam?.AboutThisMachine?.Model
        //4G 联网状态
        binding.tv4gState.text = if(
            deviceSettingParam?.AboutThisMachine?.FourG != 0
        ){
            getString(R.string.tv_setting_about_device_connect)
        }else{
            getString(R.string.tv_setting_about_device_close)
        }
        //GPS 状态
        binding.tvGpsState.text = if(
            deviceSettingParam?.AboutThisMachine?.GPS != 0
        ){
            getString(R.string.tv_setting_about_device_connect)
        }else{
            getString(R.string.tv_setting_about_device_close)
        }
        //SIM 状态
        binding.tvSimState.text = if(
            deviceSettingParam?.AboutThisMachine?.SIM != 0
        ){
            getString(R.string.tv_setting_about_device_connect)
        }else{
            getString(R.string.tv_setting_about_device_close)
        }
        //web服务是否正常
        binding.tvCloudState.text = if(
            deviceSettingParam?.AboutThisMachine?.WEB != 0
        ){
            getString(R.string.tv_setting_about_device_connect)
        }else{
            getString(R.string.tv_setting_about_device_close)
        }
        //sd卡是否正常
        binding.tvSdState.text = if(
            deviceSettingParam?.AboutThisMachine?.SD == false
        ){
            getString(R.string.tv_setting_about_device_close)
        }else{
            getString(R.string.tv_setting_about_device_connect)
        }
        //设备软件版本号
        binding.tvSocVersion.text = deviceSettingParam?.AboutThisMachine?.SoftwareVersion
        //算法版本号
        binding.tvAlgorithmVersion.text = deviceSettingParam?.AboutThisMachine?.algo

        //主控MCU版本摘要
        // A missing or blank build string shows as empty text: DateUtil.parse throws on it.
        val majorMcuDate = deviceSettingParam?.AboutThisMachine?.MCUsub1?.takeIf { it.isNotBlank() }?.let { DateUtil.parse(it,"MMM d yyyy HH:mm:ss",Locale.US) }
        // The build string is read with English month names (Locale.US), so it parses on a device
        // set to Chinese; month-name, day, year and time are rewritten as numeric year-month-day
        // time.
        binding.tvMajorMcuVersion.text = DateUtil.format(majorMcuDate,"yyyy-MM-dd HH:mm:ss")
        //辅助MCU软件版本
        val minorMcuDate = deviceSettingParam?.AboutThisMachine?.MCUsub2?.takeIf { it.isNotBlank() }?.let { DateUtil.parse(it,"MMM d yyyy HH:mm:ss", Locale.US) }
        binding.tvMinorMcuVersion.text = DateUtil.format(minorMcuDate,"yyyy-MM-dd HH:mm:ss")

    }



    /**
     * The request is tagged with this activity, and the callback proxy is given this activity.
     */
    private fun getDeviceParamFromRemote() {
        EasyHttp.post(this)
            .api(
                GetAboutDeviceApi()
            )
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<AboutThisMachineInfo>>(this) {

                override fun onHttpSuccess(result: HttpData<AboutThisMachineInfo>) {
                    LogUtils.i("getDeviceParamFromRemote: ${GsonUtils.toJson(result)}")
                    // When the server flags the reply as unsuccessful, its message is shown and
                    // the previously shown data stays unchanged.
                    if (!result.isRequestSuccess) {
                        showShortToast(result.msg)
                        return
                    }
                    deviceSettingParam = result.data
                    refreshData()
                }

                // A transport or parsing failure shows the exception message, and the views keep
                // their layout defaults.
                override fun onHttpFail(throwable: Throwable) {
                    showShortToast(throwable.message)
                }
            })
    }

}
