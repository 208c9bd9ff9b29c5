/*
 * Wraps one Carinf in the carinf property, defaulting to a fresh default instance.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class CarInfo(
    var carinf: Carinf = Carinf()
)
