/*
 * Runnable that captures an image pager adapter, a photo view, its item view model and an image
 * URL. When it runs, it asks the adapter to load that URL into the view with the last flag set to
 * false.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

public final class PhotoLoadTask implements Runnable {

    public final ImagePreviewActivity2.ImagePagerAdapter adapter;

    public final PhotoView imageView;

    public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;

    public final String url;

    public PhotoLoadTask(ImagePreviewActivity2.ImagePagerAdapter imagePagerAdapter, PhotoView photoView,
                         ImagePreviewActivity2.ImageItemViewModel imageItemViewModel, String str) {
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
