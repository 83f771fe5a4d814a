/*
 * Measures the login window's visible height and sets the login hint flag when that height is
 * under a fixed 577dp threshold.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Window;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

public final class KeyboardVisibilityRunnable implements Runnable {
  public final ActivityLoginFirst activity;

  public KeyboardVisibilityRunnable(ActivityLoginFirst activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    Window window = activity.getWindow();
    Rect rect = new Rect();
    // The visible display frame leaves out areas covered by system windows such as the soft
    // keyboard, so its height shrinks when the keyboard opens.
    window.getDecorView().getWindowVisibleDisplayFrame(rect);
    int visibleHeight = rect.bottom - rect.top;
    Resources resources = activity.getResources();
    // Unit 1 converts dp to pixels, so at density 2.0 the threshold is 1154 pixels.
    int threshold = (int) TypedValue.applyDimension(1, 577.0F, resources.getDisplayMetrics());
    // true when the visible frame is shorter than 577dp
    ((ActivityLoginFirst.LoginViewModel) activity.getViewModel()).getLoginHint()
        .setValue(visibleHeight < threshold);
  }
}
