/*
 * Fills a recent-contact item's summary and time from a list of fetched messages. The first
 * non-null message with a non-empty preview is used, prefixed with its team sender name and, when
 * TeamMemberAitHelper reports an Ait extension, a coloured tag; the scan stops there. With no such
 * message, only the customer-service item gets a fallback slogan and a cleared time.
 */
package app.ui.callbacks

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class RecentContactsRequestCallback(val itemModel: FragmentRecentContacts.ItemViewModel, val listModel: FragmentRecentContacts.RecentContactsViewModel) : RequestCallbackWrapper<MutableList<IMMessage>>() {
    override fun onResult(code: Int, result: MutableList<IMMessage>?, exception: Throwable?) {
        // A non-200 code or an exception leaves the item unchanged.
        if (code == 200 && exception == null) {
            var isSystem = false
            var previewString: CharSequence? = null
            var message: IMMessage? = null

            if (result != null && result.isNotEmpty()) {
                var i = 0
                while (i < result.size) {
                    message = result[i]
                    if (message != null) {
                        val preview = MessageSummaryHelper.getMessagePreview(message)
                        if (!TextUtils.isEmpty(preview)) {
                            previewString = preview
                            val messageSenderName = MessageSummaryHelper.getTeamSenderName(message)
                            if (!TextUtils.isEmpty(messageSenderName)) {
                                // The sender name is joined with a full-width colon, as name + '：'
                                // + preview.
                                previewString = messageSenderName + "：" + previewString
                            }
                            // 群聊
                            val recentContact = NIMClient.getService(MsgService::class.java).queryRecentContact(message.sessionId, SessionTypeEnum.Team)
                            // The lookup always uses SessionTypeEnum.Team for the message's
                            // sessionId, whatever the message's own session type.
                            if (TeamMemberAitHelper.hasAitExtension(recentContact)) {
                                val spannableStr = SpannableString("[有人@你]" + previewString)
                                // The span covers indices 0 to 6, the six characters of the
                                // bracketed tag, and does not extend into the preview text.
                                spannableStr.setSpan(ForegroundColorSpan(Color.parseColor("#C24E4F")), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                previewString = spannableStr
                            }
                            break
                        }
                    }
                    i++
                }
            }
            if (previewString == null) {
                isSystem = true
            } else {
                itemModel.summary.setValue(previewString)
                // message is non-null here because previewString is only set from it and the loop
                // breaks right after, so message is that same element.
                if (message!!.time >= 0) {
                    // Negative times clear the time field instead of being formatted.
                    itemModel.time.setValue(TimeUtil.getTimeShowString(message.time, true))
                } else {
                    itemModel.time.setValue(null)
                }
            }
            // Items other than customer service that have no preview keep their earlier summary
            // and time.
            if (isSystem && itemModel.recentContact.contactId == AccountInfo.getCloudIdPrefix() + AccountInfo.Defaults.defaultLoginId) {
                itemModel.summary.setValue(listModel.mApplication.resources.getString(R.string.sloganOfCustomerService))
                itemModel.time.setValue(null)
            }
        }
    }

}
