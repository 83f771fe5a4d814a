/*
 * Enables the title bar's right-hand text on the choose-remind screen when the observed count is
 * non-zero.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityChoiceRemind;
import androidx.lifecycle.Observer;

public final class ChoiceRemindEnabledObserver implements Observer {
    public final ActivityChoiceRemind activity;

    public ChoiceRemindEnabledObserver(ActivityChoiceRemind activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityChoiceRemind self = activity;
        Integer count = (Integer) t;
        ActivityChoiceRemind.ChoiceRemindViewModel vm = (ActivityChoiceRemind.ChoiceRemindViewModel) self.getViewModel();
        // Null counts as zero: a count of 0 or null disables the text, and 3 enables it.
        vm.titleBar.getRightTextIsEnabled().setValue(count != null && count != 0);
    }
}
