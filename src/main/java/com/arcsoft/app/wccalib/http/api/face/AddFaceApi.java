/*
 * Names the face-adding endpoint, with the request body sent as JSON.
 */
package com.arcsoft.app.wccalib.http.api.face;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des   :添加人脸
 */
public class AddFaceApi implements IRequestApi, IRequestType {
    /**
     * No host is set here, so the request goes to the library's configured server with a JSON
     * body.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/AppAddFace";
    }
}
