// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Forwards every callback to the wrapped listener, when there is one. Subclasses override the
 * callbacks they handle themselves.
 */
public class HttpCallbackProxy<T> implements OnHttpListener<T> {

    private final OnHttpListener listener;

    public HttpCallbackProxy(OnHttpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHttpStart(Call call) {
        if (listener != null) {
            listener.onHttpStart(call);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onHttpSuccess(T result) {
        if (listener != null) {
            listener.onHttpSuccess(result);
        }
    }

    @Override
    public void onHttpFail(Throwable throwable) {
        if (listener != null) {
            listener.onHttpFail(throwable);
        }
    }

    @Override
    public void onHttpEnd(Call call) {
        if (listener != null) {
            listener.onHttpEnd(call);
        }
    }
}
