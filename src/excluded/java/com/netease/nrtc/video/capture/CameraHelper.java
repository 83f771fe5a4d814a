/*
 * Static helpers over the legacy android.hardware.Camera API that convert size lists into the
 * SDK's size types, count cameras and test whether a camera faces the front; no method keeps
 * state.
 */
package com.netease.nrtc.video.capture;

import android.hardware.Camera;

import com.netease.nrtc.base.NrtcSize;
import com.netease.nrtc.base.Trace;

import java.util.ArrayList;
import java.util.List;

public class CameraHelper {

    public static List<NrtcSize> toSizes(List<Camera.Size> list) {
        List<NrtcSize> outs = new ArrayList<>();
        for (Camera.Size size : list) {
            outs.add(new NrtcSize(size.width, size.height));
        }
        return outs;
    }

    public static List<CaptureFormat.Size> toFormatSizes(List<int[]> list) {
        List<CaptureFormat.Size> outs = new ArrayList<>();
        for (int[] size : list) {
            // Each int[] must hold at least two entries, read as width then height; a shorter
            // array throws ArrayIndexOutOfBoundsException.
            outs.add(new CaptureFormat.Size(size[0], size[1]));
        }
        return outs;
    }

    public static boolean isFrontFacing(Camera.CameraInfo info) {
        // Compares with 1, the value Android's Camera.CameraInfo uses for CAMERA_FACING_FRONT.
        return info.facing == 1;
    }

    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public static boolean isFrontCamera(int index) {
        boolean z = false;
        // An out-of-range index returns false without querying the camera service, and a failed
        // getCameraInfo is logged and also gives false.
        if (index < 0 || index >= getCameraCount()) {
            return false;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == 1) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            Trace.error("Camera1Helper_J", "getCameraInfo failed on index " + index + " :" + e.getMessage());
            return false;
        }
    }
}
