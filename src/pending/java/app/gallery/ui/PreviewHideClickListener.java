package app.gallery.ui;

import android.view.View;

import com.gdswwwphoto.library.view.ImagePreviewActivity;

/**
 * Hides the preview's bars on click.
 */
public class PreviewHideClickListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public PreviewHideClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setBarsVisible(false);
    }

}
