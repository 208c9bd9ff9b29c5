/*
 * Wraps one SensorConfiguration in a single field; the default builds a new all-default instance
 * for each wrapper constructed.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class SensorConfigurationInfo(
    var SensorConfiguration: SensorConfiguration = SensorConfiguration(),
)
