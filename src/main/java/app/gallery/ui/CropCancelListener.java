/*
 * Click handler for cancelling a crop: it only finishes the activity, so this path sets no result.
 */
package app.gallery.ui;

import android.view.View;

import com.gdswwwphoto.library.view.ImageCropActivity;

public class CropCancelListener implements View.OnClickListener {

    public final ImageCropActivity activity;

    public CropCancelListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
