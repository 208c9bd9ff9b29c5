/*
 * Names the sensor-configuration read endpoint, the counterpart of SetSensorConfig.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetSensorConfigApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/GetSensorConfig";
    }

}
