// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.model;

import com.hjq.http.config.IRequestBodyStrategy;

/**
 * Body types an api object can name. The requests send json(...) as JSON whatever the type.
 */
public enum RequestBodyType implements IRequestBodyStrategy {
    JSON
}
