package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Bitmap target that wraps the result in a drawable built from the context's resources, calls
 * setCircular(true) on it and shows it in imageView, which may differ from the view passed to super.
 */
public class RoundedBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {

    public final Context context;
    public final ImageView imageView;

  public RoundedBitmapTarget(ImageView view, Context context, ImageView imageView) {
    super(view);
    this.context = context;
    this.imageView = imageView;
  }

  public void setResourceObject(Object resource) {
    final Bitmap bitmap = (Bitmap)resource;
    final Resources ress = context.getResources();
    final androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(ress, bitmap);
    drawable.setCircular(true);
    imageView.setImageDrawable(drawable);
  }

  /**
   * Same work as the Object overload for callers that already hold a Bitmap.
   */
  @Override public void setResource(Bitmap bitmap) {
    final Resources ress = context.getResources();
    final androidx.core.graphics.drawable.RoundedBitmapDrawable drawable = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(ress, bitmap);
    drawable.setCircular(true);
    imageView.setImageDrawable(drawable);
  }
}
