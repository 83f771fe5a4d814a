package app.ui.dialog;

import java.io.File;
import java.io.FileFilter;

import n.s.c.Intrinsics;

/**
 * Accepts only regular files whose name ends in ".apk", in any letter case; directories never
 * pass.
 */
public final class ApkFileFilter implements FileFilter {
    public static final ApkFileFilter instance = new ApkFileFilter();

    @Override
    public final boolean accept(File file) {
        if (file.isFile()) {
            String name = file.getName();
            Intrinsics.d(name, "file.name");
            // case-insensitive ".apk" suffix check
            if (n.x.i_2.d(name, ".apk", true)) {
                return true;
            }
        }
        return false;
    }
}
