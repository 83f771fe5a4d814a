package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

/**
 * First focus of the forgotten-password code screen, posted once it is laid out: the first code
 * box takes the focus and the keyboard opens, as on the login code screen.
 */
public final class SecurityCode2FocusRunnable4 implements Runnable {
    public final ActivitySecurityCode2 activity;

    public SecurityCode2FocusRunnable4(ActivitySecurityCode2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getBinding().codeDigit1.requestFocus();
        activity.showKeyboard();
    }
}
