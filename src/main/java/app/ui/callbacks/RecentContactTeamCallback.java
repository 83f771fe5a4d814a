/*
 * Handles the team lookup for one recent contact. A team the user belongs to puts that contact
 * into the list; any other team sends the contact back for checking.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactTeamCallback implements SimpleCallback {
    public final FragmentRecentContacts.RecentContactsViewModel fragment;
    public final RecentContact recentContact;

    public RecentContactTeamCallback(FragmentRecentContacts.RecentContactsViewModel fragment, RecentContact recentContact) {
        this.fragment = fragment;
        this.recentContact = recentContact;
    }

    @Override
    public final void onResult(boolean z, Object obj, int i) {
        FragmentRecentContacts.RecentContactsViewModel fragment = this.fragment;
        RecentContact recentContact = this.recentContact;
        Team team = (Team) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(recentContact, "$recentContact");
        // A null team, such as from a failed lookup, changes nothing. The success flag and the
        // code are not read.
        if (team != null) {
            if (team.isMyTeam()) {
                // The single contact is wrapped in a one-element list so it goes through the batch
                // update.
                fragment.updateRecentContacts(kotlin.collections.CollectionsKt.listOf(new RecentContact[]{recentContact}));
            } else {
                fragment.checkRecentContact(recentContact);
            }
        }
    }
}
