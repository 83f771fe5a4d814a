/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageUtil {
    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Turns the bitmap as the photo's EXIF orientation says. */
    public static Bitmap rotateBitmapInNeeded(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) return bitmap;
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            return bitmap;
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The size a thumbnail is shown at: the image's shape kept, the longer side at most maxEdge and
     * the shorter at least minEdge; an unknown size gives a square of minEdge.
     */
    public static ImageSize getThumbnailDisplaySize(float srcWidth, float srcHeight, float maxEdge, float minEdge) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize((int) minEdge, (int) minEdge);
        }
        float scale = Math.min(1f, maxEdge / Math.max(srcWidth, srcHeight));
        float w = srcWidth * scale;
        float h = srcHeight * scale;
        float shorter = Math.min(w, h);
        if (shorter < minEdge) {
            float up = minEdge / shorter;
            w = Math.min(maxEdge, w * up);
            h = Math.min(maxEdge, h * up);
        }
        return new ImageSize((int) w, (int) h);
    }
}
