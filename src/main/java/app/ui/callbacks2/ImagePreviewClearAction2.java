/*
 * Runs the image preview activity's static finishCallback when one is set, and does nothing
 * otherwise. It is a stateless singleton.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ImagePreviewWatchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePreviewClearAction2 implements Function0 {
   public static final ImagePreviewClearAction2 INSTANCE = new ImagePreviewClearAction2();


   @Override
   public final Object invoke() {
      // Read once into a local, so the null check and the call use the same value.
      Runnable callback = ImagePreviewWatchActivity.finishCallback;
      if (callback != null) {
         callback.run();
      }

      return Unit.INSTANCE;
   }
}
