/*
 * Holds mutable integer speed settings; a no-argument instance gets 255 for DrivingReminder,
 * OVERSPEED and OverSpeedReminder, 60 for LockTime, and zero otherwise.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class SpeedManagement(
    var DrivingReminder: Int = 255,
    var LockTime: Int = 60,
    var OVERSPEED: Int = 255,
    var OverSpeedReminder: Int = 255,
    var UnlockMode: Int = 0,
    var RegionalLimit: Int = 0
)
