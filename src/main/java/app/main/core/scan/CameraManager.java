/*
 * Drives the scan camera in a fixed order: openDriver opens the camera once and attaches the
 * surface, startPreview starts the frames, and each requestPreviewFrame asks for exactly one
 * frame. The framing rectangle is worked out lazily from the screen size and the size passed to
 * setFrameSize, then mapped into the rotated preview's coordinates. buildLuminanceSource crops
 * each frame to that area for zxing. Almost every method is synchronized on the manager because
 * they share the camera handle and the cached rectangles.
 */
package app.main.core.scan;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Opens the back camera, runs its preview into the scan screen's surface and hands single preview
 * frames to the decoder; the framing rectangle is the centred square the screen asks for.
 */
public final class CameraManager {
    public final Context context;
    public final Config cameraConfig;
    public final PreviewFrameCallback previewCallback = new PreviewFrameCallback();
    public CameraHandle cameraHandle;
    public FocusController focusController;
    public boolean previewing;
    public Rect framingRect;
    public Rect framingRectInPreview;
    /**
     * Both sizes are 0 until setFrameSize is called; a 0 by 0 frame gives an empty rectangle, and
     * buildLuminanceSource then falls back to the whole preview.
     */
    private int frameWidth;
    private int frameHeight;

    public CameraManager(Context context) {
        this.context = context;
        this.cameraConfig = new Config(context);
    }

    /** The size of the framing rectangle, in screen pixels. */
    public synchronized void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        // Clearing both cached rectangles makes the next getter recompute them from the new size.
        framingRect = null;
        framingRectInPreview = null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        CameraHandle handle = cameraHandle;
        if (handle == null) {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none.
            Camera camera = Camera.open();
            if (camera == null) throw new IOException("no camera");
            handle = new CameraHandle(camera);
            cameraHandle = handle;
        }
        // Runs on every call, so opening the driver again with a new surface reuses the camera and
        // only moves its preview there.
        handle.camera.setPreviewDisplay(holder);
        // Turns the displayed preview for the portrait screen; the frames delivered to the
        // callback stay landscape, which getFramingRectInPreview accounts for.
        handle.camera.setDisplayOrientation(90);
        cameraConfig.read(handle.camera);
        previewCallback.resolution = cameraConfig.cameraResolution;
    }

    public synchronized void startPreview() {
        CameraHandle handle = cameraHandle;
        if (handle != null && !previewing) {
            handle.camera.startPreview();
            previewing = true;
            // A new FocusController is made on each start and bound to the camera just started.
            focusController = new FocusController(handle.camera);
        }
    }

    /** Asks for the next preview frame; it arrives at handler as message what (arg1 width, arg2 height, obj bytes). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        CameraHandle handle = cameraHandle;
        if (handle != null && previewing) {
            previewCallback.handler = handler;
            previewCallback.message = what;
            // One-shot: the camera calls back once, so every further frame needs a new request,
            // and a second request made before the callback overwrites the handler and message.
            handle.camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = cameraConfig.screenResolution;
            // Clamped so the rectangle never exceeds the screen, then centred; for example, a 600
            // by 600 frame on a 1080 by 1920 screen gives left 240, top 660, right 840, bottom
            // 1260.
            int width = Math.min(frameWidth, screen.x);
            int height = Math.min(frameHeight, screen.y);
            int left = (screen.x - width) / 2;
            int top = (screen.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /** The framing rectangle in preview-frame coordinates (the preview is landscape, the screen portrait). */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            Point camera = cameraConfig.cameraResolution;
            Point screen = cameraConfig.screenResolution;
            // Before openDriver there is no preview size, so the screen-coordinate copy is
            // returned without caching and a later call computes the real mapping.
            if (camera == null) return rect;
            // Screen y becomes preview x, and screen x, flipped, becomes preview y, each scaled by
            // the ratio of the sizes. With a 1920 by 1080 preview, the rectangle above maps to
            // left 660, top 240, right 1260, bottom 840. Multiplying before dividing keeps integer
            // rounding to a single step.
            rect.left = framingRect.top * camera.x / screen.y;
            rect.right = framingRect.bottom * camera.x / screen.y;
            rect.top = (screen.x - framingRect.right) * camera.y / screen.x;
            rect.bottom = (screen.x - framingRect.left) * camera.y / screen.x;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /** The part of a preview frame inside the framing rectangle, as zxing's luminance source. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // Clamps the rectangle into the frame actually delivered; for example, with left 660,
        // width 600 and a 1000-wide frame, w becomes 340.
        int left = Math.max(0, Math.min(rect.left, width));
        int top = Math.max(0, Math.min(rect.top, height));
        int w = Math.min(rect.width(), width - left);
        int h = Math.min(rect.height(), height - top);
        // A rectangle left with no area after clamping falls back to decoding the whole frame.
        if (w <= 0 || h <= 0) return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }

    /** Screen and preview sizes. */
    public static final class Config {
        public final Point screenResolution;
        public Point cameraResolution;

        Config(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        }

        void read(Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // With no preview size, the screen size with width and height swapped is used, which
            // matches the landscape preview.
            cameraResolution = size == null ? new Point(screenResolution.y, screenResolution.x)
                    : new Point(size.width, size.height);
        }
    }
}
