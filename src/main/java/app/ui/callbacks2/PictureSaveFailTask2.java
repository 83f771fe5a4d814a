/*
 * Posted task that shows a short toast on the image preview activity with the picture-save-failure
 * string resource.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSaveFailTask2 implements Runnable {
    public PictureSaveFailTask2(ImagePreviewActivity2 imagePreviewActivity2) {
        this.activity = imagePreviewActivity2;
    }

    @Override
    public final void run() {
        ImagePreviewActivity2 self = this.activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The message is resolved from resources at run time, so it follows the current locale.
        String string = self.getString(R.string.picture_save_fail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.picture_save_fail)");
        self.showShortToast(string);
    }

    public final ImagePreviewActivity2 activity;
}
