/*
 * Expands or collapses a height by animating an integer between a fixed 129dp and the title text's
 * measured height plus 26dp, capped at maxHeight. TRUE animates toward the title-based value with
 * a down arrow and a GuidelineAnimationListener. Any other value, null included, animates back to
 * 129dp with an up arrow and an ImageScrollAnimationListener, and makes the bottom divider
 * visible. Both paths disable the divider, image and count text, then post a runnable on the
 * divider after 250 ms, matching the 250 ms animation.
 */
package app.ui.callbacks2;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;

import app.permission.ui.DimensionHolder;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewToggleObserver implements  Observer {
    public final ActivityUserActionsRecordImagePreview activity;

    /**
     * Pixel ceiling for the title-based end of the animation; both directions clamp to it with
     * Math.min.
     */
    public final int maxHeight;

    /**
     * Passed unchanged to whichever update listener is created.
     */
    public final int offset;

    public ImagePreviewToggleObserver(ActivityUserActionsRecordImagePreview activity, int maxHeight, int offset) {
        this.activity = activity;
        this.maxHeight = maxHeight;
        this.offset = offset;
    }

    @Override
    public final void onChanged(Object t) {

        final ActivityUserActionsRecordImagePreview this_ = activity;

        final int maxHeight_ = maxHeight;

        final int offset_ = offset;

        Boolean it = (Boolean) t;
        ActivityUserActionsRecordImagePreview.ImagePreviewLauncher companion = ActivityUserActionsRecordImagePreview.ImagePreviewLauncher;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            (this_.getBinding()).bottomDivider.setEnabled(false);
            (this_.getBinding()).image.setEnabled(false);
            (this_.getBinding()).countText.setEnabled(false);
            (this_.getBinding()).image.setImageResource(R.drawable.icon_white_arrow_down);
            (this_.getBinding()).bottomDivider.postDelayed(new UserActionsPreviewRunnable(this_), 250L);
            int initValue = DimensionHolder.initValue;
            Resources resources = this_.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Intrinsics.checkNotNullParameter(resources, "resources");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 129dp is converted to pixels; at density
            // 3.0 this gives 387 px.
            int valueDensity = (int) TypedValue.applyDimension(1, 129.0f, resources.getDisplayMetrics());
            // Returns 0 if the title has not been measured yet, in which case the end value is
            // just 26dp, still capped at maxHeight.
            int maxHeight1 = (this_.getBinding()).titleText.getMeasuredHeight();
            Resources resources2 = this_.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
            Intrinsics.checkNotNullParameter(resources2, "resources");
            // animates from 129dp to the measured height plus 26dp, capped at maxHeight
            ValueAnimator animator = ValueAnimator.ofInt(valueDensity,
                    Math.min(maxHeight1 + (int) TypedValue.applyDimension(1, 26.0f, resources2.getDisplayMetrics()), maxHeight_));
            // Example at density 3.0: a 600 px title plus 78 px gives 678. With maxHeight 500 the
            // animation runs from 387 to 500 px; with maxHeight 800 it runs from 387 to 678.
            animator.setDuration(250L);
            animator.addUpdateListener(new GuidelineAnimationListener(this_, offset_));
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            // Returning here keeps the collapse steps below from also running after an expand.
            return;
        }
        (this_.getBinding()).bottomDivider.setEnabled(false);
        (this_.getBinding()).bottomDivider.setVisibility(View.VISIBLE);
        (this_.getBinding()).image.setEnabled(false);
        (this_.getBinding()).countText.setEnabled(false);
        (this_.getBinding()).image.setImageResource(R.drawable.icon_white_arrow_up);
        (this_.getBinding()).bottomDivider.postDelayed(new UserActionsEnableRunnable(this_), 250L);
        // Collapse path, taken for FALSE and null: it starts from the same capped title height
        // that the expand path ends at, so the two animations mirror each other.
        int titleHeight = (this_.getBinding()).titleText.getMeasuredHeight();
        int defaultValue = DimensionHolder.initValue;
        Resources resources3 = this_.getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "resources");
        Intrinsics.checkNotNullParameter(resources3, "resources");

        int minValue = Math.min(titleHeight + (int) TypedValue.applyDimension(1, 26.0f, resources3.getDisplayMetrics()), maxHeight_);
        Resources resources4 = this_.getResources();
        Intrinsics.checkNotNullExpressionValue(resources4, "resources");
        Intrinsics.checkNotNullParameter(resources4, "resources");
        ValueAnimator animator2 = ValueAnimator.ofInt(minValue, (int) TypedValue.applyDimension(1, 129.0f, resources4.getDisplayMetrics()));
        animator2.setDuration(250L);
        // A different listener from the expand path receives the collapse updates; both get the
        // same offset.
        animator2.addUpdateListener(new ImageScrollAnimationListener(this_, offset_));
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.start();
    }

}
