// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse image picker, not served by a
// registry): where MatisseActivity puts a photo taken with the camera, and the FileProvider authority that
// hands it to the camera app.
package com.zhihu.matisse.internal.entity;

public final class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
