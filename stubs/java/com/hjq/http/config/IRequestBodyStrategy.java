// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.config;

/**
 * Marks a body type, such as RequestBodyType.JSON.
 */
public interface IRequestBodyStrategy {
}
