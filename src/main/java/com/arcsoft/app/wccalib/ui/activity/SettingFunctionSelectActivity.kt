/*
 * Shows a settings screen that loads the current function-selection record and the DMS feature
 * flags from the server, mirrors them onto radio buttons, switches and spinners, and sends edited
 * values back. onCreate inflates the binding, wires listeners, then starts two independent POST
 * requests; the function-selection response is stored in funcSelectInfo and rendered by
 * refreshData. The Save button reads the controls back into that same object, caches its JSON with
 * SPUtils and uploads it. Each spinner listener copies its selected position into a companion text
 * view, and saving parses those views rather than querying the spinners.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivitySettingFunctionSelectBinding
import com.arcsoft.app.wccalib.http.api.calib.GetDmsFunApi
import com.arcsoft.app.wccalib.http.api.setting.GetFuncSelectApi
import com.arcsoft.app.wccalib.http.api.setting.SetFuncSelectApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.calib.DMSFunInfo
import com.arcsoft.app.wccalib.http.model.bean.calib.DmsFun
import com.arcsoft.app.wccalib.http.model.bean.setting.FunctionSelectionInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy

class SettingFunctionSelectActivity : BaseActivity() {
    lateinit var binding: ActivitySettingFunctionSelectBinding
    /**
     * Holds the DMS section of the last successful GetDmsFunApi response; only its Face flag is
     * read, to pre-check the face-function switch.
     */
    var dmsFun: DmsFun? = null
    /**
     * Starts as an empty FunctionSelectionInfo so Save has an object before the fetch returns;
     * getParam replaces it with the server data, and if that data or its FunctionSelection is
     * null, the safe calls in saveSystemSettingToRemote skip every assignment.
     */
    var funcSelectInfo: FunctionSelectionInfo? = FunctionSelectionInfo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingFunctionSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs before initData so the spinner listeners are already attached when
        // refreshData calls setSelection, letting them copy the loaded positions into the value
        // fields.
        initView()
        initData()
    }

    private fun initView() {
        binding.btnSave.setOnClickListener {
            saveSystemSettingToRemote()
        }


        binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // The position is stored as text because saveSystemSettingToRemote parses this
                // field with toInt to get SpeedLimitMode, so selecting the third entry (position
                // 2) saves SpeedLimitMode = 2.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // 处理选择项的代码
                    binding.spinnerSpeedModeValue.setText("" + position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        binding.spinnerSpeedType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Same pattern as the speed-mode spinner; this text becomes SpeedMeasurement on
                // save.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // 处理选择项的代码
                    binding.spinnerSpeedTypeValue.setText("" + position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        binding.spinnerReverseMode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Same pattern again; this text becomes ReMode on save.
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // 处理选择项的代码
                    binding.spinnerReverseModeValue.setText("" + position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun initData() {
        // The two requests are independent and their responses may arrive in either order; neither
        // callback reads the other's result.
        getDmsFun()
        getParam()
    }


    private fun getDmsFun() {
        EasyHttp.post(this@SettingFunctionSelectActivity)
            .api(GetDmsFunApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<DMSFunInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<DMSFunInfo>) {
                    // The switch is only ever set to checked here; on a failed request, or when
                    // Face is not true, it keeps whatever state it already has.
                    if (result.isRequestSuccess) {
                        dmsFun = result.data?.DMS
                        if (dmsFun != null && dmsFun?.Face == true) {
                            binding.scFaceFunction.setChecked(true)
                        }
                    }
                }

                override fun onHttpFail(throwable: Throwable) {
                    LogUtils.e("getDmsFun:" + throwable.message)
                }
            })
    }

    private fun getParam() {
        EasyHttp.post(this)
            .api(GetFuncSelectApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<FunctionSelectionInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<FunctionSelectionInfo>) {
                    if (result.isRequestSuccess) {
                        // Replaces the default object, so later saves modify and resend the
                        // server's record, including fields this screen does not display.
                        funcSelectInfo = result.getData()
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

    /**
     * Maps stored integers onto controls: switches are checked when their field is 0, and each
     * radio pair is checked by value, e.g. Language 1 checks Chinese and SoundSelection 1 checks
     * the person voice. If functionSelection is null, every comparison is false, so all these
     * controls are unchecked and the spinners are left unchanged.
     */
    fun refreshData() {
        val rbEnglish = binding.rbEnglish
        val rbChinese = binding.rbChinese
        val rbTipVoicePerson = binding.rbTipVoicePerson
        val rbTipVoiceMusic = binding.rbTipVoiceMusic
        val rbSensorHeightLeft = binding.rbSensorHeightDirectionLeft
        val rbSensorHeightRight = binding.rbSensorHeightDirectionRight
        val rbSensorSpeedLeft = binding.rbSensorSpeedDirectionLeft
        val rbSensorSpeedRight = binding.rbSensorSpeedDirectionRight


        val functionSelection = funcSelectInfo?.FunctionSelection
        rbEnglish.isChecked = functionSelection?.Language == 0
        rbChinese.isChecked = functionSelection?.Language == 1
        rbTipVoicePerson.isChecked = functionSelection?.SoundSelection == 1
        rbTipVoiceMusic.isChecked = functionSelection?.SoundSelection == 0
        rbSensorHeightLeft.isChecked = functionSelection?.HeightLimitSensor == 0
        rbSensorHeightRight.isChecked = functionSelection?.HeightLimitSensor == 1
        rbSensorSpeedLeft.isChecked = functionSelection?.SpeedSensor == 0
        rbSensorSpeedRight.isChecked = functionSelection?.SpeedSensor == 1
        // Spinner positions are the stored integers themselves, e.g. SpeedLimitMode 1 selects the
        // second entry.
        functionSelection?.let { binding.spinner.setSelection(it.SpeedLimitMode) }
        functionSelection?.let { binding.spinnerSpeedType.setSelection(it.SpeedMeasurement) }
        functionSelection?.let { binding.spinnerReverseMode.setSelection(it.ReMode) }
        binding.scSpeedLimit.isChecked = functionSelection?.SpeedLimitedSwitch == 0
        binding.scAuthLogin.isChecked = functionSelection?.AuthorizedLogin == 0
        binding.scReverseVoice.isChecked = functionSelection?.ReverseVoice == 0
        binding.scThrottleControl.isChecked = functionSelection?.ThrottleControl == 0
        binding.scSafeBeltDetect.isChecked = functionSelection?.SeatBeltFunc == 0
        binding.scSafeBeltControl.isChecked = functionSelection?.SeatBeltControl == 0
        binding.scDriverAbort.isChecked = functionSelection?.OffPosControl == 0
        binding.scSeatDetect.isChecked = functionSelection?.SeatDetection == 0
    }


    /**
     * Inverse of refreshData: a checked switch writes 0 and an unchecked one writes 1, e.g.
     * scSpeedLimit checked gives SpeedLimitedSwitch = 0. Radio pairs test one button only, so
     * Language becomes 0 whenever Chinese is not checked.
     */
    private fun saveSystemSettingToRemote() {
        funcSelectInfo?.FunctionSelection?.Language = if (binding.rbChinese.isChecked) 1 else 0
        funcSelectInfo?.FunctionSelection?.SoundSelection =
            if (binding.rbTipVoicePerson.isChecked) 1 else 0

        funcSelectInfo?.FunctionSelection?.HeightLimitSensor =
            if (binding.rbSensorHeightDirectionLeft.isChecked) 0 else 1


        funcSelectInfo?.FunctionSelection?.SpeedSensor =
            if (binding.rbSensorSpeedDirectionLeft.isChecked) 0 else 1

        // Reads the position text written by the spinner listener, not the spinner itself.
        val speedMode = binding.spinnerSpeedModeValue.text.toString().toInt()
        funcSelectInfo?.FunctionSelection?.SpeedLimitMode = speedMode

        val speedMeasurement = binding.spinnerSpeedTypeValue.text.toString().toInt()
        funcSelectInfo?.FunctionSelection?.SpeedMeasurement = speedMeasurement

        val reMode = binding.spinnerReverseModeValue.text.toString().toInt()
        funcSelectInfo?.FunctionSelection?.ReMode = reMode

        funcSelectInfo?.FunctionSelection?.SpeedLimitedSwitch =
            if (binding.scSpeedLimit.isChecked) 0 else 1

        funcSelectInfo?.FunctionSelection?.AuthorizedLogin =
            if (binding.scAuthLogin.isChecked) 0 else 1
        funcSelectInfo?.FunctionSelection?.ReverseVoice =
            if (binding.scReverseVoice.isChecked) 0 else 1

        // FRFunc uses the opposite convention from the other switches (checked writes 1), matching
        // the DMS Face flag that set this switch; refreshData does not read FRFunc.
        funcSelectInfo?.FunctionSelection?.FRFunc = if (binding.scFaceFunction.isChecked) 1 else 0
        funcSelectInfo?.FunctionSelection?.ThrottleControl =
            if (binding.scThrottleControl.isChecked) 0 else 1
        funcSelectInfo?.FunctionSelection?.SeatBeltFunc =
            if (binding.scSafeBeltDetect.isChecked) 0 else 1
        funcSelectInfo?.FunctionSelection?.SeatBeltControl =
            if (binding.scSafeBeltControl.isChecked) 0 else 1
        funcSelectInfo?.FunctionSelection?.OffPosControl =
            if (binding.scDriverAbort.isChecked) 0 else 1
        funcSelectInfo?.FunctionSelection?.SeatDetection =
            if (binding.scSeatDetect.isChecked) 0 else 1

        // Serializes the whole object, and the result is cached under the preference key before
        // the upload starts, so the cache is updated even if the upload later fails.
        val param = GsonFactory.getSingletonGson().toJson(funcSelectInfo)
        SPUtils.getInstance().put("SP_KEY_FunctionSelection", param)

        LogUtils.i("保存参数为:$param")

        uploadParam(param)
    }

    /**
     * Sends the prepared JSON string as the request body; the response data is typed as a plain
     * String and is not read.
     */
    private fun uploadParam(paramJson: String) {
        EasyHttp.post(this)
            .api(SetFuncSelectApi())
            .json(paramJson)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                override fun onHttpSuccess(result: HttpData<String>) {
                    if (result.isRequestSuccess) {
                        ToastUtils.showShort(getString(R.string.tv_setting_collision_device_lssued_success))
                    } else {
                        // On a rejected request the full response is logged as JSON before the
                        // server message is shown.
                        LogUtils.i("参数下发失败:" + GsonUtils.toJson(result))
                        ToastUtils.showShort(result.msg)
                    }
                }

                // Transport-level failures only show the exception message; nothing is retried and
                // the local cache keeps the new values.
                override fun onHttpFail(throwable: Throwable?) {
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }

}
