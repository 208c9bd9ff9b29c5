// Stand-in for the device maker's image library (com.arcsoft.imageutil), not served: Bitmap to NV21 as StaticRep calls it.
package com.arcsoft.imageutil;

import android.graphics.Bitmap;

public final class ArcSoftImageUtil {
    public static final int CODE_SUCCESS = 0;
    /** Null or odd-sized bitmap, or a buffer too small for it. */
    public static final int CODE_INVALID_PARAM = 1;

    private ArcSoftImageUtil() {
    }

    /**
     * A buffer large enough for an NV21 image of this size.
     */
    public static byte[] createImageData(int width, int height, ArcSoftImageFormat format) {
        return new byte[width * height * 3 / 2];
    }

    /**
     * Writes the bitmap into data as NV21 (BT.601, video range). Each 2x2 block takes its V and
     * U from its top-left pixel. Width and height must be even.
     */
    public static int bitmapToImageData(Bitmap bitmap, byte[] data, ArcSoftImageFormat format) {
        if (bitmap == null || data == null) {
            return CODE_INVALID_PARAM;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int frameSize = width * height;
        if (width % 2 != 0 || height % 2 != 0 || data.length < frameSize * 3 / 2) {
            return CODE_INVALID_PARAM;
        }
        int[] argb = new int[frameSize];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int pixel = argb[row * width + col];
                int red = (pixel >> 16) & 0xff;
                int green = (pixel >> 8) & 0xff;
                int blue = pixel & 0xff;
                data[row * width + col] = (byte) (((66 * red + 129 * green + 25 * blue + 128) >> 8) + 16);
                if (row % 2 == 0 && col % 2 == 0) {
                    int uvIndex = frameSize + (row >> 1) * width + col;
                    data[uvIndex] = (byte) (((112 * red - 94 * green - 18 * blue + 128) >> 8) + 128);
                    data[uvIndex + 1] = (byte) (((-38 * red - 74 * green + 112 * blue + 128) >> 8) + 128);
                }
            }
        }
        return CODE_SUCCESS;
    }
}
