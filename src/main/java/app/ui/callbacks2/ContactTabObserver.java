package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;
import app.databinding.ActivityMyContactBinding;

/**
 * Maps the view model's loading state to a runnable posted to the contact list.
 */
public final class ContactTabObserver implements androidx.lifecycle.Observer {
    public final ActivityMyContact activity;

    public ContactTabObserver(ActivityMyContact activityMyContact) {
        this.activity = activityMyContact;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityMyContact activity = this.activity;
        Integer integer = (Integer) obj;
        if (integer != null) {
            int intValue = integer;
            // -1 starts the refresh spinner, 0 stops it, 1 stops it after the network tip; other
            // values and null are ignored.
            if (intValue != -1) {
                if (intValue != 0) {
                    if (intValue == 1) {
                        ((ActivityMyContactBinding) activity.binding).listView.post(new MyContactNetworkTask(activity));
                    }
                } else {
                    ((ActivityMyContactBinding) activity.binding).listView.post(new MyContactRefreshTask(activity));
                }
            } else {
                ((ActivityMyContactBinding) activity.binding).listView.post(new MyContactRefreshRunnable(activity));
            }
        }
    }
}
