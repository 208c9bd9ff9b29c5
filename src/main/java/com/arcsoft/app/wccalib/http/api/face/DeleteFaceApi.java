/*
 * Names the face-deletion endpoint, with the request body sent as JSON.
 */
package com.arcsoft.app.wccalib.http.api.face;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des   :删除人脸
 */
public class DeleteFaceApi implements IRequestApi, IRequestType {
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /**
     * The path is sent exactly as written, so it must match the device's route character for
     * character.
     */
    @Override
    public String getApi() {
        return "/AppDeletFace";
    }

}
