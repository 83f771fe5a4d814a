/*
 * Describes one capture configuration: frame width and height, a Size pair that the five-argument
 * constructor fills with the minimum and maximum frame rate, the capture device name and a pixel
 * format derived from that name. The byte size of one frame is computed lazily from these and
 * cached, and equality and hashing use width, height, the pair and the device name.
 */
package com.netease.nrtc.video.capture;

import android.graphics.ImageFormat;

public class CaptureFormat {
    private int cachedBufferSize = 0;
    public final int height;
    public final Size resolution;
    public final String deviceName;
    public final int imageFormat;
    public final int width;

    public static class Size {
        public int height;
        public int width;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object sizeObj) {
            boolean z = false;
            if (!(sizeObj instanceof Size)) {
                return false;
            }
            Size s = (Size) sizeObj;
            if (this.width == s.width && this.height == s.height) {
                z = true;
            }
            return z;
        }

        @Override
        public int hashCode() {
            return (this.width * 65537) + 1 + this.height;
        }

        @Override
        public String toString() {
            // Prints each field divided by 1000, so a pair of (15000, 30000) shows as [15.0:30.0].
            return new StringBuilder("[").append(((float) this.width) / 1000.0f).append(":").append(((float) this.height) / 1000.0f).append("]").toString();
        }
    }

    public CaptureFormat(String deviceName, int width, int height, Size resolution) {
        this.width = width;
        this.height = height;
        this.resolution = resolution;
        this.deviceName = deviceName;
        // Only the exact name "Camera2" selects YUV_420_888; any other name, including one in a
        // different case, gets NV21, and a null name throws NullPointerException here.
        if (deviceName.equals("Camera2")) {
            this.imageFormat = ImageFormat.YUV_420_888;
        } else {
            this.imageFormat = ImageFormat.NV21;
        }
    }

    public CaptureFormat(String deviceName, int width, int height, int minFps, int maxFps) {
        this.width = width;
        this.height = height;
        this.resolution = new Size(minFps, maxFps);
        this.deviceName = deviceName;
        if (deviceName.equals("Camera2")) {
            this.imageFormat = ImageFormat.YUV_420_888;
        } else {
            this.imageFormat = ImageFormat.NV21;
        }
    }

    private static int calculateBufferSize(int width, int height, int format) {
        if (format == ImageFormat.NV21 || format == ImageFormat.YUV_420_888) {
            // Both formats report 12 bits per pixel, so 640x480 gives 12 * 307200 / 8 = 460800
            // bytes; any other format throws.
            return (ImageFormat.getBitsPerPixel(format) * (width * height)) / 8;
        }
        throw new UnsupportedOperationException("only support NV21 and YUV_420_888,cannot calculate current format size");
    }

    public int getBufferSize() {
        // Zero marks a size not yet computed; because width and height are final, the first result
        // holds for the object's lifetime.
        if (this.cachedBufferSize == 0) {
            this.cachedBufferSize = calculateBufferSize(this.width, this.height, this.imageFormat);
        }
        return this.cachedBufferSize;
    }

    public int getFormat() {
        return this.imageFormat;
    }

    @Override
    public boolean equals(Object otherObj) {
        boolean z = false;
        if (!(otherObj instanceof CaptureFormat)) {
            return false;
        }
        CaptureFormat other = (CaptureFormat) otherObj;
        // imageFormat is not compared, but it follows from deviceName, so equal objects also share
        // it.
        if (this.width == other.width && this.height == other.height && this.resolution.equals(other.resolution) && this.deviceName.equals(other.deviceName)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return ((((this.width * 65497) + this.height) * 251) + 1) + this.resolution.hashCode();
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height + "@" + this.resolution + "#" + this.deviceName;
    }
}
