/*
 * Keeps the preview toolbar title and the checkbox state in step with the selected ViewPager page;
 * the two scroll callbacks do nothing.
 */
package app.gallery.ui;

import androidx.viewpager.widget.ViewPager;

import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class PreviewPageListener implements ViewPager.OnPageChangeListener {

    public final ImagePreviewActivity activity;

    public PreviewPageListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based and counted against the shared previewList, so page 0 of 5
        // shows "1/5".
        activity.toolbar.setTitle((position + 1) + "/" + ImagePreviewActivity.previewList.size());
        activity.updateCheckedState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
