// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.config;

/**
 * Implemented by an api object that names the body type of its request.
 */
public interface IRequestType {

    IRequestBodyStrategy getBodyType();
}
