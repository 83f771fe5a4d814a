/*
 * Click handler that passes a tap at (0, 0) to the preview activity's onViewTap only while
 * isBarVisible is false; otherwise the click is ignored.
 */
package app.gallery.ui;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class PreviewShowClickListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public PreviewShowClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isBarVisible) {
            activity.onViewTap(view, 0, 0);
        }
    }
}
