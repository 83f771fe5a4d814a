package app.file;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rejects files whose absolute path exactly equals an entry in the ignore list. Paths are compared
 * as whole strings, not as prefixes.
 */
public final class IgnoreFileFilter implements FileFilter {
    public final String[] ignore;

    public IgnoreFileFilter(String[] ignore) {
        this.ignore = ignore;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        // accept every file whose absolute path is not in the ignore list
        for (String path : this.ignore) {
            if (Intrinsics.areEqual(file.getAbsolutePath(), path)) {
                return false;
            }
        }
        return true;
    }
}
