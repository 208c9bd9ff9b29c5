/*
 * Loads a sensor configuration and a set of MAC addresses and throttle voltages from remote
 * endpoints, shows them in form views, and posts the edited configuration back. getParam stores
 * the loaded configuration in sensorConfigInfo and refreshData copies it into the editable views.
 * getMacParam fills the MAC and voltage views, which saving never reads back. The pairing,
 * learning and save buttons call saveSystemSettingToRemote, which writes the form into that same
 * object, checks ranges, caches the JSON in SPUtils and uploads it. Because the object is edited
 * in place, any configuration field the form does not cover keeps the value last loaded.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivitySettingSensorConfigBinding
import com.arcsoft.app.wccalib.http.api.setting.GetMacApi
import com.arcsoft.app.wccalib.http.api.setting.GetSensorConfigApi
import com.arcsoft.app.wccalib.http.api.setting.SetSensorConfigApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.setting.Mac
import com.arcsoft.app.wccalib.http.model.bean.setting.MacInfo
import com.arcsoft.app.wccalib.http.model.bean.setting.SensorConfigurationInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import java.util.Locale

class SettingSensorConfigActivity : BaseActivity(){
    private lateinit var binding: ActivitySettingSensorConfigBinding

    /**
     * Shared between loading and saving: getParam replaces it with the server's data, which may be
     * null, and saveSystemSettingToRemote mutates it in place before serializing it whole.
     */
    private var sensorConfigInfo: SensorConfigurationInfo? = SensorConfigurationInfo()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingSensorConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        // Each pairing or learning button sends the form with exactly one of the three flags set
        // to 1. The MAC reload starts right away, whether or not the save passed validation or the
        // upload has finished.
        binding.btnWlanSpeedSensor.setOnClickListener {
            saveSystemSettingToRemote(1,0,0)
            getMacParam()
        }
        binding.btnWlanSafety.setOnClickListener {
            saveSystemSettingToRemote(0,1,0)
            getMacParam()
        }
        binding.btnThrottleLearning.setOnClickListener {
            saveSystemSettingToRemote(0,0,1)
            getMacParam()
        }
        // Plain save sends all three flags as 0.
        binding.btnSave.setOnClickListener {
            saveSystemSettingToRemote(0,0,0)
        }
    }

    private fun initData() {
        // The two requests run independently and their responses may arrive in either order; both
        // handlers set the radar ID field to "0".
        getParam()
        getMacParam()
    }

    private fun getParam() {
        EasyHttp.post(this)
            .api(GetSensorConfigApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<SensorConfigurationInfo>>(this@SettingSensorConfigActivity) {
                override fun onHttpSuccess(result: HttpData<SensorConfigurationInfo>) {
                    if (result.isRequestSuccess) {
                        // A successful response with null data still calls refreshData, so every
                        // field shows "null" and a later save fails parsing.
                        sensorConfigInfo = result.data
                        refreshData()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

    private fun getMacParam() {
        EasyHttp.post(this)
            .api(GetMacApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<Mac>>(this@SettingSensorConfigActivity) {
                override fun onHttpSuccess(result: HttpData<Mac>) {
                    if (result.isRequestSuccess) {
                        // Nothing is refreshed when data is null; the Mac is wrapped in a MacInfo
                        // before display.
                        result.data?.let { refreshMacData(MacInfo(it)) }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }
    @SuppressLint("DefaultLocale")
    private fun refreshData() {
        // A null value renders as the text "null", which toInt rejects on save, leading to the
        // generic invalid-input toast.
        binding.etUnlockTime.setText("${sensorConfigInfo?.SensorConfiguration?.UnlockTime}")
        // The radar ID is not loaded from the configuration; the field is always reset to "0".
        binding.etRadarIdConfig.setText("0")

        // The switch is on only when the stored value is exactly 1; any other value, or null,
        // shows it off.
        binding.scPedalSafetySensor.isChecked = sensorConfigInfo?.SensorConfiguration?.SeatCushionOrSeatBeltSensor == 1

        binding.etBrakeIntensity.setText("${sensorConfigInfo?.SensorConfiguration?.BrakeStrength}")
        binding.etBrakeDistance.setText("${sensorConfigInfo?.SensorConfiguration?.BrakeTravel}")
        // Stored values are hundredths, shown with two decimals and a point whatever the locale, so
        // that saving parses them back, e.g. 250 becomes "2.50". A null value formats as "null".
        var value:String = "%.2f".format(Locale.US, sensorConfigInfo?.SensorConfiguration?.AltitudeWarning?.div(100.0f))
        binding.etHeightWarn.setText(value)
        value = "%.2f".format(Locale.US, sensorConfigInfo?.SensorConfiguration?.AltitudeAlarm?.div(100.0f))
        binding.etHeightAlarm.setText(value)
        binding.etWeightSensorAddress.setText("${sensorConfigInfo?.SensorConfiguration?.WeightSensorADDR}")
        binding.etWeightCalibration.setText("${sensorConfigInfo?.SensorConfiguration?.WeighingCalibration}")
        binding.etOverloadAlarm.setText("${sensorConfigInfo?.SensorConfiguration?.OverloadAlarm}")
        binding.etOverloadWarn.setText("${sensorConfigInfo?.SensorConfiguration?.OverloadWarning}")
        value = "%.2f".format(Locale.US, sensorConfigInfo?.SensorConfiguration?.OcclusionDetectionDistance?.div(100.0f))
        binding.etShadeDetectDistance.setText(value)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshMacData(macInfo: MacInfo) {
        try{
            // Logs the received MAC data as JSON before filling the views.
            LogUtils.i("refreshMacData", GsonUtils.toJson(macInfo))
            // Any exception while filling is caught and ignored, so views set before the failing
            // line keep their new text and later ones keep the old.
            macInfo.Mac.let { mac ->
                binding.tvWlanSpeedSensorMac.setText(mac.speedmac)
                binding.tvWlanSafetyMac.setText(mac.beltmac)
                binding.etRadarIdConfig.setText("0")
                // Voltages arrive in hundredths, e.g. 1234 shows as "12.34". No Locale is passed,
                // so the decimal separator follows the device locale; these views are display only
                // and are never parsed.
                binding.tvThrottleManage1.setText("%.2f".format(mac.voltage1.toFloat()/100))
                binding.tvThrottleManage2.setText("%.2f".format(mac.voltage2.toFloat()/100))
            }
        }catch (e:Exception){
        }
    }

    @SuppressLint("SetTextI18n")
    private fun saveSystemSettingToRemote(speed: Int, safety: Int, learning: Int) {
        try {
            sensorConfigInfo?.SensorConfiguration?.UnlockTime = binding.etUnlockTime.text.toString().toInt()
            sensorConfigInfo?.SensorConfiguration?.WirelessSensorPairing = speed
            sensorConfigInfo?.SensorConfiguration?.WirelessSeatBeltPairing = safety
            sensorConfigInfo?.SensorConfiguration?.ThrottleLearning = learning
            sensorConfigInfo?.SensorConfiguration?.RadarIDConfiguration = binding.etRadarIdConfig.text.toString().toInt()


            sensorConfigInfo?.SensorConfiguration?.SeatCushionOrSeatBeltSensor = if (binding.scPedalSafetySensor.isChecked) 1 else 0
            sensorConfigInfo?.SensorConfiguration?.BrakeStrength = binding.etBrakeIntensity.text.toString().toInt()
            sensorConfigInfo?.SensorConfiguration?.BrakeTravel = binding.etBrakeDistance.text.toString().toInt()
            var tmpValue = binding.etHeightWarn.text.toString().toFloat()
            // Limit is in display units: 0 to 25.5 corresponds to 0 to 2550 hundredths.
            if(tmpValue < 0 || tmpValue > 25.5 ){
                showShortToast(getString(R.string.tv_setting_sensor_config_height_warning))
                return
            }
            // toBigDecimal goes through the float's decimal string, so 2.55 becomes exactly 255.
            // Multiplying the float by 100 could yield 254.99998 and truncate to 254. Extra digits
            // are truncated, e.g. 2.559 becomes 255.
            sensorConfigInfo?.SensorConfiguration?.AltitudeWarning = tmpValue.toBigDecimal().movePointRight(2).toInt()
            tmpValue = binding.etHeightAlarm.text.toString().toFloat()
            if(tmpValue < 0 || tmpValue > 25.5 ){
                showShortToast(getString(R.string.tv_setting_sensor_config_height_report))
                return
            }
            sensorConfigInfo?.SensorConfiguration?.AltitudeAlarm = tmpValue.toBigDecimal().movePointRight(2).toInt()
            sensorConfigInfo?.SensorConfiguration?.WeightSensorADDR = binding.etWeightSensorAddress.text.toString().toInt()
            sensorConfigInfo?.SensorConfiguration?.WeighingCalibration = binding.etWeightCalibration.text.toString().toInt()
            sensorConfigInfo?.SensorConfiguration?.OverloadWarning = binding.etOverloadWarn.text.toString().toInt()
            sensorConfigInfo?.SensorConfiguration?.OverloadAlarm = binding.etOverloadAlarm.text.toString().toInt()
            tmpValue = binding.etShadeDetectDistance.text.toString().toFloat()
            // Occlusion distance is limited to 0 to 2.55, i.e. 0 to 255 hundredths after scaling.
            if(tmpValue < 0 || tmpValue > 2.55 ){
                showShortToast(getString(R.string.tv_setting_sensor_config_Occlusion_distance))
                return
            }
            sensorConfigInfo?.SensorConfiguration?.OcclusionDetectionDistance = tmpValue.toBigDecimal().movePointRight(2).toInt()

            // The !! throws if SensorConfiguration is null; the catch block turns that into the
            // invalid-input toast. Unlock time must be 0 to 255.
            if (sensorConfigInfo?.SensorConfiguration?.UnlockTime!! < 0 || sensorConfigInfo?.SensorConfiguration?.UnlockTime!! > 255) {
                showShortToast(getString(R.string.tv_setting_sensor_config_Unlock_time))
                return
            }
            // Radar ID must be 0 to 10.
            if (sensorConfigInfo?.SensorConfiguration?.RadarIDConfiguration!! < 0 || sensorConfigInfo?.SensorConfiguration?.RadarIDConfiguration!! > 10) {
                showShortToast(getString(R.string.tv_setting_sensor_config_radar_range))
                return
            }
            // Brake strength and brake travel each must be 0 to 255.
            if (sensorConfigInfo?.SensorConfiguration?.BrakeStrength!! < 0 || sensorConfigInfo?.SensorConfiguration?.BrakeStrength!! > 255) {
                showShortToast(getString(R.string.tv_setting_sensor_config_brake_range))
                return
            }
            if (sensorConfigInfo?.SensorConfiguration?.BrakeTravel!! < 0 || sensorConfigInfo?.SensorConfiguration?.BrakeTravel!! > 255) {
                showShortToast(getString(R.string.tv_setting_sensor_config_brake_trip))
                return
            }
            // Weight sensor address must be 0 to 255.
            if (sensorConfigInfo?.SensorConfiguration?.WeightSensorADDR!! < 0 || sensorConfigInfo?.SensorConfiguration?.WeightSensorADDR!! > 255) {
                showShortToast(getString(R.string.tv_setting_sensor_config_weight_address))
                return
            }
            // Weighing calibration and overload warning allow up to 10000, overload alarm up to
            // 65535, all with a lower bound of 0.
            if (sensorConfigInfo?.SensorConfiguration?.WeighingCalibration!! < 0 || sensorConfigInfo?.SensorConfiguration?.WeighingCalibration!! > 10000) {
                showShortToast(getString(R.string.tv_setting_sensor_config_weight_range))
                return
            }
            if (sensorConfigInfo?.SensorConfiguration?.OverloadWarning!! < 0 || sensorConfigInfo?.SensorConfiguration?.OverloadWarning!! > 10000) {
                showShortToast(getString(R.string.tv_setting_sensor_config_overload_warning))
                return
            }
            if (sensorConfigInfo?.SensorConfiguration?.OverloadAlarm!! < 0 || sensorConfigInfo?.SensorConfiguration?.OverloadAlarm!! > 65535) {
                showShortToast(getString(R.string.tv_setting_sensor_config_overload_alarm))
                return
            }

            // Serializes the whole object, including the pairing flags just set and any fields the
            // form does not edit.
            val json = GsonFactory.getSingletonGson().toJson(sensorConfigInfo)

            // Cached before uploading, so the local copy is updated even if the upload later
            // fails.
            SPUtils.getInstance().put("SP_KEY_SensorConfiguration", json)

            uploadParam(json)
        } catch (e: Exception) {
            // Reached on unparseable input or a null configuration; shows one generic message with
            // no indication of which field failed.
            showShortToast(getString(R.string.tv_setting_collision_device_illegality))
        }
    }

    /**
     * Posts the serialized configuration as the JSON request body; feedback is only by toast.
     */
    private fun uploadParam(paramJson: String) {
        EasyHttp.post(this)
            .api(SetSensorConfigApi())
            .json(paramJson)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this@SettingSensorConfigActivity) {
                override fun onHttpSuccess(result: HttpData<String>) {
                    // A response with isRequestSuccess false shows its message.
                    if (result.isRequestSuccess) {
                        // After a successful upload, the MAC data is reloaded two seconds later so
                        // that any pairing or learning result can appear in the views.
                        ToastUtils.showShort(getString(R.string.tv_setting_collision_device_lssued_success))
                        Handler(Looper.getMainLooper()).postDelayed({
                            getMacParam()
                        }, 2000)
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    // A transport failure shows the throwable's message, which may be null.
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }
}
