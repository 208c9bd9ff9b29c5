package com.arcsoft.app.wccalib.http.model.bean.calib

/**
 * 描述：DMS功能信息
 */
data class DMSFunInfo(
        var DMS: DmsFun = DmsFun()
)
