/*
 * Generic response envelope holding a status code, message, typed payload and the okhttp response
 * headers. Callers check the outcome through isRequestSuccess and whether a payload arrived
 * through isDataEmpty.
 */
package com.arcsoft.app.wccalib.http.model.bean;

import com.arcsoft.app.wccalib.constant.ConstantsClientHttp;

import okhttp3.Headers;

public class HttpData <T> {
    private int code;
    private String msg;
    private T data;
    private Headers responseHeaders;

    public HttpData() {
    }

    public void setResponseHeaders(Headers responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public int getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Success means the code equals ConstantsClientHttp.HTTP_OK_200 exactly, so any other code
     * counts as failure, including the default 0 of a fresh instance.
     */
    public boolean isRequestSuccess() {
        return code == ConstantsClientHttp.HTTP_OK_200;
    }
    public boolean isDataEmpty() {
        return data == null;
    }
}
