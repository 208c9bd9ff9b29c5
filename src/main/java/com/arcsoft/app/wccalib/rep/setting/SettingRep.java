package com.arcsoft.app.wccalib.rep.setting;

import com.arcsoft.app.wccalib.http.model.bean.setting.CollisionPreventionManagementInfo;
import com.arcsoft.app.wccalib.http.model.bean.setting.FunctionSelectionInfo;
import com.arcsoft.app.wccalib.http.model.bean.setting.SensorConfigurationInfo;
import com.arcsoft.app.wccalib.http.model.bean.setting.SpeedManagementInfo;
import com.arcsoft.app.wccalib.http.model.bean.setting.SystemSetInfo;
import com.blankj.utilcode.util.GsonUtils;

public class SettingRep {
    //获取系统设置的默认Json
    public static String getSystemSetDefJson() {
        SystemSetInfo settingParam = new SystemSetInfo();
        String jsonData = GsonUtils.toJson(settingParam);
        return jsonData;
    }

    //获取功能选择的默认Json
    public static String getFunctionSelectionDefJson() {
        FunctionSelectionInfo functionSelectionInfo = new FunctionSelectionInfo();
        String jsonData = GsonUtils.toJson(functionSelectionInfo);
        return jsonData;
    }

    //获取速度管理的默认Json
    public static String getSpeedManagementDefJson() {
        SpeedManagementInfo speedManagementInfo = new SpeedManagementInfo();
        String jsonData = GsonUtils.toJson(speedManagementInfo);
        return jsonData;
    }

    //获取碰撞预防管理的默认Json
    public static String getCollisionPreManageDefJson() {
        CollisionPreventionManagementInfo collisionPreManageInfo = new CollisionPreventionManagementInfo();
        String jsonData = GsonUtils.toJson(collisionPreManageInfo);
        return jsonData;
    }

    //获取传感器配置的默认Json
    public static String getSensorConfigDefJson() {
        SensorConfigurationInfo sensorConfigInfo = new SensorConfigurationInfo();
        String jsonData = GsonUtils.toJson(sensorConfigInfo);
        return jsonData;
    }
}
