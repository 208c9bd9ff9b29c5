/*
 * Holds app-wide state in one lazily created instance: the login user map parsed from the
 * user_info XML resource and the base URL of the client HTTP server. The login map starts empty
 * and holds parsed data only after initLoginUserInfoMap has run.
 */
package com.arcsoft.app.wccalib.rep;

import com.arcsoft.app.wccalib.R;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 *  Singleton mode for storing global variables
 */
public class GlobalInstance {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object.
     */
    private static volatile GlobalInstance instance;

    private String clientHttpUrl;
    private Map<String,String> errorCodeMsgMap = new HashMap<>();
    private Map<String,String> loginUserInfo = new HashMap<>();

    private GlobalInstance() {
    }

    public static GlobalInstance getInstance() {
        if (instance == null) {
            synchronized (GlobalInstance.class) {
                if (instance == null) {
                    instance = new GlobalInstance();
                }
            }
        }
        return instance;
    }

    // Initialize login user information
    public synchronized void initLoginUserInfoMap() {
        loginUserInfo.clear();
        // The map is replaced by the parse result, which is null when parsing fails, so
        // getLoginUserInfo can then return null.
        loginUserInfo = StaticRep.parseXml(Utils.getApp().getResources(), R.xml.user_info);
    }

    public synchronized Map<String, String> getLoginUserInfo(){
        return loginUserInfo;
    }

    // Base Url of client http server
    public void setClientHttpUrl(String httpUrl) {
        clientHttpUrl = httpUrl;
    }

    public String getClientHttpUrl() {
        return clientHttpUrl;
    }
}
