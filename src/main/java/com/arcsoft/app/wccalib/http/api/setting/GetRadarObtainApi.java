/*
 * Reads the /GetParameterinfo endpoint and sends its parameters as a JSON body.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public class GetRadarObtainApi implements IRequestApi, IRequestType {
    /**
     * The JSON body type is what separates this request from GetRadarInfoApi, which calls the same
     * path.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/GetParameterinfo";
    }

}
