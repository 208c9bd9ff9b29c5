/*
 * Loads collision-avoidance settings from the server, shows them in editable fields, and sends the
 * user's edited values back. On create, the screen wires the save button and then fetches the
 * settings. A successful fetch replaces collPreInfo and fills the fields from it. Save parses
 * every field and range-checks the values. It then writes them into collPreInfo, serializes the
 * whole object to JSON, stores that JSON in SPUtils, and posts it to the server. collPreInfo is
 * the one piece of state that the fetch, the display and the save all share.
 */
package com.arcsoft.app.wccalib.ui.activity

import android.os.Bundle
import com.arcsoft.app.wccalib.R
import com.arcsoft.app.wccalib.base.BaseActivity
import com.arcsoft.app.wccalib.databinding.ActivitySettingCollisionAvoidanceManageBinding
import com.arcsoft.app.wccalib.http.api.setting.GetCollAvoApi
import com.arcsoft.app.wccalib.http.api.setting.SetCollAvoApi
import com.arcsoft.app.wccalib.http.model.bean.HttpData
import com.arcsoft.app.wccalib.http.model.bean.setting.CollisionPreventionManagementInfo
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallbackProxy
import java.util.Locale

class SettingCollisionAvoActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingCollisionAvoidanceManageBinding

    /**
     * Starts as an empty instance so the screen has an object before the fetch returns. A
     * successful fetch overwrites it with the server's data, which may be null.
     */
    internal var collPreInfo: CollisionPreventionManagementInfo? = CollisionPreventionManagementInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initData run, because both of them reach the
        // views through it.
        binding = ActivitySettingCollisionAvoidanceManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener is wired before the fetch. A save tapped before the response arrives writes
        // into the default instance.
        initView()
        initData()
    }


    private fun initView() {
        binding.btnSave.setOnClickListener {
            saveSystemSettingToRemote()
        }
    }

    private fun initData() {
        getParam()
    }

    private fun getParam() {
        EasyHttp.post(this)
            .api(GetCollAvoApi())
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<CollisionPreventionManagementInfo>>(this) {
                override fun onHttpSuccess(result: HttpData<CollisionPreventionManagementInfo>) {
                    if (result.isRequestSuccess) {
                        // If data is null, the display shows no usable numbers. A later save then
                        // fails to parse them and shows the illegality toast.
                        collPreInfo = result.data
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

    // Distances are stored in hundredths and shown with two decimals and a point whatever the
    // locale, so that saving parses them back
    internal fun refreshData() {
        // Example: a stored PromptAreaDistance of 150 is divided by 100 and shows as 1.50.
        binding.etCollisionTipDistance.setText(String.format(Locale.US, "%.2f", collPreInfo?.CollisionPreventionManagement?.PromptAreaDistance?.div(100f)))
        binding.etCollisionWarnDistance.setText(String.format(Locale.US, "%.2f", collPreInfo?.CollisionPreventionManagement?.WarningZoneDistance?.div(100f)))
        binding.etCollisionBrakeDistance.setText(String.format(Locale.US, "%.2f", collPreInfo?.CollisionPreventionManagement?.BrakingZoneDistance?.div(100f)))
        binding.etCollisionVehicleWidth.setText(String.format(Locale.US, "%.2f", collPreInfo?.CollisionPreventionManagement?.VehicleWidth?.div(100f)))
        binding.etCollisionSubDistance.setText(String.format(Locale.US, "%.2f", collPreInfo?.CollisionPreventionManagement?.SecondaryProbeSensingDistance?.div(100f)))
        // Speed limits are stored as whole units and shown without scaling.
        binding.etCollisionTipSpeedLimit.setText(collPreInfo?.CollisionPreventionManagement?.SpeedLimitArea?.toString())
        binding.etCollisionWarnSpeedLimit.setText(collPreInfo?.CollisionPreventionManagement?.WarningZoneSpeedLimit?.toString())
        binding.etCollisionBreakSpeedLimit.setText(collPreInfo?.CollisionPreventionManagement?.BrakingZoneSpeedLimit?.toString())
    }

    private fun saveSystemSettingToRemote() {
        try {
            // Example: "1.5" becomes 1.5f, then BigDecimal 1.5, and movePointRight(2) gives 150.
            // Passing through the float's decimal text keeps 1.5 exact. Digits past the second
            // decimal are dropped by toInt, so "1.239" becomes 123.
            val promptAreaDistance = binding.etCollisionTipDistance.text.toString().toFloat().toBigDecimal().movePointRight(2).toInt()
            val warningZoneDistance = binding.etCollisionWarnDistance.text.toString().toFloat().toBigDecimal().movePointRight(2).toInt()
            val brakingZoneDistance = binding.etCollisionBrakeDistance.text.toString().toFloat().toBigDecimal().movePointRight(2).toInt()
            val vehicleWidth = binding.etCollisionVehicleWidth.text.toString().toFloat().toBigDecimal().movePointRight(2).toInt()
            val secondaryProbeSensingDistance = binding.etCollisionSubDistance.text.toString().toFloat().toBigDecimal().movePointRight(2).toInt()
            // Empty or non-integer text throws NumberFormatException here, which the catch below
            // turns into the illegality toast.
            val speedLimitArea = binding.etCollisionTipSpeedLimit.text.toString().toInt()
            val warningZoneSpeedLimit = binding.etCollisionWarnSpeedLimit.text.toString().toInt()
            val brakingZoneSpeedLimit = binding.etCollisionBreakSpeedLimit.text.toString().toInt()
            // Distances must fit 0..2550 (hundredths), speed limits 0..255
            if (promptAreaDistance > 2550 || warningZoneDistance > 2550 || brakingZoneDistance > 2550 || vehicleWidth > 2550 || secondaryProbeSensingDistance > 2550
                || speedLimitArea > 255 || warningZoneSpeedLimit > 255 || brakingZoneSpeedLimit > 255) {
                showShortToast(getString(R.string.tv_setting_collision_device_illegality))
                return
            } else {
                // This is the lower bound of the range. Example: "-0.5" becomes -50 and is
                // rejected here.
                if (promptAreaDistance >= 0 && warningZoneDistance >= 0 && brakingZoneDistance >= 0 && vehicleWidth >= 0 && secondaryProbeSensingDistance >= 0
                    && speedLimitArea >= 0 && warningZoneSpeedLimit >= 0 && brakingZoneSpeedLimit >= 0) {
                    // Because these are safe calls, nothing is written when collPreInfo or its
                    // CollisionPreventionManagement is null. In that case the object is serialized
                    // as it stands.
                    collPreInfo?.CollisionPreventionManagement?.PromptAreaDistance = promptAreaDistance
                    collPreInfo?.CollisionPreventionManagement?.WarningZoneDistance = warningZoneDistance
                    collPreInfo?.CollisionPreventionManagement?.BrakingZoneDistance = brakingZoneDistance
                    collPreInfo?.CollisionPreventionManagement?.VehicleWidth = vehicleWidth
                    collPreInfo?.CollisionPreventionManagement?.SecondaryProbeSensingDistance = secondaryProbeSensingDistance
                    collPreInfo?.CollisionPreventionManagement?.SpeedLimitArea = speedLimitArea
                    collPreInfo?.CollisionPreventionManagement?.WarningZoneSpeedLimit = warningZoneSpeedLimit
                    collPreInfo?.CollisionPreventionManagement?.BrakingZoneSpeedLimit = brakingZoneSpeedLimit
                } else {
                    showShortToast(getString(R.string.tv_setting_collision_device_illegality))
                    return
                }
            }
            // The whole object is serialized, including any members this screen does not edit, so
            // those go out with the server's values.
            val collisionPreventionManagement = GsonFactory.getSingletonGson().toJson(collPreInfo)
            // The JSON is stored locally before the upload. The stored copy therefore holds the
            // entered values whether or not the upload succeeds.
            SPUtils.getInstance().put("SP_KEY_CollisionPreventionManagement", collisionPreventionManagement)
            uploadParam(collisionPreventionManagement)
        } catch (e: Exception) {
            // Any exception in the block shows this same toast. That covers parse errors and
            // anything thrown while serializing, storing or starting the upload.
            showShortToast(getString(R.string.tv_setting_collision_device_illegality))
        }
    }

    /**
     * Posts the serialized settings as the JSON request body. The reply is read as an HttpData
     * wrapping a String.
     */
    private fun uploadParam(paramJson: String) {
        EasyHttp.post(this)
            .api(SetCollAvoApi())
            .json(paramJson)
            .tag(this)
            .request(object : HttpCallbackProxy<HttpData<String>>(this) {
                override fun onHttpSuccess(result: HttpData<String>) {
                    // A response that reports failure shows its message; transport errors reach
                    // onHttpFail.
                    if (result.isRequestSuccess) {
                        // Confirms that the server accepted the new settings.
                        ToastUtils.showShort(getString(R.string.tv_setting_collision_device_lssued_success))
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    // Shows the throwable's message, which may be null.
                    ToastUtils.showShort(throwable?.message)
                }
            })
    }
}
