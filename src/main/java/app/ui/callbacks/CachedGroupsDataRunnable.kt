/*
 * Hands cached groups data to the recent-contacts view model on the main thread.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts

/**
 * Shows the groups read from the cache, if any, on the main thread before fresh data arrives.
 */
class CachedGroupsDataRunnable(
    private val groupsData: FragmentRecentContacts.ModelFragmentRecentContacts.GroupsData?,
    private val viewModel: FragmentRecentContacts.RecentContactsViewModel
) : Runnable {
    override fun run() {
        // With no cached data the view model is left untouched, so whatever it shows stays until
        // fresh data arrives.
        groupsData?.let { viewModel.setGroupsData(it) }
    }
}
