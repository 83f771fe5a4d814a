/*
 * Closes the image preview when clicked, by asking the activity to finish with a false result
 * flag; the clicked view is not used.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class ImagePreviewCloseClickListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public ImagePreviewCloseClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult(false);
    }
}
