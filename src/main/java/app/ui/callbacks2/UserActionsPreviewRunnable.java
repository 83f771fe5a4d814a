package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;

import app.databinding.UserActionsImagePreviewBinding;
import android.view.View;

/**
 * 隐藏bottomDivider并重新启用预览界面的各控件
 *
 * a runnable used to reset the UI state of the preview
 */
public final class UserActionsPreviewRunnable implements Runnable {
    public final ActivityUserActionsRecordImagePreview activity;

    @Override
    public final void run() {
        ActivityUserActionsRecordImagePreview target = this.activity;
        ActivityUserActionsRecordImagePreview.ImagePreviewLauncher imagePreviewLauncher = ActivityUserActionsRecordImagePreview.ImagePreviewLauncher;

        UserActionsImagePreviewBinding binding = target.getBinding();
        // The divider is hidden but still re-enabled along with the
        // image and the count text.
        binding.bottomDivider.setVisibility(View.GONE);
        target.getBinding().bottomDivider.setEnabled(true);
        target.getBinding().image.setEnabled(true);
        target.getBinding().countText.setEnabled(true);
    }

    public UserActionsPreviewRunnable(ActivityUserActionsRecordImagePreview userActionsRecordImagePreview) {
        this.activity = userActionsRecordImagePreview;
    }
}
