// Part of the stand-in for the in-vehicle device and the PC server: the pictures it serves.
package devicestub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Makes the images the device stand-in sends: a small PNG camera picture, and PNGs from the NV21
 * frames the app uploads.
 */
final class Images {

    private Images() {
    }

    /**
     * A 160x90 picture: a grey sky over a darker road with a light lane line in the middle.
     */
    static byte[] cameraPicturePng() {
        int width = 160;
        int height = 90;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = y < height / 3 ? 0xB0C4DE : 0x505050;
                if (y >= height / 3 && Math.abs(x - width / 2) < 2) {
                    rgb = 0xF0F0F0;
                }
                image.setRGB(x, y, rgb);
            }
        }
        return png(image);
    }

    /**
     * Converts an NV21 frame (Y plane, then interleaved V and U for each 2x2 block) to a PNG.
     */
    static byte[] nv21ToPng(byte[] nv21, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int frameSize = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xFF;
                int chromaIndex = frameSize + (y / 2) * width + (x & ~1);
                int v = (nv21[chromaIndex] & 0xFF) - 128;
                int u = (nv21[chromaIndex + 1] & 0xFF) - 128;
                int red = clamp(luma + 1.402 * v);
                int green = clamp(luma - 0.344 * u - 0.714 * v);
                int blue = clamp(luma + 1.772 * u);
                image.setRGB(x, y, (red << 16) | (green << 8) | blue);
            }
        }
        return png(image);
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
