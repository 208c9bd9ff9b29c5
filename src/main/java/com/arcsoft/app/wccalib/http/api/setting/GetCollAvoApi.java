/*
 * Names the collision-configuration read endpoint, the counterpart of SetCollisionConfig.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetCollAvoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/GetCollisionConfig";
    }

}
