package app.gallery.ui;

import android.view.View;

import com.gdswwwphoto.library.view.ImagePreviewActivity;

/**
 * Shows the preview's bars again on click.
 */
public class PreviewShowClickListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public PreviewShowClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setBarsVisible(true);
    }
}
