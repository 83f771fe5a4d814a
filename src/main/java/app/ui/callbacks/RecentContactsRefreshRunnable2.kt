/*
 * Starts a new asynchronous recent-contacts query in the IM SDK. RecentContactsLoadCallback then
 * delivers the sessions to the view model, as after the first load.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * Reloads the session list after the recommended groups came in.
 */
class RecentContactsRefreshRunnable2(private val viewModel: FragmentRecentContacts.RecentContactsViewModel) : Runnable {
    override fun run() {
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(RecentContactsLoadCallback(viewModel))
    }
}
