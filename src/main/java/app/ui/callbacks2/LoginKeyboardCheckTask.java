/*
 * Decides whether the soft keyboard is shown on the login screen by comparing the window's visible
 * height with a fixed dp threshold, and stores the result in the view model's keyboardShown.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Window;

import com.welvefen.ddstudy.android.activity.ActivityLogin;

public final class LoginKeyboardCheckTask implements Runnable {
    public final ActivityLogin activity;

    public LoginKeyboardCheckTask(ActivityLogin activity) {
        this.activity = activity;
    }

    public final void run() {
        ActivityLogin activity = this.activity;
        Window window = activity.getWindow();
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        int initValue = app.permission.ui.DimensionHolder.initValue;
        Resources resources = activity.getResources();
        // This is 577 dp in pixels; at density 3 it is 1731, so a visible height of 1200 counts as
        // keyboard shown.
        int minHeight = (int) TypedValue.applyDimension(1, 577.0f, resources.getDisplayMetrics());
        activity.getViewModel().getKeyboardShown().setValue(visibleHeight < minHeight);
    }
}
