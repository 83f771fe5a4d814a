/*
 * Checks a batch of a team contact's older messages, plus the anchor message the query started
 * from, for @-mentions via TeamMemberAitHelper. When any are found, it marks the recent contact as
 * @-mentioned and rewrites the row's summary.
 */
package com.welvefen.ddstudy.android.fragments

import app.util.MessageSummaryHelper
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

class AitMessageCallback(
    private var anchor: IMMessage,
    private var contact: RecentContact,
    private var item: FragmentRecentContacts.ItemViewModel
) : RequestCallbackWrapper<MutableList<IMMessage>>() {

    override fun onResult(code: Int, list: MutableList<IMMessage>?, e: Throwable?) {
        // A failed result, a code other than 200 or a null list leaves the contact and row
        // unchanged.
        if (code != 200 || e != null || list == null) return

        // The anchor is put first so that it is checked too; the query returns only messages older
        // than it.
        list.add(0, anchor)

        val messages = HashSet<IMMessage>()

        list.forEach {

            if (TeamMemberAitHelper.isAitMessage(it)) {

                messages.add(it)
            }
        }

        if (messages.isNotEmpty()) {

            TeamMemberAitHelper.setRecentContactAited(contact, messages)

            item.summary.value = MessageSummaryHelper.getRecentContactText(contact)
        }
    }
}
