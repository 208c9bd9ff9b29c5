/*
 * Names the speed-configuration read endpoint, the counterpart of SetSpeedConfig.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetSpeedConfigApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/GetSpeedConfig";
    }

}
