/*
 * Shows the picture-save-failure string resource as a short toast on the image preview activity.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;

import kotlin.jvm.internal.Intrinsics;

public final class PictureSaveFailToast implements Runnable {
    public final ImagePreviewActivity2 activity;

    public PictureSaveFailToast(final ImagePreviewActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ImagePreviewActivity2 imagePreviewActivity2 = this.activity;
        Intrinsics.checkNotNullParameter((Object)imagePreviewActivity2, "this$0");
        final String string = imagePreviewActivity2.getString(R.string.picture_save_fail);
        // The looked-up string is checked for null, so a null result throws here instead of
        // reaching showShortToast.
        Intrinsics.checkNotNullExpressionValue((Object)string, "getString(R.string.picture_save_fail)");
        imagePreviewActivity2.showShortToast(string);
    }
}
