/*
 * Shows the refresh spinner of the contact screen's refresh layout, reached through the activity's
 * binding, when the posted runnable runs.
 */
package app.ui.callbacks2;

import app.databinding.ActivityMyContactBinding;
import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public final class MyContactRefreshRunnable implements Runnable {
    public final ActivityMyContact activity;

    @Override
    public final void run() {
        ((ActivityMyContactBinding) this.activity.binding).refreshLayout.setRefreshing(true);
    }

    public MyContactRefreshRunnable(ActivityMyContact this$0) {
        this.activity = this$0;
    }
}
