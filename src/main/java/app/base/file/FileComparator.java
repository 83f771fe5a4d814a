package app.base.file;

import java.io.File;
import java.util.Comparator;

/**
 * {@link FileComparator} implements {@link Comparator} to compare {@link File} for
 * specifying its' order.
 */

public class FileComparator implements Comparator {
    @Override
    public int compare(Object f1, Object f2) {
        File file1 = (File) f1;
        File file2 = (File) f2;

        if (file1.isDirectory() && file2.isFile()) {
            return -1;
        } else if (file1.isFile() && file2.isDirectory()) {
            return 1;
        } else {
            // Two entries that are neither file nor directory also fall back to name order.
            return file1.getName().compareTo(file2.getName());
        }
    }
}
