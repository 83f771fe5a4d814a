package app.util;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator<File> {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    @Override
    public final int compare(File f1, File f2) {
        LogManager logManager = LogManager.INSTANCE;
        // Never returns 0, so equal timestamps still order; sorts oldest first.
        return f1.lastModified() > f2.lastModified() ? 1 : -1;
    }
}
