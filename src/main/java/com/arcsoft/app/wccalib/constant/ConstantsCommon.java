package com.arcsoft.app.wccalib.constant;

/**
 * Key strings for settings saved in SharedPreferences.
 */
public final class ConstantsCommon {
    ///禁止外部初始化
    private ConstantsCommon() {
    }

    /**
     * 设置界面 关于本机, 车辆信息, 系统设置, sp存储的key
     */
    public static final String SP_KEY_AboutThisMachine = "SP_KEY_AboutThisMachine";
    /**
     * The string value is the stored key itself. Changing it leaves data saved under the old key
     * unreachable.
     */
    public static final String SP_KEY_carinf = "SP_KEY_carinf";
    public static final String SP_KEY_systemSet = "SP_KEY_systemSet";

    /**
     * 设置界面 功能选择, sp存储的key
     */
    public static final String SP_KEY_FunctionSelection = "SP_KEY_FunctionSelection";


    /**
     * 设置界面 传感器配置, sp存储的key
     */
    public static final String SP_KEY_SensorConfiguration = "SP_KEY_SensorConfiguration";
    /**
     * 设置界面 防撞管理, sp存储的key
     */
    public static final String SP_KEY_CollisionPreventionManagement = "SP_KEY_CollisionPreventionManagement";
    /**
     * 设置界面 速度管理, sp存储的key
     */
    public static final String SP_KEY_SpeedManagement = "SP_KEY_SpeedManagement";

    /* 设备通道名称, sp存储的key */
    public static final String SP_KEY_DEVICE_CHANNEL_NAME = "SP_KEY_DEVICE_CHANNEL_NAME";

    /* 防止按钮重复点击的最大时间间隔 */
    public static final int BUTTON_DOUBLE_CLICK_TIME = 500;

}
