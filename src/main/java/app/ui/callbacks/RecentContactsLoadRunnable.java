/*
 * Loads the recent contacts list. It stores any supplied group data on the view model, then asks
 * the NIM message service for recent contacts, whose result goes to a load callback bound to the
 * same view model.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactsLoadRunnable implements Runnable {
    public final FragmentRecentContacts.ModelFragmentRecentContacts.GroupsData groupsData;
    public final FragmentRecentContacts.RecentContactsViewModel fragment;

    public RecentContactsLoadRunnable(FragmentRecentContacts.ModelFragmentRecentContacts.GroupsData groupsData, FragmentRecentContacts.RecentContactsViewModel fragment) {
        this.groupsData = groupsData;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentRecentContacts.ModelFragmentRecentContacts.GroupsData groupsData = this.groupsData;
        FragmentRecentContacts.RecentContactsViewModel fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null group data keeps whatever the view model already holds.
        if (groupsData != null) {
            fragment.setGroupsData(groupsData);
        }
        // The query is asynchronous, and the group data is stored before it is issued, so the data
        // is in place when results arrive. The raw cast only adapts the callback's generic type.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback((RequestCallback<List<RecentContact>>) (RequestCallback) new RecentContactsLoadCallback(fragment));
    }
}
