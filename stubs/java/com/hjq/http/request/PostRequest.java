// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST. json(...) sends an application/json body; with neither json(...) nor body(...) the
 * body is empty.
 */
public final class PostRequest extends HttpRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RequestBody requestBody;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public PostRequest json(String json) {
        requestBody = RequestBody.create(json, JSON);
        return this;
    }

    public PostRequest json(Map<?, ?> map) {
        return json(GsonFactory.getSingletonGson().toJson(map));
    }

    public PostRequest body(RequestBody body) {
        requestBody = body;
        return this;
    }

    @Override
    protected void setMethod(Request.Builder builder) {
        builder.post(requestBody != null ? requestBody : RequestBody.create(new byte[0], null));
    }
}
