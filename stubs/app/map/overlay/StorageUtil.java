// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the SDK's folder on external storage.
package app.map.overlay;

import android.os.Environment;

import java.io.File;

public final class StorageUtil {
    private StorageUtil() {
    }

    public static boolean isStorageReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Ends with a separator, so a file name can follow. */
    public static String getStorageDir() {
        return Environment.getExternalStorageDirectory() + File.separator + "mapsdk" + File.separator;
    }
}
