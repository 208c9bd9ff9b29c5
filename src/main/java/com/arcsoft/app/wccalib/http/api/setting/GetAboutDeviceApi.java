/*
 * Names the machine-configuration read endpoint, the counterpart of SetMachineConfig.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetAboutDeviceApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/GetMachineConfig";
    }

}
