/*
 * Wraps the Camera that CameraManager opens once and then reuses.
 */
package app.main.core.scan;

import android.hardware.Camera;

/** An opened camera. */
public final class CameraHandle {
    public final Camera camera;

    public CameraHandle(Camera camera) {
        this.camera = camera;
    }
}
