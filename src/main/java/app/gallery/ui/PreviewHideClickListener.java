/*
 * Click handler that passes a tap at (0, 0) to the preview activity's onViewTap only while
 * isBarVisible is true; otherwise the click is ignored.
 */
package app.gallery.ui;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class PreviewHideClickListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public PreviewHideClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isBarVisible) {
            activity.onViewTap(v, 0, 0);
        }
    }

}
