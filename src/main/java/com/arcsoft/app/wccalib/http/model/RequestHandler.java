package com.arcsoft.app.wccalib.http.model;

import android.app.Application;

import com.arcsoft.app.wccalib.http.model.bean.HttpData;
import com.google.gson.JsonParseException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns every device reply into the type its callback asks for. A reply whose code is not 200 is
 * still a reply: only an HTTP error status or an unreadable body becomes a failure.
 */
public class RequestHandler implements IRequestHandler {

    private final Application application;

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSuccess(Response response, Type type) throws Exception {
        String url = response.request().url().toString();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message() + " from " + url);
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        Object result;
        try {
            result = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new JsonParseException("Unreadable reply from " + url + ": " + e.getMessage(), e);
        }
        if (result == null) {
            throw new JsonParseException("Empty reply from " + url);
        }
        if (result instanceof HttpData) {
            ((HttpData<?>) result).setResponseHeaders(response.headers());
        }
        return result;
    }
}
