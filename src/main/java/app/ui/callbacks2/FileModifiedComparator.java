/*
 * Orders File objects by last-modified time, newest first, through one shared instance that holds
 * no state.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySplashNew;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    // newest files first
    @Override
    public final int compare(Object obj, Object obj2) {
        File f1 = (File) obj;
        File f2 = (File) obj2;
        String[] permissionDescriptions = ActivitySplashNew.PERMISSION_DESCRIPTIONS;
        long lastModified = f1.lastModified();
        long lastModified2 = f2.lastModified();
        // Comparing explicitly instead of subtracting keeps the long difference from overflowing
        // an int. For example, times 100 and 200 return 1, so the 200 file comes first, and a
        // missing file (lastModified 0) sorts last.
        return lastModified < lastModified2 ? 1 : lastModified > lastModified2 ? -1 : 0;
    }
}
