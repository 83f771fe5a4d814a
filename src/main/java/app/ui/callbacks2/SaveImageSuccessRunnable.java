/*
 * When run, shows a short toast on the given image preview activity confirming that an image was
 * saved; Intrinsics.checkNotNullParameter throws if the activity reference is null.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

public final class SaveImageSuccessRunnable implements Runnable {
    public final ImagePreviewActivity2 activity;

    @Override
    public final void run() {
        BaseActivity activityImagePreview = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityImagePreview, "this$0");
        activityImagePreview.showShortToast("图片保存成功");
    }

    public SaveImageSuccessRunnable(ImagePreviewActivity2 activityImagePreview) {
        this.activity = activityImagePreview;
    }
}
