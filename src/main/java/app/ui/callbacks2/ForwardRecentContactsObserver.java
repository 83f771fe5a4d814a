/*
 * Enables the title bar's right-hand text whenever the observed count is non-zero.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityForwardRecentContacts;

public final class ForwardRecentContactsObserver implements Observer {
    public final ActivityForwardRecentContacts activity;

    @Override
    public final void onChanged(Object obj) {
        ActivityForwardRecentContacts this$0 = this.activity;
        Integer num = (Integer) obj;
        ((ActivityForwardRecentContacts.ForwardRecentContactsViewModel) this$0.getViewModel()).titleViewModel.getRightTextIsEnabled().setValue(num != null && num.intValue() != 0);
    }

    public ForwardRecentContactsObserver(ActivityForwardRecentContacts this$0) {
        this.activity = this$0;
    }
}
