package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the recent contacts' avatars and titles only when the team call reports success.
 */
public final class RecentContactTeamRefreshCallback implements SimpleCallback {
    public final FragmentRecentContacts.RecentContactsViewModel fragment;

    public RecentContactTeamRefreshCallback(FragmentRecentContacts.RecentContactsViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean z, Object obj, int i) {
        FragmentRecentContacts.RecentContactsViewModel fragment = this.fragment;
        Team team = (Team) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (z) {
            // A failed lookup brings no team; only a successful one must carry it.
            Intrinsics.checkNotNullParameter(team, "team");
            fragment.refreshContactInfo();
        }
    }
}
