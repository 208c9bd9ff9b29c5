/*
 * Wraps one AboutThisMachine in a same-named property, defaulting to a fresh default instance.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class AboutThisMachineInfo(
    var AboutThisMachine: AboutThisMachine = AboutThisMachine()
)
