/*
 * Forwards a preview frame as a message whose arg1 and arg2 are the resolution's x and y and whose
 * obj is the frame's bytes.
 */
package app.main.core.scan;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/** Hands one preview frame (bytes, width, height) to the handler that asked for it, then forgets it. */
public final class PreviewFrameCallback implements Camera.PreviewCallback {
    public Handler handler;
    public int message;
    public Point resolution;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler target = handler;
        Point size = resolution;
        if (target != null && size != null) {
            target.obtainMessage(message, size.x, size.y, data).sendToTarget();
            // Cleared after one send, so later frames are dropped until handler is set again; each
            // request yields at most one frame.
            handler = null;
        }
    }
}
