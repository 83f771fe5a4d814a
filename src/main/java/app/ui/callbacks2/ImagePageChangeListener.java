/*
 * Keeps the image preview toolbar in step with the pager. On each page selection, it shows a
 * one-based position over the size of the shared static previewList and updates the checked state
 * for that page. Scroll callbacks are ignored.
 */
package app.ui.callbacks2;

import androidx.viewpager.widget.ViewPager;

import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImagePreviewActivity activity;

    public ImagePageChangeListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so page 0 of 5 shows as 1/5.
        this.activity.toolbar.setTitle((position + 1) + "/" + ImagePreviewActivity.previewList.size());
        this.activity.updateCheckedState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
