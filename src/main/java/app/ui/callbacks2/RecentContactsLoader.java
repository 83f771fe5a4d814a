/*
 * Starts a recent-contacts query for the choice remind screen. A loading dialog is shown first,
 * and the result is handed to ChoiceRemindCallback along with the same view model.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityChoiceRemindRecentContacts;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public final class RecentContactsLoader implements Runnable {
    public final ActivityChoiceRemindRecentContacts activity;

    public RecentContactsLoader(final ActivityChoiceRemindRecentContacts activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel viewModel = (ActivityChoiceRemindRecentContacts.ChoiceRemindViewModel)this.activity.getViewModel();
        viewModel.showLoadingDialog();
        // The query result is not returned here. It arrives through the callback set on the value
        // that queryRecentContacts returns.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new ChoiceRemindCallback(viewModel));
    }
}
