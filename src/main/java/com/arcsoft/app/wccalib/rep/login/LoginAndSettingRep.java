/*
 * Static helpers for the login flow: checkLoginInfo compares credentials against the account map
 * held by GlobalInstance, and getConnectDeviceJson builds the time payload sent to the device.
 * Callers read the public useMockData flag to bypass these checks.
 */
package com.arcsoft.app.wccalib.rep.login;

import com.arcsoft.app.wccalib.rep.GlobalInstance;
import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * 展示仓库（登录和一些设置相关的数据）
 */
public final class LoginAndSettingRep {
    public static boolean useMockData = false;//使用模拟数据

    //验证用户名和密码
    public static boolean checkLoginInfo(String userName, String password) {
        if (Objects.isNull(userName) || Objects.isNull(password)) {
            return false;
        }
        // The accounts are the entries of res/xml/user_info.xml, read into GlobalInstance.
        Map<String, String> users = GlobalInstance.getInstance().getLoginUserInfo();
        // A null map, an unknown user (get gives null) or a different password all return false;
        // the comparison is exact and case-sensitive.
        return users != null && password.equals(users.get(userName));
    }

    //生产连接设备所需要的Json数据
    public static String getConnectDeviceJson() {
        long now = System.currentTimeMillis();
        // getRawOffset is in milliseconds and ignores daylight saving; dividing by 1000 and 60
        // gives minutes, and the next line divides again to whole hours, truncated toward zero, so
        // +05:30 gives 330 and then 5.
        Integer offsetMinutes = TimeZone.getDefault().getRawOffset() / 1000 / 60;
        offsetMinutes = offsetMinutes / 60;
        LogUtils.i("offsetMinutes: " + offsetMinutes);
        LogUtils.i("datatime: " + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(now));
        // The result looks like {"time":<epoch millis>,"timeZone":8}, with the zone in whole
        // hours.
        return "{\"time\":" + now + ",\"timeZone\":" + offsetMinutes + "}";
    }
}
