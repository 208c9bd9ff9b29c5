/*
 * Holds device settings as string fields, each with a default, so an instance can be built naming
 * only the settings being sent.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class DeviceSettingParam(
    var dmsFunInfo: String = "",
    var bsdCalibLine1: String = "",
    var bsdCalibLine2: String = "",
    var bsdCalibLine3: String = "",
    var bsdCalibLine4: String = "",
    var systemSet: String = "",
    var FunctionSelection: String = "",
    var SpeedManagement: String = "",
    var CollisionPreventionManagement: String = "",
    var SensorConfiguration: String = ""
)
