/*
 * Deferred call that asks the image pager adapter to load imageUrl into the given PhotoView for
 * its item view model, passing true as the last argument. The four fields hold exactly the
 * arguments for that one call.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

public final class LoadImageRunnable implements Runnable {
    /**
     * The adapter whose loadImage does the work; it is kept so the call can happen when run is
     * invoked.
     */
    public final ImagePreviewActivity2.ImagePagerAdapter host;
    public final PhotoView imageView;
    public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;
    public final String imageUrl;

    public LoadImageRunnable(ImagePreviewActivity2.ImagePagerAdapter host, PhotoView imageView, ImagePreviewActivity2.ImageItemViewModel itemViewModel, String imageUrl) {
        this.host = host;
        this.imageView = imageView;
        this.itemViewModel = itemViewModel;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void run() {
        ImagePreviewActivity2.ImagePagerAdapter this$0=host;
        PhotoView it=imageView;
        ImagePreviewActivity2.ImageItemViewModel itemViewModel1=itemViewModel;
        String imageUrl1 =imageUrl;
        this$0.loadImage(it,itemViewModel1,imageUrl1,true);
    }
}
