/*
 * Toggles the pinned state of one recent contact when its dialog item is clicked, storing it in
 * the contact's tag (1 pinned, 0 not), saving it through the message service and mirroring it in
 * the item's observable, then regroups the list so pinned items come first.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

class RecentContactClickListener2 (private val contacts: FragmentRecentContacts,
                                   private val item: FragmentRecentContacts.ItemViewModel)
    : CustomAlertDialog.onSeparateItemClickListener {
    override fun onClick() {
        val viewModel = contacts.getViewModel2() as FragmentRecentContacts.RecentContactsViewModel
        // A null sticky value counts as not pinned, so such an item gets pinned.
        if (item.isSticky.getValue() == true) {
            item.recentContact.tag = 0L
            // 取消置顶
            NIMClient.getService(MsgService::class.java).updateRecent(item.recentContact)
            item.isSticky.setValue(false)
        } else {
            item.recentContact.tag = 1L
            // 设为置顶
            NIMClient.getService(MsgService::class.java).updateRecent(item.recentContact)
            item.isSticky.setValue(true)
        }
        
        
        // 移动到队列顶部
        if (viewModel.items.size > 1) {
            // With zero or one item there is nothing to reorder. Otherwise items are split by tag,
            // each group keeping its current order, and entries that are not ItemViewModel go into
            // neither list.
            val itemsTop = ArrayList <androidx.databinding.BaseObservable> ()
            val items = ArrayList <androidx.databinding.BaseObservable> ()
            viewModel.items.forEach {
                if (it is FragmentRecentContacts.ItemViewModel) {
                    if (it.recentContact.tag == 0L) {
                        items.add(it)
                    } else {
                        itemsTop.add(it)
                    }
                }
            }
            viewModel.resetItems(itemsTop as List<FragmentRecentContacts.ItemViewModel>, items as List<FragmentRecentContacts.ItemViewModel>, null, null)
        }
        
    }
}
