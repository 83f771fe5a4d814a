/*
 * Turns the title bar's right-hand text on for the recent contacts remind picker when the observed
 * selection count is non-zero, and off otherwise.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityChoiceRemindRecentContacts;
import androidx.lifecycle.Observer;

public final class RecentContactsEnableObserver implements Observer {
    public final ActivityChoiceRemindRecentContacts activity;

    public RecentContactsEnableObserver(ActivityChoiceRemindRecentContacts activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityChoiceRemindRecentContacts self = activity;
        Integer count = (Integer) t;
        ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel vm = (ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel) self.getViewModel();
        // Null is treated like 0: null or 0 disables the text, and 1 or more enables it.
        vm.titleBar.getRightTextIsEnabled().setValue(count != null && count != 0);
    }
}
