// Stand-in for eightbitlab.com.blurview.RenderScriptBlur (BlurView library, not served by a registry): blurs a
// bitmap with two passes of a box blur in plain Java, in place or into a copy.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur implements BlurAlgorithm {
    private final boolean inPlace;

    public RenderScriptBlur(Context context, boolean inPlace) {
        this.inPlace = inPlace;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        Bitmap target = inPlace && bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Two box-blur passes only approximate the Gaussian blur of RenderScript's intrinsic, and
        // any radius is accepted here, while ScriptIntrinsicBlur rejects radii above 25.
        int radius = Math.max(1, Math.round(blurRadius));
        int width = target.getWidth();
        int height = target.getHeight();
        int[] pixels = new int[width * height];
        target.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        target.setPixels(pixels, 0, width, 0, 0, width, height);
        return target;
    }

    /** Averages each pixel with its neighbours within radius along rows (horizontal) or columns. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
