/*
 * Names the channel-name edit endpoint, using the library's default server and body type.
 */
package com.arcsoft.app.wccalib.http.api.calib;

import com.hjq.http.config.IRequestApi;

/**
 * 修改名称
 */
public class EditChannelNameApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/AppEditChnlName";
    }

}
