// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import okhttp3.Request;

/**
 * A GET with no body.
 */
public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        builder.get();
    }
}
