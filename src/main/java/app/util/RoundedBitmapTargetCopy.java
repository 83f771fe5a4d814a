/*
 * Displays Glide bitmap results clipped to a circle through RoundedBitmapDrawable. It draws into
 * imageView, while the view given to super stays the one Glide uses for sizing and request
 * tracking.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Same behaviour as RoundedBitmapTarget: wraps the bitmap, calls setCircular(true) and shows it in
 * imageView.
 */
public class RoundedBitmapTargetCopy extends com.bumptech.glide.request.target.BitmapImageViewTarget {

  public final Context context;
  public final ImageView imageView;

  public RoundedBitmapTargetCopy(ImageView view, Context context, ImageView imageView) {
    super(view);
    this.context = context;
    this.imageView = imageView;
  }

  /**
   * Untyped entry point that does the same as setResource; a resource that is not a Bitmap throws
   * ClassCastException.
   */
  public void setResourceObject(Object resource) {
    final Bitmap bitmap = (Bitmap)resource;
    final Resources ress = context.getResources();
    final androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(ress, bitmap);
    // Circular mode uses half the shorter side as the corner radius, so a non-square bitmap shows
    // as a circle of that diameter.
    drawable.setCircular(true);
    imageView.setImageDrawable(drawable);
  }

  @Override public void setResource(Bitmap bitmap) {
    final Resources ress = context.getResources();
    final androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(ress, bitmap);
    drawable.setCircular(true);
    imageView.setImageDrawable(drawable);
  }
}
