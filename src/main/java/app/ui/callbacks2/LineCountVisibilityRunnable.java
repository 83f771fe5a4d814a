/*
 * Adjusts the image preview layout according to how many lines the title text has. A title longer
 * than four lines shows the middle divider, the image and the count text, and shows the bottom
 * divider only while the unfold state is not true. A shorter title shows only the bottom divider.
 * getLineCount depends on the text view's layout, and it can report 0 before layout, in which case
 * the short-title branch is taken.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;

import app.databinding.UserActionsImagePreviewBinding;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class LineCountVisibilityRunnable implements Runnable {
    public final ActivityUserActionsRecordImagePreview activity;

    public LineCountVisibilityRunnable(ActivityUserActionsRecordImagePreview activityUserActionsRecordImagePreview) {
        this.activity = activityUserActionsRecordImagePreview;
    }

    @Override
    public final void run() {
        BaseActivity previewActivity = this.activity;
        ActivityUserActionsRecordImagePreview.ImagePreviewLauncher imagePreviewLauncher = ActivityUserActionsRecordImagePreview.ImagePreviewLauncher;
        Intrinsics.checkNotNullParameter(previewActivity, "this$0");
        // Example: a 5-line title takes this branch, while a title of 4 lines or fewer falls
        // through to the last statement.
        if (((UserActionsImagePreviewBinding) previewActivity.getBinding()).titleText.getLineCount() > 4) {
            // areEqual against Boolean.TRUE treats null and false alike, so an unset unfold state
            // still shows the bottom divider.
            if (!Intrinsics.areEqual(((ActivityUserActionsRecordImagePreview.ImagePreviewViewModel) previewActivity.getViewModel()).unfoldState.getValue(), Boolean.TRUE)) {
                ((UserActionsImagePreviewBinding) previewActivity.getBinding()).bottomDivider.setVisibility(View.VISIBLE);
            }
            ((UserActionsImagePreviewBinding) previewActivity.getBinding()).middleDivider.setVisibility(View.VISIBLE);
            ((UserActionsImagePreviewBinding) previewActivity.getBinding()).image.setVisibility(View.VISIBLE);
            ((UserActionsImagePreviewBinding) previewActivity.getBinding()).countText.setVisibility(View.VISIBLE);
            // Returning here skips the last statement, which would otherwise make the bottom
            // divider visible even when the state is unfolded.
            return;
        }
        ((UserActionsImagePreviewBinding) previewActivity.getBinding()).bottomDivider.setVisibility(View.VISIBLE);
    }
}
