/*
 * Ends the image preview by calling finishWithResult(true) on the activity each time the attached
 * view is clicked.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class ImagePreviewClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;

    public ImagePreviewClickListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishWithResult(true);
    }
}
