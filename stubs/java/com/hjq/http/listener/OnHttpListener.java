// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Receives a request's outcome on the main thread, in the order start, success or fail, end.
 * The reply is parsed into this interface's type argument.
 */
public interface OnHttpListener<T> {

    default void onHttpStart(Call call) {
    }

    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);

    default void onHttpEnd(Call call) {
    }
}
