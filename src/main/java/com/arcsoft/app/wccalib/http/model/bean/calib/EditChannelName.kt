package com.arcsoft.app.wccalib.http.model.bean.calib

/**
 * 描述：编辑通道名称
 */
data class EditChannelName(
        var chnl:Chnl? = null
)
