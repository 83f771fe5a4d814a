/*
 * Shared comparator that orders files by last-modified time, oldest first; lastModified returns 0
 * for missing files, so those sort first.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator<File> {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    @Override
    public final int compare(File f1, File f2) {
        LogManager logManager = LogManager.INSTANCE;
        // Equal timestamps compare as equal; sorts oldest first.
        return Long.compare(f1.lastModified(), f2.lastModified());
    }
}
