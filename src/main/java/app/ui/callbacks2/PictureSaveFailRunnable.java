/*
 * Shows a short toast with the picture_save_fail string resource on the image preview screen it
 * holds.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.R;

public final class PictureSaveFailRunnable implements Runnable {
    public final ImagePreviewActivity2 fragment;

    public PictureSaveFailRunnable(ImagePreviewActivity2 imagePreviewActivity2) {
        this.fragment = imagePreviewActivity2;
    }

    @Override
    public final void run() {
        // The string is looked up when the runnable runs, not when it is built, so it comes from
        // the current resources.
        ImagePreviewActivity2 fragment = this.fragment;
        String string = fragment.getString(R.string.picture_save_fail);
        fragment.showShortToast(string);
    }
}
