/*
 * A Runnable that captures a photo view, its item view model, an image path and an extra string.
 * When run, it hands the last four to the pager adapter's loadImageWithFallback. All fields are
 * final, so every run uses the arguments given at construction.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePathLoadTask
    implements Runnable {
    public final ImagePreviewActivity2.ImagePagerAdapter owner;

    public final PhotoView imageView;

    public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;

    public final String imagePath;

    public final String imageExtra;

    public ImagePathLoadTask(ImagePreviewActivity2.ImagePagerAdapter owner, PhotoView imageView, ImagePreviewActivity2.ImageItemViewModel itemViewModel, String imagePath, String imageExtra) {
        this.owner = owner;
        this.imageView = imageView;
        this.itemViewModel = itemViewModel;
        this.imagePath = imagePath;
        this.imageExtra = imageExtra;
    }

    @Override
    public final void run() {
        ImagePreviewActivity2.ImagePagerAdapter this_ = owner;
        // The owner adapter is null-checked before the call.
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.loadImageWithFallback(imageView, itemViewModel, imagePath, imageExtra);
    }
}
