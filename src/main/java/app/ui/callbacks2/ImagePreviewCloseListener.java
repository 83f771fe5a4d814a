/*
 * Click listener that closes the image preview screen by finishing the activity it was built with,
 * whichever view was clicked.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImagePreviewWatchActivity;

public class ImagePreviewCloseListener implements View.OnClickListener{

    public final ImagePreviewWatchActivity activity;

    public ImagePreviewCloseListener(ImagePreviewWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
