// Part of the stand-in for ML Kit's barcode scanning (com.google.mlkit:barcode-scanning), whose decoder is native
// Android code that can't run on this host: an image handed to the scanner, kept as the upright grey levels
// ZXing reads. Only the factories the app calls.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;
import java.nio.ByteBuffer;

public class InputImage {
    private final byte[] luminance;
    private final int width;
    private final int height;

    private InputImage(byte[] luminance, int width, int height, int rotationDegrees) {
        // Turned clockwise by rotationDegrees, as ML Kit does, so the scanner sees the image upright.
        int turns = (rotationDegrees / 90) & 3;
        byte[] pixels = luminance;
        int w = width, h = height;
        for (int t = 0; t < turns; t++) {
            byte[] turned = new byte[pixels.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = pixels[y * w + x];
                }
            }
            pixels = turned;
            int swap = w; w = h; h = swap;
        }
        this.luminance = pixels;
        this.width = w;
        this.height = h;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] grey = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            grey[i] = (byte) ((((p >> 16) & 0xff) + 2 * ((p >> 8) & 0xff) + (p & 0xff)) / 4);
        }
        return new InputImage(grey, width, height, rotationDegrees);
    }

    /** A camera frame in YUV_420_888: its Y plane holds the grey levels. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        int width = image.getWidth(), height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] grey = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                grey[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
            }
        }
        return new InputImage(grey, width, height, rotationDegrees);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The stand-in's own: the upright grey levels, row by row, read by the barcode scanner. */
    public byte[] getLuminance() {
        return luminance;
    }
}
