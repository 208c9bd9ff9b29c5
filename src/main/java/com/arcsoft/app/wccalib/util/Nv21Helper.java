package com.arcsoft.app.wccalib.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Turns NV21 camera frames into bitmaps in plain Java (BT.601, video range), so the result does
 * not depend on RenderScript or YuvImage.
 */
public class Nv21Helper {

    public Nv21Helper(Context context) {
    }

    /**
     * NV21 is the Y plane (width x height) followed by interleaved V,U pairs, one pair per 2x2
     * block. A buffer shorter than width * height * 3 / 2 gives null.
     */
    public Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        int frameSize = width * height;
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < frameSize * 3 / 2) {
            return null;
        }
        int[] argb = new int[frameSize];
        for (int row = 0; row < height; row++) {
            int uvRowStart = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int uvIndex = uvRowStart + (col & ~1);
                int luma = Math.max((nv21[row * width + col] & 0xff) - 16, 0);
                int chromaRed = (nv21[uvIndex] & 0xff) - 128;
                int chromaBlue = (nv21[uvIndex + 1] & 0xff) - 128;
                int red = clamp((298 * luma + 409 * chromaRed + 128) >> 8);
                int green = clamp((298 * luma - 100 * chromaBlue - 208 * chromaRed + 128) >> 8);
                int blue = clamp((298 * luma + 516 * chromaBlue + 128) >> 8);
                argb[row * width + col] = 0xff000000 | (red << 16) | (green << 8) | blue;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
