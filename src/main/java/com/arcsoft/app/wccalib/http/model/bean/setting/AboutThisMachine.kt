/*
 * Mutable record of a model string, version strings, integer fields and an SD boolean, all
 * defaulted so it needs no constructor arguments.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class AboutThisMachine(
    var Model: String = "SF422-00000",
    var FourG: Int = 0,
    var GPS: Int = 0,
    var MCUsub1: String = "",
    var MCUsub2: String = "",
    var Reboot: Int = 0,
    var SD: Boolean = true,
    var SIM: Int = 0,
    var SoftUp: Int = 0,
    var SoftwareVersion: String = "",
    var WEB: Int = 0,
    var algo: String = "",
    var HardwareVersion: String = "",
    var code: String = ""
)
