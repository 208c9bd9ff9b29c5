package com.arcsoft.app.wccalib.http.model.bean.calib;

/**
 * Size of the device's camera frames, in pixels.
 */
public class CameraResolution {
    private final int width;
    private final int height;

    public CameraResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
