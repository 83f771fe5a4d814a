// Stand-in for the crop view of com.gdswwwphoto.library.view.ImageCropActivity (photo library, not served by a
// registry): shows an image and hands out its largest centred square.
package com.gdswwwphoto.library.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public Bitmap getCroppedBitmap() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
