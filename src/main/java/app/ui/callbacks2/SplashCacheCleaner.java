/*
 * Trims log files in the app's external storage when invoked, returning Unit. In the external
 * files directory it creates the log directory if it is missing. Otherwise it renames the current
 * log file with a ".0" suffix and deletes every file that PageviewFileFilter accepts. In the
 * external cache directory it sorts the nim/log files with FileModifiedComparator and deletes all
 * but the first ten. Each part is skipped when its directory is unavailable.
 */
package app.ui.callbacks2;

import android.app.Activity;

import app.permission.ui.ApkInstaller;
import app.util.LogManager;


import com.welvefen.ddstudy.android.activity.ActivitySplashNew;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashCacheCleaner implements Function0 {
   public final ActivitySplashNew activity;

   public SplashCacheCleaner(ActivitySplashNew activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Activity activity = this.activity;
      // getExternalFilesDir and getExternalCacheDir return null when external storage is not
      // available, which is why each part checks for null.
      File externalFilesDir = activity.getExternalFilesDir(null);
      if (externalFilesDir != null) {
         String absolutePath = externalFilesDir.getAbsolutePath();
         String separator = File.separator;
         LogManager logManager = LogManager.INSTANCE;
         String logDirPath = absolutePath + separator + LogManager.LOG_DIR;
         File logDir = new File(logDirPath);
         if (!logDir.exists()) {
            // A directory created just now holds nothing to clean, so the rename and delete pass
            // wait for a later run.
            logDir.mkdirs();
         } else {
            String logFileName;
            File logFile = new File(logDir, logFileName = LogManager.LOG_FILE_PREFIX);
            if (logFile.exists()) {
               // renameTo reports failure only through its result, which is not checked, so the
               // delete pass runs either way.
               logFile.renameTo(new File(logDir, logFileName + ".0"));
            }
            // listFiles returns null on an I/O error, in which case nothing is deleted.
            File[] files = logDir.listFiles(PageviewFileFilter.INSTANCE);
            if (files != null) {
               for (File file : files) {
                  ApkInstaller installer = ApkInstaller.INSTANCE;
                  String path = file.getAbsolutePath();
                  Intrinsics.checkNotNullParameter(path, "path");
                  installer.deleteFile(path, null);
               }
            }
         }
      }
      File externalCacheDir = activity.getExternalCacheDir();
      if (externalCacheDir != null) {
         String absolutePath = externalCacheDir.getAbsolutePath();
         String separator = File.separator;
         String nimLogPath = absolutePath + separator + "nim" + separator + "log";
         File nimLogDir = new File(nimLogPath);
         if (nimLogDir.exists()) {
            File[] files = nimLogDir.listFiles();
            if (files != null) {
               int length = files.length;
               // Worked numbers: with 14 files, the sort runs and the files at indexes 10 to 13
               // are deleted, four in all; with 10 files or fewer nothing is sorted or deleted.
               int i = 10;
               // Keeps the first ten files after sorting and deletes the rest
               if (length > 10) {
                  Arrays.sort(files, FileModifiedComparator.INSTANCE);
                  for (; i < files.length; i++) {
                     ApkInstaller installer = ApkInstaller.INSTANCE;
                     String path = files[i].getAbsolutePath();
                     Intrinsics.checkNotNullParameter(path, "path");
                     installer.deleteFile(path, null);
                  }
               }
            }
         }
      }
      return Unit.INSTANCE;
   }
}
