// Stand-in for com.gdswwwphoto.library.view.ImageCropActivity (photo library, not served by a registry): shows the
// image of the intent's data Uri in a CropImageView; the app's app.gallery.ui listeners save or cancel the crop
// through outputUri, cropImageView and handler.
package com.gdswwwphoto.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class ImageCropActivity extends Activity {
    public Uri outputUri;
    public CropImageView cropImageView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        Bitmap bitmap = null;
        Uri input = getIntent().getData();
        if (input != null) {
            try (InputStream in = getContentResolver().openInputStream(input)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException ignored) {
            }
        }
        if (bitmap == null) {
            finish();
            return;
        }
        cropImageView.setImageBitmap(bitmap);
        setContentView(cropImageView);
    }
}
