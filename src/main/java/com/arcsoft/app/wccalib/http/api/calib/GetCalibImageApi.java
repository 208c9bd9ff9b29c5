/*
 * Names the endpoint that reads calibration parameters and asks for a JSON request body.
 */
package com.arcsoft.app.wccalib.http.api.calib;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * 获取部件的标定参数
 */
public class GetCalibImageApi implements IRequestApi, IRequestType {

    /**
     * Returning JSON makes the request library encode this request's parameters as a JSON body
     * instead of its default body type.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/CalibrationGet";
    }
}
