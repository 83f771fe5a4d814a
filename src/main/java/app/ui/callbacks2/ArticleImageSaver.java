/*
 * Saves the bitmap returned for the activity's extraText as a JPEG in the external cache,
 * registers it with the media store and the media scanner, and then posts a follow-up runnable
 * through NetworkHelper.mainHandler. It runs as a Kotlin Function0 that returns Unit on both
 * paths; when no bitmap is returned, only the other follow-up runnable is posted.
 */
package app.ui.callbacks2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.util.NetworkHelper;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArticleImageSaver implements Function0 {
    public final ActivityArticleDetail activity;

    public ArticleImageSaver(ActivityArticleDetail activity) {
        this.activity = activity;
    }

    public final Object invoke() {
        ActivityArticleDetail activity = this.activity;
        Bitmap bitmap = tools.Tools.bitmapFromUrl(activity.extraText);
        if (bitmap != null) {
            File file = new File(activity.getExternalCacheDir(), "ddlx_downloaded_image");

            // The subdirectory is created on the first save, and later saves reuse it.
            if (!file.exists()) {
                file.mkdir();
            }

            // The millisecond timestamp names the file, e.g. 12345 gives 12345.jpg, so saves made
            // at different milliseconds do not overwrite each other.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file1 = new File(file, fileName);

            try {
                FileOutputStream out = new FileOutputStream(file1);
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Write errors above are only printed, and this insert still runs with the same path.
            try {
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), file1.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                Uri uri = Uri.parse("file://" + file1.getPath());
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                NetworkHelper networkHelper = NetworkHelper.INSTANCE;
                NetworkHelper.mainHandler.post(new SendMessageToContextRunnable(activity));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // Recycles the bitmap once both copies exist, so its pixel memory is released.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                Runtime.getRuntime().gc();
            }
        } else {
            NetworkHelper networkHelper = NetworkHelper.INSTANCE;
            NetworkHelper.mainHandler.post(new SendMessageRunnable(activity));
        }

        return Unit.INSTANCE;
    }
}
