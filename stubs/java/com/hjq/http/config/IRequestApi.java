// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.config;

/**
 * A request's path, appended to the server's host as it is.
 */
public interface IRequestApi {

    String getApi();
}
