// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Turns a reply into the type the callback asks for. Whatever it throws reaches onHttpFail.
 */
public interface IRequestHandler {

    Object requestSuccess(Response response, Type type) throws Exception;
}
