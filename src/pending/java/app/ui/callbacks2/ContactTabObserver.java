package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;
import app.databinding.ContactsListBinding;

/**
 * Maps the selected contact tab to a runnable posted to the contact list.
 */
public final class ContactTabObserver implements androidx.lifecycle.Observer {
    public final ActivityMyContact activity;

    public ContactTabObserver(ActivityMyContact activityMyContact) {
        this.activity = activityMyContact;
    }

    @Override // h.o.Observer
    public final void onChanged(Object obj) {
        ActivityMyContact activity = this.activity;
        Integer integer = (Integer) obj;
        if (integer != null) {
            int intValue = integer;
            // The value -1 means no tab; 0 and 1 pick the first and second tab; other values and
            // null are ignored.
            if (intValue != -1) {
                if (intValue != 0) {
                    if (intValue == 1) {
                        ((ContactsListBinding) activity.binding).contactList.post(new ContactSecondTabRunnable(activity));
                    }
                } else {
                    ((ContactsListBinding) activity.binding).contactList.post(new ContactFirstTabRunnable(activity));
                }
            } else {
                ((ContactsListBinding) activity.binding).contactList.post(new ContactNoTabRunnable(activity));
            }
        }
    }
}
