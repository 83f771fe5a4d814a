package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

public final class ImageLoadRunnable2 implements Runnable {
    public final PhotoView $imageView;
    public final ImageViewer.ImageItemViewModel $itemViewModel;
    public final String $url;
    public final ImageViewer.ImagePagerAdapter this$0;

    public ImageLoadRunnable2(ImageViewer.ImagePagerAdapter imagePagerAdapter, PhotoView photoView, ImageViewer.ImageItemViewModel imageItemViewModel, String str) {
        this.this$0 = imagePagerAdapter;
        this.$imageView = photoView;
        this.$itemViewModel = imageItemViewModel;
        this.$url = str;
    }

    @Override
    public final void run() {
        ImageViewer.ImagePagerAdapter imagePagerAdapter = this.this$0;
        PhotoView photoView = this.$imageView;
        ImageViewer.ImageItemViewModel imageItemViewModel = this.$itemViewModel;
        String str = this.$url;
        imagePagerAdapter.loadImage(photoView, imageItemViewModel, str, false);
    }
}
