/*
 * Names the endpoint for uploading an image to the PC host.
 */
package com.arcsoft.app.wccalib.http.api.PcAppSetting;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

/**
 * desc   : 上传图片
 */
public final class UpdateImageApi implements IRequestServer, IRequestApi {

    @Override
    public String getApi() {
        return "/system/pageConfig/uploadFile";
    }

    @Override
    public String getHost() {
        // The host is read from the wccalib.pc.host system property and falls back to a fixed
        // value.
        return System.getProperty("wccalib.pc.host", "http://203.0.113.10:6080/stage-api");
    }

}
