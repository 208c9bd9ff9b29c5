// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.GetRequest;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

/**
 * Starts requests bound to a lifecycle owner: no callback reaches a destroyed owner.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    /**
     * Cancels every request still running with this tag; none of their callbacks arrive afterwards.
     */
    public static void cancelByTag(Object tag) {
        HttpRequest.cancelByTag(tag);
    }
}
