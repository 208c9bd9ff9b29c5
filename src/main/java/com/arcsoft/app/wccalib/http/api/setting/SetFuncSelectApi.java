/*
 * Names the function-configuration write endpoint and sends its parameters as JSON.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public class SetFuncSelectApi implements IRequestApi, IRequestType {
    /**
     * No host is set here, so the write goes to the library's configured server.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/SetFuncConfig";
    }

}
