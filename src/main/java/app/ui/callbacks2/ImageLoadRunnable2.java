/*
 * Defers a single image load. It captures the pager adapter, the target PhotoView, that page's
 * item view model and the URL, and on run calls the adapter's loadImage with them and a final
 * false argument.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

public final class ImageLoadRunnable2 implements Runnable {
    public final PhotoView $imageView;
    public final ImagePreviewActivity2.ImageItemViewModel $itemViewModel;
    public final String $url;
    public final ImagePreviewActivity2.ImagePagerAdapter this$0;

    public ImageLoadRunnable2(ImagePreviewActivity2.ImagePagerAdapter imagePagerAdapter, PhotoView photoView, ImagePreviewActivity2.ImageItemViewModel imageItemViewModel, String str) {
        this.this$0 = imagePagerAdapter;
        this.$imageView = photoView;
        this.$itemViewModel = imageItemViewModel;
        this.$url = str;
    }

    @Override
    public final void run() {
        ImagePreviewActivity2.ImagePagerAdapter imagePagerAdapter = this.this$0;
        PhotoView photoView = this.$imageView;
        ImagePreviewActivity2.ImageItemViewModel imageItemViewModel = this.$itemViewModel;
        String str = this.$url;
        // The false flag is the same on every run; what it switches is decided inside loadImage.
        imagePagerAdapter.loadImage(photoView, imageItemViewModel, str, false);
    }
}
