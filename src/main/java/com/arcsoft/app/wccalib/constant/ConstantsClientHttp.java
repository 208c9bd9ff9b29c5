/*
 * Holds the HTTP endpoints the app talks to: a base URL for the device server, a second base URL
 * for another server that already includes a path prefix, the success status code, and the request
 * paths. Each path begins with a slash, so it can follow a base URL directly. URL_DICTIONARY also
 * ends with a slash, so anything appended to it becomes a further path segment. Several names
 * share one path, such as the radar and security parameter pairs and URL_RADAR with
 * URL_CLEAR_RECORD, so requests made through either name reach the same endpoint. The private
 * constructor keeps the class from being instantiated.
 */
package com.arcsoft.app.wccalib.constant;

/**
 * 客户端的网络请求字符串常量
 */
public final class ConstantsClientHttp {
    /// 设备服务器的 URL
    public static final String HTTP_CLIENT_URL_HOST = "http://192.168.110.1:8888";

    /**
     * 请求成功的Code
     */
    public static final int HTTP_OK_200 = 200;

    /*
     * -------------------------------------------------------------------------------------------
     * ------------------------------系统 start------------------------------------------------
     * -------------------------------------------------------------------------------------------
     */
    /* 字典列表 */
    public static final String URL_DICTIONARY = "/system/dict/data/type/";
    /*
     * -------------------------------------------------------------------------------------------
     * ------------------------------系统 end-------------------------------------------------
     * -------------------------------------------------------------------------------------------
     */

    /*
     * -------------------------------------------------------------------------------------------
     * ------------------------------叉车接口合集 start------------------------------------------------
     * -------------------------------------------------------------------------------------------
     */
    /* 获取叉车列表 */
    public static final String URL_FORKLIFT_RECORDS = "/forklift/records";

    /* 设置 / 获取参数信息 */
    public static final String URL_SET_RADAR = "/SetParameterinfo";
    /**
     * Same path as URL_SET_RADAR. The two are separate constants, so editing one leaves the other
     * unchanged, and both must be edited together to keep them the same.
     */
    public static final String URL_SET_SECURITY_PARAMETER = "/SetParameterinfo";
    /**
     * Shares its path with URL_GET_SECURITY_PARAMETER below, in the same way as the set pair
     * above.
     */
    public static final String URL_GET_RADAR = "/GetParameterinfo";
    public static final String URL_GET_SECURITY_PARAMETER = "/GetParameterinfo";

    // 设置 机器配置
    public static final String URL_SET_MACHINE_CONFIG = "/SetMachineConfig";
    // 获取 机器配置
    public static final String URL_GET_MACHINE_CONFIG = "/GetMachineConfig";

    // 设置 传感器配置
    public static final String URL_SET_SENSOR_CONFIG = "/SetSensorConfig";
    // 获取 传感器配置
    public static final String URL_GET_SENSOR_CONFIG = "/GetSensorConfig";

    // 设置 速度管理配置
    public static final String URL_SET_SPEED_CONFIG = "/SetSpeedConfig";
    // 获取 速度管理配置
    public static final String URL_GET_SPEED_CONFIG = "/GetSpeedConfig";

    // 设置 车辆配置
    public static final String URL_SET_CAR_CONFIG = "/SetCarConfig";
    // 获取 车辆配置
    public static final String URL_GET_CAR_CONFIG = "/GetCarConfig";

    // 设置 系统配置
    public static final String URL_SET_SYSTEM_CONFIG = "/SetSystemConfig";
    // 获取 系统配置
    public static final String URL_GET_SYSTEM_CONFIG = "/GetSystemConfig";

    // 设置 功能选择配置
    public static final String URL_SET_FUNC_CONFIG = "/SetFuncConfig";
    // 获取 功能选择配置
    public static final String URL_GET_FUNC_CONFIG = "/GetFuncConfig";

    // 设置 防撞管理配置
    public static final String URL_SET_COLLISION_CONFIG = "/SetCollisionConfig";
    // 获取 防撞管理配置
    public static final String URL_GET_COLLISION_CONFIG = "/GetCollisionConfig";

    // 修改通道名称
    public static final String URL_EDIT_CHANNEL_NAME = "/AppEditChnlName";
    // 获取 MAC
    public static final String URL_GET_MAC = "/GetMac";
    // 获取 DMS 功能配置
    public static final String URL_GET_DMS_FUN = "/GetDMSFunc";
    // 修改 DMS 功能配置
    public static final String URL_SET_DMS_FUN = "/SetDMSFunc";

    // 标定管理 获取标定信息
    public static final String URL_CALIB_GET_IMAGE = "/CalibrationGet";
    // 标定管理 设置标定信息
    public static final String URL_CALIB_SET_IMAGE = "/CalibrationSet";

    //人脸接口
    /**
     * 添加人脸
     */
    public static final String URL_ADD_FACE = "/AppAddFace";
    /**
     * 删除人脸
     */
    public static final String URL_DELETE_FACE = "/AppDeletFace";
    /**
     * 编辑人脸
     */
    public static final String URL_UPDATE_FACE = "/AppModifyFace";
    /**
     * 获取人脸列表
     */
    public static final String URL_GET_FACE_INFO_LIST = "/GetObtinFace";
    // 上传文件
    public static final String URL_UPLOAD_FILE = "/system/pageConfig/uploadFile";

    /*清空历史*/
    public static final String URL_CLEAR_RECORD = "/ClearRecord";
    //雷达
    public static final String URL_RADAR = "/ClearRecord";

    /*连接设备*/
    public static final String URL_CONNECT_DEVICE = "/Connect";

    /* 获取IP设置数据 */
    public static final String URL_GET_IP_SETTINGS = "/GetVideoServiceConfig";
    /* 更新ip设置*/
    public static final String URL_SET_IP_SETTINGS = "/SetVideoServiceConfig";

    /*
     * -------------------------------------------------------------------------------------------
     * ------------------------------叉车接口合集 end------------------------------------------------
     * -------------------------------------------------------------------------------------------
     */

    ///禁止外部初始化
    private ConstantsClientHttp() {
    }

    /**
     * Base URL for a different server than HTTP_CLIENT_URL_HOST. It already carries a path prefix,
     * so any path appended to it lands under that prefix.
     */
    public static final String PC_HTTP_CLIENT_URL_HOST = "http://203.0.113.10:6080/stage-api";
}
