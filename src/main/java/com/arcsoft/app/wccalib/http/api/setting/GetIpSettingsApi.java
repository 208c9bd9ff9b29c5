/*
 * Names the video-service configuration read endpoint, the counterpart of SetVideoServiceConfig.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetIpSettingsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/GetVideoServiceConfig";
    }

}
