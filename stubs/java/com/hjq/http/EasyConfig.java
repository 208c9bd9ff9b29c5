// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * The global setup every EasyHttp request uses: the OkHttp client, the default server and the
 * handler that parses replies. into() makes it the current one.
 */
public final class EasyConfig {

    private static volatile EasyConfig instance;

    private OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private boolean logEnabled;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("EasyConfig.with(client)...into() has not been called");
        }
        return instance;
    }

    public EasyConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public void into() {
        instance = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public EasyConfig setClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
