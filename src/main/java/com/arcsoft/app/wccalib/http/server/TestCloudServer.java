/*
 * Gives the HTTP client its request host, taken from a system property or else a fixed fallback.
 */
package com.arcsoft.app.wccalib.http.server;

import com.hjq.http.config.IRequestServer;

/**
 *  Test environment
 */
public class TestCloudServer implements IRequestServer {
    @Override
    public String getHost() {
        return System.getProperty("wccalib.device.host", "http://192.168.110.1:8888");
    }
}
