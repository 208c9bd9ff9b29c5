// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.config;

/**
 * The host a request goes to. An api object that is also an IRequestServer brings its own host.
 */
public interface IRequestServer {

    String getHost();
}
