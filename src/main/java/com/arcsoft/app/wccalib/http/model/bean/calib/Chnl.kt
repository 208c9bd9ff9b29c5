package com.arcsoft.app.wccalib.http.model.bean.calib

/**
 * 描述：通道名称
 */
data class Chnl(
        var BSD0: String = "",
        var BSD1: String = "",
        var BSD2: String = "",
        var BSD3: String = "",
        var DMS: String = ""
)
