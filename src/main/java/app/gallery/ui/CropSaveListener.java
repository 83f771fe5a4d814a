/*
 * On a save click, writes the cropped bitmap as a JPEG to the file from FileUtils.createImageFile
 * under a CropImage folder. It returns that file's path to the caller as the "outputPath" extra of
 * an OK result. It then queues the bitmap for recycling and closes the screen.
 */
package app.gallery.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.util2.FileUtils;

import com.welvefen.ddstudy.R;
import com.gdswwwphoto.library.view.ImageCropActivity;

import java.io.IOException;
import java.io.OutputStream;

public class CropSaveListener implements View.OnClickListener {

    public final ImageCropActivity activity;

    public CropSaveListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProgressDialog.show(activity, null, activity.getString(R.string.save_ing), true, false);
        activity.outputUri = Uri.fromFile(FileUtils.createImageFile(activity, "/CropImage/"));
        Bitmap resultBitmap = activity.cropImageView.getCroppedBitmap();
        if (activity.outputUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = activity.getContentResolver().openOutputStream(activity.outputUri);
                if (outputStream != null) {
                    // Quality is 90 of 100; nothing is written if the resolver returns no stream.
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on IOException alike, so the stream is closed either way;
                // the OK result below is still set after a failed write.
                FileUtils.closeQuietly(outputStream);
            }
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("outputPath", activity.outputUri.getPath()));
        }
        // Posted to the handler instead of recycled here, so recycling happens after this click
        // has been handled.
        activity.handler.post(new BitmapRecycler(activity, resultBitmap));
        activity.finish();
    }

}
