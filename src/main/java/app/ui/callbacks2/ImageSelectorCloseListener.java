/*
 * Click listener that closes the image selector page by finishing its activity, whichever view was
 * clicked.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImageSelectorActivity;

public class ImageSelectorCloseListener implements View.OnClickListener {

    public final ImageSelectorActivity activity;

    public ImageSelectorCloseListener(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
