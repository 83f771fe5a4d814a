package com.welvefen.ddstudy.android.fragments

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * Removes a recent contact whose latest messages are all tip messages,
 * otherwise refreshes it in the list.
 */
class DeleteRecentCallback(
    var contact: RecentContact,
    var viewModel: FragmentRecentContacts.RecentContactsViewModel
) : RequestCallbackWrapper<List<IMMessage>>() {

    override fun onResult(code: Int, list: List<IMMessage>?, exception: Throwable?) {
        // A failed query with a null list leaves the session untouched.
        if (list == null) return

        // The latest message is not in the list (it is the anchor): it must be a tip too.
        val allMatch = contact.msgType == MsgTypeEnum.tip && list.all { it.msgType == MsgTypeEnum.tip }

        if (allMatch) {

            NIMClient.getService(MsgService::class.java).deleteRecentContact(contact)

            NIMClient.getService(MsgService::class.java).clearUnreadCount(contact.contactId, contact.sessionType)

            NIMClient.getService(MsgService::class.java).clearChattingHistory(contact.contactId, contact.sessionType)

            // Deleted locally, unread count cleared, history cleared, and the roaming copy removed
            // too.
            NIMClient.getService(MsgService::class.java).deleteRoamingRecentContact(contact.contactId, contact.sessionType)
            return
        }

        viewModel.updateRecentContacts(listOf(contact))
    }
}
