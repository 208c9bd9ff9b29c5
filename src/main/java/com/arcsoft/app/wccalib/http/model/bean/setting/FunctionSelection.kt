/*
 * Holds seventeen integer settings as mutable properties, each defaulting to 0 or 1, so an
 * instance can be built with no arguments and then changed one field at a time.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class FunctionSelection(
    var Language: Int =0,
    var SoundSelection: Int = 1,
    var HeightLimitSensor: Int = 0,
    var SpeedSensor: Int = 0,
    var SpeedLimitMode: Int = 0,
    var SpeedMeasurement: Int = 0,
    var ReMode: Int = 1,
    var FRFunc: Int = 1,
    var SpeedLimitedSwitch: Int = 1,
    var AuthorizedLogin: Int = 1,
    var ReverseVoice: Int = 0,
    var ThrottleControl: Int = 1,
    var SeatBeltFunc: Int = 0,
    var SeatBeltControl: Int = 1,
    var OffPosControl: Int = 1,
    var SeatDetection: Int = 1,
    var SeatControl: Int =0
)
