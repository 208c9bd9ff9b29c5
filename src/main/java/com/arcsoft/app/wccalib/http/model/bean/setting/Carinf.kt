/*
 * Pairs a license string with an integer status, both defaulted so no constructor arguments are
 * needed.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class Carinf(
    var license: String = "25541",
    var status: Int = 0
)
