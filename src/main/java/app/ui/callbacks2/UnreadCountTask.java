package app.ui.callbacks2;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welvefen.ddstudy.android.activity.ActivityMain;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Counts the unread IM messages of all recent contacts for the messages tab's dot; with
 * refreshList the open recent contacts list is reloaded too.
 */
public final class UnreadCountTask implements Function0<Unit> {
    public final ActivityMain activity;
    public final boolean refreshList;

    public UnreadCountTask(ActivityMain activity, boolean refreshList) {
        this.activity = activity;
        this.refreshList = refreshList;
    }

    @Override
    public Unit invoke() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable exception) {
                int unread = 0;
                if (contacts != null) {
                    for (RecentContact contact : contacts) unread += contact.getUnreadCount();
                }
                activity.setUnreadCount(unread);
                if (refreshList) new RecentContactsRefreshRunnable(activity).run();
            }
        });
        return Unit.INSTANCE;
    }
}
