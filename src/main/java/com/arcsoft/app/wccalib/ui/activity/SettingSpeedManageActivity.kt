/*
 * Loads, edits and uploads the speed management settings. On creation it requests the current
 * config, and the fetch callback stores it in speedManageInfo and calls refreshData to fill the
 * spinner and five text fields. Saving reads the fields back, range-checks them, writes them into
 * the same speedManageInfo object, caches its JSON locally and posts it with SetSpeedConfigApi.
 * speedManageInfo is the state shared by the fetch callback, refreshData and the save path, so a
 * save made before the fetch returns sends the default-constructed object.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivitySettingSpeedManageBinding
import com.arcsoft.app.wccalib.http.api.setting.GetSpeedConfigApi
import com.arcsoft.app.wccalib.http.api.setting.SetSpeedConfigApi
import com.arcsoft.app.wccalib.http.model.bean.setting.SpeedManagementInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.http.EasyHttp

//速度管理设置
class SettingSpeedManageActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView or initData touch any view.
     */
    private lateinit var binding: ActivitySettingSpeedManageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingSpeedManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners are attached before the fetch starts, so values set by refreshData are shown
        // with the handlers already in place.
        initView()
        initData()
    }

    private fun initView() {
        binding.btnSave.setOnClickListener {
            saveSystemSettingToRemote()
        }

        binding.spinnerSwitch.onItemSelectedListener = object:
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // spinnerSwitchValue mirrors the selected position as text, and saving reads the
                // unlock mode back from it; selecting the third entry writes "2".
                binding.spinnerSwitchValue.setText("${position}")
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    private fun initData() {
        getParam()
    }

    /**
     * Internal so the fetch callback can replace it, and it may become null if the server returns
     * no data.
     */
    internal var speedManageInfo: SpeedManagementInfo? = SpeedManagementInfo()
    private fun getParam() {
        EasyHttp.post(this)
            .api(GetSpeedConfigApi())
            .tag(this)
            .request(SettingSpeedManageGetParamCallback(this))
    }

    internal fun refreshData() {
        // UnlockMode is used directly as the spinner index.
        speedManageInfo?.SpeedManagement?.UnlockMode?.let {
            binding.spinnerSwitch.setSelection(it)
        }


        // If the chain is null, toString gives the text "null", which later fails to parse on save
        // and triggers the invalid-input toast.
        binding.etSpeedDriveCarWarn.setText(speedManageInfo?.SpeedManagement?.DrivingReminder.toString())

        binding.etSpeedOverTip.setText(speedManageInfo?.SpeedManagement?.OverSpeedReminder.toString())

        binding.etSpeedOverWarn.setText(speedManageInfo?.SpeedManagement?.OVERSPEED.toString())

        binding.etLockTime.setText(speedManageInfo?.SpeedManagement?.LockTime.toString())

        binding.etAreaLimitSpeed.setText(speedManageInfo?.SpeedManagement?.RegionalLimit.toString())

    }





    private fun saveSystemSettingToRemote() {
        /*
        在 Kotlin 中，使用 toInt() 函数将字符串转换为整数。如果字符串不能转换为整数，toInt() 函数将抛出
        NumberFormatException 异常。
         */
        val unlockMode = binding.spinnerSwitchValue.text.toString().toInt()
        // Stored before validation, so it is kept on the object even if the checks below reject
        // the input.
        speedManageInfo?.SpeedManagement?.UnlockMode = unlockMode

        // Both out-of-range values and unparsable text such as an empty field end at the same
        // toast; the four speed fields must be 0 to 255 and lock time 0 to 60, so a lock time of
        // 61 is rejected and 60 is accepted.
        try {
            //数值格式异常，非法
            if ( binding.etSpeedDriveCarWarn.text.toString().toInt() > 255 ||
                binding.etSpeedOverTip.text.toString().toInt() > 255 ||
                binding.etSpeedOverWarn.text.toString().toInt() > 255 ||
                binding.etAreaLimitSpeed.text.toString().toInt() > 255 ||
                binding.etLockTime.text.toString().toInt() > 60 ||

                binding.etSpeedDriveCarWarn.text.toString().toInt() < 0 ||
                binding.etSpeedOverTip.text.toString().toInt() < 0 ||
                binding.etSpeedOverWarn.text.toString().toInt() < 0 ||
                binding.etAreaLimitSpeed.text.toString().toInt() < 0 ||
                binding.etLockTime.text.toString().toInt() < 0

                    ) {
                showShortToast(getString(R.string.tv_setting_collision_device_illegality))
                return
            }
        }catch (e:Exception){
            showShortToast(getString(R.string.tv_setting_collision_device_illegality))
            return
        }


        // These fields were parsed and range-checked just above.
        speedManageInfo?.SpeedManagement?.DrivingReminder = binding.etSpeedDriveCarWarn.text.toString().toInt()

        speedManageInfo?.SpeedManagement?.OverSpeedReminder = binding.etSpeedOverTip.text.toString().toInt()

        speedManageInfo?.SpeedManagement?.OVERSPEED = binding.etSpeedOverWarn.text.toString().toInt()

        speedManageInfo?.SpeedManagement?.LockTime = binding.etLockTime.text.toString().toInt()

        speedManageInfo?.SpeedManagement?.RegionalLimit = binding.etAreaLimitSpeed.text.toString().toInt()

        speedManageInfo?.SpeedManagement?.UnlockMode = speedManageInfo?.SpeedManagement?.UnlockMode!!


        // The whole object is serialized, including any fields this screen does not edit.
        val paramJson = GsonUtils.toJson(speedManageInfo)
        // The local copy is written before the upload, so it holds the new values even when the
        // upload fails.
        SPUtils.getInstance().put("SP_KEY_SpeedManagement", paramJson)
        LogUtils.i("保存参数为:" + paramJson)

        uploadParam(paramJson)
    }

    /**
     * The JSON is sent as the request body; the outcome is reported only by the upload callback.
     */
    private fun uploadParam(paramJson: String) {
        EasyHttp.post(this)
            .api(SetSpeedConfigApi())
            .json(paramJson)
            .tag(this)
            .request(SettingSpeedManageUploadParamCallback(this))
    }

}
