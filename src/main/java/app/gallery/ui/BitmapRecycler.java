/*
 * Runnable that recycles the bitmap it was given, freeing its pixel memory; the bitmap must not be
 * drawn after that.
 */
package app.gallery.ui;

import android.graphics.Bitmap;

import com.gdswwwphoto.library.view.ImageCropActivity;

public class BitmapRecycler implements Runnable {

    public final Bitmap bitmap;

    public BitmapRecycler(ImageCropActivity activity, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        bitmap.recycle();
    }

}
