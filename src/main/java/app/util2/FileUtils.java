/*
 * File helpers for the picker: building a timestamped image path in the cache, converting dp to
 * pixels, copying a content URI into a temporary cache file, and closing streams while ignoring
 * errors.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import app.text.TextHelper;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {

    public static File createImageFile(Context context, String path) {
        String state = Environment.getExternalStorageState();
        // The external cache is used only while shared storage is mounted; otherwise the app's
        // internal cache is used.
        File rootDir = state.equals(Environment.MEDIA_MOUNTED) ?
                context.getExternalCacheDir() : context.getCacheDir();

        // The path is joined to the root by plain concatenation, so it must start with a
        // separator, for example "/photos".
        File folderDir = new File(rootDir.getAbsolutePath() + path);
        if (!folderDir.exists()) // 判断该路径是否存在
        {
            folderDir.mkdirs();
        }
        // Names have one-second resolution, so two calls in the same second return the same file.
        // Only the File object is made; nothing is created on disk.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String timeStamp = sdf.format(new Date());
        String imageFileName = TextHelper.concatThree("com.example.app_", timeStamp, "");
        return new File(folderDir, TextHelper.concatTwo(imageFileName, ".png"));
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.5 gives 25.5, and the cast
        // makes it 25.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Copy the uri to a temp file in the cache dir, the temp file
     * name starts with "image" and ends with "tmp".
     *
     * @param context  Context
     * @param resolver ContentResolver
     * @param uri      Image uri in public storage
     * @return A temp file contains the copied data. Null if failed.
     */
    public static File copyUriToTempFile(Context context, ContentResolver resolver, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            inputStream = new FileInputStream(fileDescriptor);
            File cacheDir = context.getCacheDir();
            // createTempFile creates an empty file with a unique name, which is then filled by the
            // copy loop.
            String fileName = File.createTempFile("image", "tmp", cacheDir).getAbsolutePath();
            outputStream = new FileOutputStream(fileName);
            byte[] bytes = new byte[4096];
            int byteCount;
            // The loop copies in 4 KB chunks until read returns -1 at end of stream.
            while ((byteCount = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, byteCount);
            }
            return new File(fileName);
        } catch (IOException ignore) {
        } finally {
            // Both streams are closed on every path, including after a failure partway through the
            // copy.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        // Only reached after an IOException; any temporary file already created is left in the
        // cache.
        return null;
    }

    /**
     * Accepts null and ignores any Throwable from close, so it can be called from a finally block
     * without hiding the original exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

}
