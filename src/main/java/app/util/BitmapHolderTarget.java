/*
 * Glide target that stores the loaded bitmap in slot 0 of a caller-owned array, which needs at
 * least one element.
 */
package app.util;

import android.graphics.Bitmap;

public class BitmapHolderTarget extends com.bumptech.glide.request.target.SimpleTarget {

  public final Bitmap[] bitmaps;

  public BitmapHolderTarget(Bitmap[] bitmaps) {
    super();
    this.bitmaps = bitmaps;
  }

  @Override public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition adj) {
    bitmaps[0] = (Bitmap) obj;
  }
}
