/*
 * Names the function-configuration read endpoint, using default server and body type.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetFuncSelectApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/GetFuncConfig";
    }

}
