// Stand-in for com.zhihu.matisse.MimeType (Matisse image picker, not served by a registry): the image types
// the app asks the picker for, each with its MIME type as MediaStore stores it.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    JPG("image/jpg"),
    PNG("image/png"),
    GIF("image/gif"),
    WEBP("image/webp");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage(boolean hasGif) {
        Set<MimeType> types = EnumSet.of(JPEG, JPG, PNG, WEBP);
        if (hasGif) {
            types.add(GIF);
        }
        return types;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
