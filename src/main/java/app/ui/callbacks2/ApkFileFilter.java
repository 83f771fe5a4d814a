/*
 * Accepts only regular files whose names end in .apk, ignoring case. Directories and other
 * non-files are rejected.
 */
package app.ui.callbacks2;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ApkFileFilter implements FileFilter {
   /**
    * Holds no state, so one shared instance serves every caller.
    */
   public static final ApkFileFilter INSTANCE = new ApkFileFilter();


   @Override
   public final boolean accept(File file) {
      boolean isFile = file.isFile();
      boolean accepted = true;
      if (isFile) {
         String name = file.getName();
         Intrinsics.checkNotNullExpressionValue(name, "file.name");
         // The third argument makes the match case-insensitive, so app.APK is accepted too.
         if (StringsKt.endsWith(name, ".apk", true)) {
            return accepted;
         }
      }

      return false;
   }
}
