/*
 * Produces the default JSON for five settings groups: system, function selection, speed
 * management, collision prevention management and sensor configuration. Each method builds a fresh
 * bean and serializes it with GsonUtils. The result carries only the values set by the bean's
 * constructor and field initializers, and no state is shared between calls.
 */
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
        // Nothing is cached, so each call serializes a new instance; changing a bean class's
        // initial values changes these defaults directly.
        SystemSetInfo settingParam = new SystemSetInfo();
        return GsonUtils.toJson(settingParam);
    }

    //获取功能选择的默认Json
    public static String getFunctionSelectionDefJson() {
        FunctionSelectionInfo functionSelectionInfo = new FunctionSelectionInfo();
        return GsonUtils.toJson(functionSelectionInfo);
    }

    //获取速度管理的默认Json
    public static String getSpeedManagementDefJson() {
        SpeedManagementInfo speedManagementInfo = new SpeedManagementInfo();
        return GsonUtils.toJson(speedManagementInfo);
    }

    //获取碰撞预防管理的默认Json
    public static String getCollisionPreManageDefJson() {
        CollisionPreventionManagementInfo collisionPreManageInfo = new CollisionPreventionManagementInfo();
        return GsonUtils.toJson(collisionPreManageInfo);
    }

    //获取传感器配置的默认Json
    public static String getSensorConfigDefJson() {
        SensorConfigurationInfo sensorConfigInfo = new SensorConfigurationInfo();
        return GsonUtils.toJson(sensorConfigInfo);
    }
}
