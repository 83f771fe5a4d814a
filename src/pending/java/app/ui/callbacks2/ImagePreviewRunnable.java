package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

/**
 * Posted runnable that asks the pager adapter to load one image into its view.
 */
public final class ImagePreviewRunnable implements Runnable {
    public ImagePreviewRunnable(
    ImagePreview.ImagePagerAdapter a, PhotoView i,
    ImagePreview.ImageItemViewModel v, String u) {
      activity=a;
      imageView=i;
      itemViewModel=v;
      imageUrl=u;
    }

    @Override
    public final void run() {
      // The trailing true is passed on each posted retry; its meaning lies in loadImage.
      activity.loadImage(
      imageView, itemViewModel,
      imageUrl,true);
    }

    public final ImagePreview.ImagePagerAdapter activity;

    public final PhotoView imageView;

    public final String imageUrl;

    public final ImagePreview.ImageItemViewModel itemViewModel;
  }
