/*
 * Runnable that flushes the recent contacts gathered on the main screen. It stamps the time of the
 * update, queues an unread count task, hands the gathered list to the recent contacts screen's
 * view model when that screen is still reachable, and then empties the list and drops the pending
 * request.
 */
package app.ui.callbacks2;

import app.permission.ui.TaskExecutor;
import app.ui.base.ViewModelHostFragment;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityRecentContacts;
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Objects;

public final class MainRecentContactsUpdater implements Runnable {
    public final ActivityMain f$0;
    public final boolean f$1;

    public MainRecentContactsUpdater(ActivityMain activityMain, boolean z) {
        this.f$0 = activityMain;
        this.f$1 = z;
    }

    public final void run() {
        ActivityMain activityMain = this.f$0;
        boolean z = this.f$1;
        Objects.requireNonNull(activityMain);
        activityMain.lastRecentUpdate = System.currentTimeMillis();
        // The flag is inverted: built with true, the task gets false.
        TaskExecutor.INSTANCE.execute(new UnreadCountTask(activityMain, !z));
        SoftReference<ActivityRecentContacts> softReference = ActivityRecentContacts.instance;
        // The soft reference may be null or cleared, in which case the batch is not delivered
        // anywhere.
        ActivityRecentContacts activityRecentContacts = softReference == null ? null : softReference.get();
        if (activityRecentContacts != null) {
            ViewModelHostFragment fragment = activityRecentContacts.fragment;
            if (fragment != null) {
                ArrayList<RecentContact> contacts = activityMain.recentContacts;
                Intrinsics.checkNotNullParameter(contacts, "recentContacts");
                ((FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel()).updateRecentContacts(contacts);
            }
        }
        // Cleared only after the hand-off, so the delivered batch holds every contact gathered
        // since the last run.
        activityMain.recentContacts.clear();
        activityMain.recentContactsRequest = null;
    }
}
