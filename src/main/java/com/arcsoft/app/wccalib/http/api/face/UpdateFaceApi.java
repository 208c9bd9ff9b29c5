/*
 * Names the face-modification endpoint, with the request body sent as JSON.
 */
package com.arcsoft.app.wccalib.http.api.face;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public class UpdateFaceApi implements IRequestApi, IRequestType {

    /**
     * Uses a JSON body, as the add and delete face requests do.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/AppModifyFace";
    }

}
