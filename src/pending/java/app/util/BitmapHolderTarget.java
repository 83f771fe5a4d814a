package app.util;

import android.graphics.Bitmap;

/**
 * Stores the loaded bitmap into slot 0 of the caller's array, so the array needs length at least
 * 1.
 */
public class BitmapHolderTarget extends c.g.a.q.j.h_2 {

  public final Bitmap[] bitmaps;

  public BitmapHolderTarget(Bitmap[] bitmaps) {
    super();
    this.bitmaps = bitmaps;
  }

  @Override public void b(Object obj, c.g.a.q.k.d_2 adj) {
    bitmaps[0] = (Bitmap) obj;
  }
}
