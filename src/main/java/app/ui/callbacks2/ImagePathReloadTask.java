/*
 * Behaves like ImagePathLoadTask. It stores the adapter, photo view, item view model, path and
 * extra string, and run passes the last four to the adapter's loadImageWithFallback. Only the
 * field declaration order differs; the constructor parameters match.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePathReloadTask
    implements Runnable {
    public final PhotoView imageView;

    public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;

    public final ImagePreviewActivity2.ImagePagerAdapter owner;

    public final String imagePath;

    public final String imageExtra;

    public ImagePathReloadTask(ImagePreviewActivity2.ImagePagerAdapter owner, PhotoView imageView, ImagePreviewActivity2.ImageItemViewModel itemViewModel, String imagePath, String imageExtra) {
        this.owner = owner;
        this.imageView = imageView;
        this.itemViewModel = itemViewModel;
        this.imagePath = imagePath;
        this.imageExtra = imageExtra;
    }

    @Override
    public final void run() {
        ImagePreviewActivity2.ImagePagerAdapter this_ = owner;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.loadImageWithFallback(imageView, itemViewModel, imagePath, imageExtra);
    }
}
