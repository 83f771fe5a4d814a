/*
 * Shows a fixed success toast on the image preview activity when run.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PictureSaveSuccessTask implements Runnable {
    public final ImagePreviewActivity2 activity;

    public PictureSaveSuccessTask(ImagePreviewActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // This text is inline rather than a string resource, so it does not follow the device
        // locale.
        baseActivity.showShortToast("图片保存成功");
    }
}
