/*
 * Wraps one SpeedManagement in a single field, defaulting to a new instance for each wrapper
 * constructed.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class SpeedManagementInfo(
    var SpeedManagement: SpeedManagement = SpeedManagement(),
)
