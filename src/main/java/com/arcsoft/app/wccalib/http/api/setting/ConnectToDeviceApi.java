/*
 * Names the device connection endpoint, with the request body sent as JSON.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

public class ConnectToDeviceApi implements IRequestApi, IRequestType {
    /**
     * No host is set here, so the connection request goes to the library's configured server.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    @Override
    public String getApi() {
        return "/Connect";
    }

}
