package com.arcsoft.app.wccalib.http.model.bean.calib

/**
 * 描述：DMS功能开关
 */
data class DmsFun(
        var Switch: Boolean = true,
        var Blocking: Boolean = true,
        var CloseEye: Boolean = false,
        var Divert: Boolean = false,
        var DriverOff: Boolean = false,
        var Face: Boolean = false,
        var Obstruction: Boolean = false,
        var Smoke: Boolean = false,
        var Blue:Boolean = false,
        var HatWear:Boolean = false,
        var MidWayStatus:Boolean = false,
        var MidWayValue:Int = 0
)
