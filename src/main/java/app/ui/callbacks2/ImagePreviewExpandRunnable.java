/*
 * Adjusts the image preview layout based on how many lines the title text occupies. If the title
 * spans more than four lines, it shows the middle divider, the image and the count text, then
 * stops. Otherwise it disables the bottom divider and passes a 26dp value as the last of four
 * padding entries for the title, with the first three left null.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;

import app.databinding.UserActionsImagePreviewBinding;
import app.permission.ui.DimensionHolder;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ImagePreviewExpandRunnable implements Runnable {
    public final ActivityUserActionsRecordImagePreview activity;

    public ImagePreviewExpandRunnable(ActivityUserActionsRecordImagePreview activityUserActionsRecordImagePreview) {
        this.activity = activityUserActionsRecordImagePreview;
    }

    @Override
    public final void run() {
        ActivityUserActionsRecordImagePreview activityUserActionsRecordImagePreview = this.activity;
        ActivityUserActionsRecordImagePreview.ImagePreviewLauncher imagePreviewLauncher = ActivityUserActionsRecordImagePreview.ImagePreviewLauncher;
        Intrinsics.checkNotNullParameter(activityUserActionsRecordImagePreview, "this$0");
        // getLineCount returns 0 until the TextView has been laid out, so running this before
        // layout would always take the padding branch. A title of exactly four lines also takes
        // the padding branch.
        if (activityUserActionsRecordImagePreview.getBinding().titleText.getLineCount() > 4) {
            activityUserActionsRecordImagePreview.getBinding().middleDivider.setVisibility(View.VISIBLE);
            activityUserActionsRecordImagePreview.getBinding().image.setVisibility(View.VISIBLE);
            activityUserActionsRecordImagePreview.getBinding().countText.setVisibility(View.VISIBLE);
            return;
        }
        activityUserActionsRecordImagePreview.getBinding().bottomDivider.setEnabled(false);
        int initValue = DimensionHolder.initValue;
        Resources resources = activityUserActionsRecordImagePreview.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Unit 1 is dp, so 26dp is 78px at density 3.0, with the int cast dropping any fraction.
        int applyDimension = (int) TypedValue.applyDimension(1, 26.0f, resources.getDisplayMetrics());
        support.binding.BindingAdapters.setPaddings(activityUserActionsRecordImagePreview.getBinding().titleText, new Integer[]{null, null, null, Integer.valueOf(applyDimension)});
    }
}
