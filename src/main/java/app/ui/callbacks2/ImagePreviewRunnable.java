/*
 * Holds a photo view, its item view model and an image URL, so that the pager adapter's loadImage
 * can be run later as a task with these values. The final true argument is passed through as
 * given.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

public final class ImagePreviewRunnable implements Runnable {
    public ImagePreviewRunnable(
    ImagePreviewActivity2.ImagePagerAdapter a, PhotoView i,
    ImagePreviewActivity2.ImageItemViewModel v, String u) {
      activity=a;
      imageView=i;
      itemViewModel=v;
      imageUrl=u;
    }

    @Override
    public final void run() {
      activity.loadImage(
      imageView, itemViewModel,
      imageUrl,true);
    }

    /**
     * Despite its name, this field holds the pager adapter, whose loadImage does the work.
     */
    public final ImagePreviewActivity2.ImagePagerAdapter activity;

    public final PhotoView imageView;

    public final String imageUrl;

    public final ImagePreviewActivity2.ImageItemViewModel itemViewModel;
  }
