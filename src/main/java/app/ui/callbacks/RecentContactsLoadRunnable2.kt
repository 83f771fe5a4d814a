/*
 * Runnable that only calls dismissTip on the recent-contacts fragment it was given.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts

/**
 * Posted when the messages tab pauses: stops the tip's bounce and resets its scale.
 */
class RecentContactsLoadRunnable2(private val fragment: FragmentRecentContacts) : Runnable {
    override fun run() {
        fragment.dismissTip()
    }
}
