/*
 * Closes the loading dialog on the main thread, then starts the IM SDK's asynchronous query of
 * recent contacts.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * Ends the first load: the loading dialog closes and the sessions are read from the IM SDK.
 */
class DefaultDataLoadedRunnable(private val viewModel: FragmentRecentContacts.RecentContactsViewModel) : Runnable {
    override fun run() {
        viewModel.dismissLoadingDialog()
        // The query returns at once; its result reaches the view model later through
        // RecentContactsLoadCallback.
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(RecentContactsLoadCallback(viewModel))
    }
}
