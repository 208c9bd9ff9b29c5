/*
 * Holds a flat set of mutable integer sensor settings. Every field has a default, so a no-argument
 * instance is already fully populated and callers can change single values in place.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

/**
 * The defaults are zero except for the two brake fields at 200, occlusion detection distance at
 * 150 and unlock time at 20.
 */
data class SensorConfiguration(
    var AltitudeAlarm: Int = 0,
    var AltitudeWarning: Int = 0,
    var BrakeStrength: Int = 200,
    var BrakeTravel: Int = 200,
    var OcclusionDetectionDistance: Int = 150,
    var OverloadAlarm: Int = 0,
    var OverloadWarning: Int = 0,
    var RadarIDConfiguration: Int = 0,
    var SeatCushionOrSeatBeltSensor: Int = 0,
    var ThrottleLearning: Int = 0,
    var UnlockTime: Int = 20,
    var WeighingCalibration: Int = 0,
    var WeightSensorADDR: Int = 0,
    var WirelessSeatBeltPairing: Int = 0,
    var WirelessSensorPairing: Int = 0
)
