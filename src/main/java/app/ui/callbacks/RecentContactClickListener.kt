/*
 * On the dialog's separate-item click, deletes the given item through the fragment's view model,
 * which must be a RecentContactsViewModel or the cast throws.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog

class RecentContactClickListener(val fragment: FragmentRecentContacts, val item: FragmentRecentContacts.ItemViewModel): CustomAlertDialog.onSeparateItemClickListener {

    override fun onClick() {
        (fragment.viewModel as FragmentRecentContacts.RecentContactsViewModel).deleteRecentContact(item)
    }
}
