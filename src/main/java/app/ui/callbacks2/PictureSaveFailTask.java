/*
 * Shows a short toast with the picture-save-failure string resource on the image preview activity.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;

import kotlin.jvm.internal.Intrinsics;

public final class PictureSaveFailTask implements Runnable {
    public final ImagePreviewActivity2 activity;
    @Override
    public final void run() {
        ImagePreviewActivity2 imagePreviewActivity2 = activity;
        Intrinsics.checkNotNullParameter(imagePreviewActivity2, "this$0");
        // The message comes from resources, so it follows the device locale. A null result would
        // fail the check that follows.
        String string = imagePreviewActivity2.getString(R.string.picture_save_fail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.picture_save_fail)");
        imagePreviewActivity2.showShortToast(string);
    }
    public PictureSaveFailTask(ImagePreviewActivity2 activity) {this.activity = activity;}
}
