// Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse image picker, not served by a registry): loads
// the thumbnails of MatisseActivity's grid.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
