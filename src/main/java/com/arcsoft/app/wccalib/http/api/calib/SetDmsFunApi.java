/*
 * Names the endpoint that writes DMS functions, the counterpart of the GetDMSFunc read.
 */
package com.arcsoft.app.wccalib.http.api.calib;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public class SetDmsFunApi implements IRequestApi, IRequestType {

    /**
     * Overrides the library's default body type so that the parameters go out as JSON.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/SetDMSFunc";
    }

}
