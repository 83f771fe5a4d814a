package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

/**
 * Deferred image load that passes false as the last argument to the adapter's loader.
 */
public final class PhotoLoadTask implements Runnable {

    public final ImageViewer.ImagePagerAdapter adapter;

    public final PhotoView imageView;

    public final ImageViewer.ImageItemViewModel itemViewModel;

    public final String url;

    public PhotoLoadTask(ImageViewer.ImagePagerAdapter imagePagerAdapter, PhotoView photoView,
                         ImageViewer.ImageItemViewModel imageItemViewModel, String str) {
        this.adapter = imagePagerAdapter;
        this.imageView = photoView;
        this.itemViewModel = imageItemViewModel;
        this.url = str;
    }

    @Override
    public final void run() {
        adapter.loadImage(imageView, itemViewModel, url, false);
    }
}
