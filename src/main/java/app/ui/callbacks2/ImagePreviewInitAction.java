/*
 * Singleton no-argument function that reads the static previewList from ImagePreviewActivity and
 * returns Unit, so it fits wherever a Kotlin Function0 callback is expected.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

import java.util.List;

import app.model.ImageItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 空操作，仅返回Unit
 *
 * a no-op action
 */
public final class ImagePreviewInitAction implements Function0 {
    public static final ImagePreviewInitAction INSTANCE = new ImagePreviewInitAction();

    @Override
    public final Object invoke() {
        // Reading the static field causes ImagePreviewActivity's class to be initialized if it was
        // not already; the value read is discarded.
        List<ImageItem> previewList = ImagePreviewActivity.previewList;
        return Unit.INSTANCE;
    }
}
