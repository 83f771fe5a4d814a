/*
 * Enables the edit-introduction title bar's right text action while the observed text is
 * non-empty, and disables it while the text is null or empty.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityEditIntroduction;
import app.ui.base.BaseActivity;

import java.util.Objects;

public final class IntroductionTextObserver implements androidx.lifecycle.Observer {
    public final ActivityEditIntroduction activity;

    public IntroductionTextObserver(ActivityEditIntroduction activityEditIntroduction) {
        this.activity = activityEditIntroduction;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        CharSequence sequence = (CharSequence) obj;
        boolean enabled = !(sequence == null || sequence.length() == 0);
        // The value is written only when it differs from the current one, so observers are not
        // notified on keystrokes that keep the same state. Objects.equals also covers an unset
        // null current value, which is always replaced.
        if (!Objects.equals(((ActivityEditIntroduction.EditIntroductionViewModel) activity.getViewModel()).getTitleBar().getRightTextIsEnabled().getValue(),
                enabled)) {
            ((ActivityEditIntroduction.EditIntroductionViewModel) activity.getViewModel()).getTitleBar().getRightTextIsEnabled().setValue(enabled);
        }
    }
}
