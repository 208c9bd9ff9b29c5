/*
 * Names the endpoint that reads DMS functions, using the default server and body type.
 */
package com.arcsoft.app.wccalib.http.api.calib;

import com.hjq.http.config.IRequestApi;

public class GetDmsFunApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/GetDMSFunc";
    }

}
