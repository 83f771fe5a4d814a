/*
 * Runs the image preview screen's static finish callback if one is set; with no callback it does
 * nothing. A single shared instance is used because it holds no state.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ImagePreviewWatchActivity;

public final class ImagePreviewClearAction implements kotlin.jvm.functions.Function0 {
  public static final ImagePreviewClearAction INSTANCE = new ImagePreviewClearAction();

  @Override
  public Object invoke() {
    Runnable callback = ImagePreviewWatchActivity.finishCallback;
    if (callback != null) {
      callback.run();
    }
    return kotlin.Unit.INSTANCE;
  }
}
