package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import app.databinding.SecurityCodeBinding;
import app.ui.base.BaseActivity;
import n.s.c.j_2;

/**
 * Focuses the fourth code digit field and puts the cursor after any text it already holds.
 */
public final class SecurityCodeFocusRunnable4 implements Runnable {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusRunnable4(final ActivitySecurityCode activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final BaseActivity baseActivity = this.activity;
        j_2.e(baseActivity, "this$0");
        // Setting the selection to length() places the caret at the end, not at the start.
        final int value = ActivitySecurityCode.defaultValue;
        ((SecurityCodeBinding)baseActivity.getBinding()).codeDigit4.requestFocus();
        ((SecurityCodeBinding)baseActivity.getBinding()).codeDigit4.setSelection(((SecurityCodeBinding)baseActivity.getBinding()).codeDigit4.length());
    }
}
