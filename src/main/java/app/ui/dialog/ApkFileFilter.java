/*
 * FileFilter that accepts regular files whose name ends in .apk in any letter case, such as
 * Update.APK, and rejects directories. The shared instance holds no state.
 */
package app.ui.dialog;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class ApkFileFilter implements FileFilter {
    public static final ApkFileFilter instance = new ApkFileFilter();

    @Override
    public final boolean accept(File file) {
        if (file.isFile()) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            // case-insensitive ".apk" suffix check
            if (kotlin.text.StringsKt.endsWith(name, ".apk", true)) {
                return true;
            }
        }
        return false;
    }
}
