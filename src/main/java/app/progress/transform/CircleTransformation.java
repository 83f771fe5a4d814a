/*
 * Glide bitmap transformation that crops images to a circle of the requested size. All instances
 * are equal and share one hash code and disk cache key, each derived from the class name. Glide
 * therefore treats any two instances as the same transformation for caching.
 */
package app.progress.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CircleTransformation extends BitmapTransformation {
    public Resources resources;

    public CircleTransformation(Context context) {
        this.resources = context.getResources();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        final String id = CircleTransformation.class.getName();
        messageDigest.update(id.getBytes(StandardCharsets.UTF_8));

        // Appends the class name's hash as four big-endian bytes, the ByteBuffer default order,
        // after the name's UTF-8 bytes.
        byte[] data = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE)
                .putInt(id.hashCode())
                .array();

        messageDigest.update(data);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The bitmap is wrapped in a drawable; the returned pixels are a circular crop drawn
        // into a bitmap taken from the pool.
        androidx.core.graphics.drawable.RoundedBitmapDrawable result = androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(resources, toTransform);
        result.setAntiAlias(true);
        result.invalidateSelf();
        result.setCircular(true);
        result.setBounds(0, 0, outWidth, outHeight);
        // the pixels are cropped to a circle of the requested size
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality by type alone matches hashCode and the cache key, none of which depend on the
        // resources field.
        return obj instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        final String id = CircleTransformation.class.getName();
        // With h as the name's hash this is 32h + 16337, since 31 times 527 is 16337, computed in
        // int arithmetic, so it can wrap.
        return 31 * (id.hashCode() + 527) + id.hashCode();
    }
}
