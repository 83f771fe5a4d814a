/*
 * Builds the recent-contacts list from the IM SDK's query result. Sessions with any account in
 * AccountInfo.users are wiped locally and in roaming storage; the rest, if the view model accepts
 * them, become items split by tag, with missing avatars queued for lookup by user or team ID. A
 * customer-service session is created empty when none is present, and the view model receives the
 * lists through resetItems.
 */
package app.ui.callbacks

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import app.util.AccountInfo
import app.util.MessageSummaryHelper

class RecentContactsLoadCallback(val viewModel: FragmentRecentContacts.RecentContactsViewModel): RequestCallbackWrapper<MutableList<RecentContact>>() {

    override fun onResult(code: Int, result: MutableList<RecentContact>?, exception: Throwable?) {
        val uids = ArrayList<String>()
        val tids = ArrayList<String>()
        val robotItems = ArrayList<FragmentRecentContacts.ItemViewModel>()
        val customerService = ArrayList<FragmentRecentContacts.ItemViewModel>()
        // Needs code 200, no exception and a non-empty list; anything else goes to the else
        // branch.
        if (code == 200 && exception == null && result != null && result.isNotEmpty()) {
            var hasCustomerService = false
            out@for (recentContact in result) {
                for (userId in AccountInfo.users) {
                    if (recentContact.contactId == userId.userId) {
                        // 删除P2P会话
                        NIMClient.getService(MsgService::class.java).deleteRecentContact(recentContact)
                        // 清空所有未读信息
                        NIMClient.getService(MsgService::class.java).clearUnreadCount(recentContact.contactId, recentContact.sessionType)
                        // 清空与此人的所有聊天记录
                        NIMClient.getService(MsgService::class.java).clearChattingHistory(recentContact.contactId, recentContact.sessionType)
                        // 删除本地聊天记录的同时删除漫游消息记录
                        NIMClient.getService(MsgService::class.java).deleteRoamingRecentContact(recentContact.contactId, recentContact.sessionType)
                        // Skips the rest of the outer loop, so a wiped session never becomes an
                        // item.
                        continue@out
                    }
                }
                // team tip sessions that are not shown here are handled by the view model
                val removeLocalExtension = !viewModel.checkRecentContact(recentContact)
                if (!removeLocalExtension) {
                    // The customer-service session ID is the cloud ID prefix plus the default
                    // login ID.
                    if (recentContact.contactId == AccountInfo.getCloudIdPrefix() + AccountInfo.Defaults.defaultLoginId) {
                        hasCustomerService = true
                    }
                    val recentContactItem = FragmentRecentContacts.ItemViewModel(viewModel, recentContact)
                    viewModel.queryAitMessages(recentContactItem)
                    val text = recentContactItem.avatar.getValue()
                    // True when the avatar is null or empty: null?.isEmpty() is null and null !=
                    // false holds, while a non-empty value gives false.
                    if (text?.isEmpty() != false) {
                        if (recentContact.sessionType == SessionTypeEnum.P2P) {
                            // P2P IDs lose their account prefix before lookup and team IDs are
                            // kept whole; other session types only get the placeholder avatar.
                            uids.add(MessageSummaryHelper.stripAccountPrefix(recentContact.contactId))
                        } else if (recentContact.sessionType == SessionTypeEnum.Team) {
                            tids.add(recentContact.contactId)
                        }
                        recentContactItem.avatar.setValue(MessageSummaryHelper.cacheDir + "Study/Upload/visitors_img.jpg")
                    }
                    // Tag 0 puts the item in customerService, passed second to resetItems; any
                    // other tag goes to robotItems.
                    if (recentContact.tag == 0L) {
                        customerService.add(recentContactItem)
                    } else {
                        robotItems.add(recentContactItem)
                    }
                }
            }
            if (!hasCustomerService) {
                NIMClient.getService(MsgService::class.java).createEmptyRecentContact(AccountInfo.getCloudIdPrefix() + AccountInfo.Defaults.defaultLoginId, SessionTypeEnum.P2P,
                    0, 1, true)
            }
            viewModel.resetItems(robotItems, customerService, uids, tids)
        } else {
            // On failure or an empty result, only a list holding exactly one item is reset, to
            // empty lists with null ID lists, after the customer-service session is created.
            if (viewModel.items.size == 1) {
                NIMClient.getService(MsgService::class.java).createEmptyRecentContact(AccountInfo.getCloudIdPrefix() + AccountInfo.Defaults.defaultLoginId, SessionTypeEnum.P2P,
                    0, 1, true)
                viewModel.resetItems(ArrayList(), ArrayList(), null, null)
            }
        }
    }
}
