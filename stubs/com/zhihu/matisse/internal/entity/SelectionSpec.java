// Stand-in for com.zhihu.matisse.internal.entity.SelectionSpec (Matisse image picker, not served by a
// registry): the picker's options, shared between the caller that sets them and MatisseActivity that reads
// them. crop, cropType and onCropListener are the crop step that the app's picker adds.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.listener.OnCropListener;

import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean hasInited;
    public boolean originalable;
    public boolean autoHideToobar;
    public int originalMaxSize;
    public boolean showPreview;
    public boolean crop;
    public int cropType;
    public OnCropListener onCropListener;

    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        themeId = 0;
        orientation = 0;
        countable = false;
        maxSelectable = 1;
        capture = false;
        captureStrategy = null;
        spanCount = 3;
        thumbnailScale = 0.5f;
        imageEngine = new GlideEngine();
        hasInited = true;
        originalable = false;
        autoHideToobar = false;
        originalMaxSize = Integer.MAX_VALUE;
        showPreview = true;
        crop = false;
        cropType = 0;
        onCropListener = null;
    }
}
