/*
 * Static helpers that remove files or whole folder trees and map a file name's extension to a MIME
 * type through Android's MimeTypeMap. deleteFile and cleanDirectory call each other, so a folder
 * is emptied depth-first and then removed, with one filter applied at every level.
 */
package app.base.file;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Deleting files and folders, and a file's MIME type by its extension. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with everything in it that the filter accepts (null: all). True when it is gone. */
    public static boolean deleteFile(String path, FileFilter filter) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // File.delete fails on a non-empty folder, so the folder is emptied first. If the filter
        // kept any entry, the delete below fails and the result is false.
        if (file.isDirectory()) {
            cleanDirectory(path, filter);
        }
        // A path that is already gone also counts as success, so a path that never existed returns
        // true.
        return file.delete() || !file.exists();
    }

    /** Deletes the folder and what the filter accepts in it; a missing path deletes nothing. */
    public static boolean deleteFiles(String path, FileFilter filter) {
        return deleteFile(path, filter);
    }

    /** Deletes what the filter accepts inside the folder and keeps the folder. */
    public static void cleanDirectory(String path, FileFilter filter) {
        if (path == null) {
            return;
        }
        // listFiles gives null for a missing path or a plain file, and the method then does
        // nothing.
        File[] files = new File(path).listFiles(filter);
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFile(file.getPath(), filter);
        }
    }

    /** For example "a.PDF" gives "application/pdf"; an unknown or missing extension gives any type. */
    public static String getMimeType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        // lastIndexOf picks the last dot, so "x.tar.GZ" looks up "gz"; Locale.ROOT lowercases the
        // same way in every device language.
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
