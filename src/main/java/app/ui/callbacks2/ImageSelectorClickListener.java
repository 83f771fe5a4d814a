/*
 * Hands the adapter's selected images to the image selector activity's confirmSelection when
 * clicked.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImageSelectorActivity;

public class ImageSelectorClickListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;
    @Override
    public void onClick(View view) {
        // The selection is read at click time, so it is whatever the adapter holds at that moment.
        activity.confirmSelection(activity.adapter.selectedImages);
    }
    public ImageSelectorClickListener(ImageSelectorActivity activity) {
                this.activity = activity;
    }
}
