/*
 * Names the system-configuration read endpoint, the counterpart of SetSystemConfig.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetSystemConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/GetSystemConfig";
    }

}
