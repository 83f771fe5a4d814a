package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;

import app.databinding.UserActionsImagePreviewBinding;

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
        // Visibility 8 is View.GONE. The divider is hidden but still re-enabled along with the
        // image and the count text.
        binding.bottomDivider.setVisibility(8);
        target.getBinding().bottomDivider.setEnabled(true);
        target.getBinding().image.setEnabled(true);
        target.getBinding().countText.setEnabled(true);
    }

    public UserActionsPreviewRunnable(ActivityUserActionsRecordImagePreview userActionsRecordImagePreview) {
        this.activity = userActionsRecordImagePreview;
    }
}
