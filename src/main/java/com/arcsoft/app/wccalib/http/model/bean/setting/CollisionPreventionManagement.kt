/*
 * Mutable record of integer settings named as zone distances, speed limits and a vehicle width,
 * all defaulted; only SpeedUnit is read-only after construction.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class CollisionPreventionManagement(
    var BrakingZoneDistance: Int = 500,
    var BrakingZoneSpeedLimit: Int = 0,
    var PromptAreaDistance: Int = 100,
    var SecondaryProbeSensingDistance: Int = 200,
    var SpeedLimitArea: Int = 0,
    val SpeedUnit: Int = 1,
    var VehicleWidth: Int = 130,
    var WarningZoneDistance: Int = 300,
    var WarningZoneSpeedLimit: Int = 0
)
