package com.arcsoft.app.wccalib.http.model.bean.setting

/**
 * 系统设置
 */
data class SystemSet(
    var APNConfig: String = "",   //APN配置
    var ClearSignal: Int = 0,  //清除信号的默认值为0
    var ConfigInput: Int = 0,  //配置输入的默认值为0
    var ConfigOutput: Int = 0,  //配置输出的默认值为0
    var Debug: String = "",    //调试，默认为空字符串
    var VolumeLevel: Int = 0,  //音量等级
    var WheelDiameter: Int = 0  //轮径
)
