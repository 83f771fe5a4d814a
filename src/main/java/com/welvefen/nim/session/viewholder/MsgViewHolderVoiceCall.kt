/*
 * Shows a voice-call invitation as a centered card with no bubble, avatars, alert or receipt,
 * whose icon places an outgoing audio call. bindContentView sizes the container to the screen
 * width less 32 dp and fills the title and HTML content from the attachment JSON. It also wires
 * the call icon, which acts only inside a P2PMessageActivity. The icon first requires the audio
 * and storage permissions, then the activity's chat permission, and only then hands the activity a
 * callback that dials the session peer through AVChatKit. Tapping the row itself does nothing.
 */
package com.welvefen.nim.session.viewholder

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvefen.ddstudy.R
import com.welvefen.nim.avchatkit.AVChatStarterImpl
import com.welvefen.nim.business.session.activity.AVCallback
import com.welvefen.nim.business.session.activity.P2PMessageActivity
import com.welvefen.nim.session.extension.VoiceCallAttachment
import com.netease.nim.avchatkit.AVChatKit
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import app.util.ToastUtils
import app.util.ScreenUtils
import com.alibaba.fastjson.JSONObject
import support.binding.BindingAdapters
import androidx.core.content.ContextCompat

class MsgViewHolderVoiceCall(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    private var value: JSONObject? = null

    /**
     * lateinit: inflateContentView must run before bindContentView, or reading these views throws.
     */
    private lateinit var imageView_voiceCall: ImageView

    private lateinit var textView_title: TextView

    private lateinit var textView_content: TextView

    override fun getContentResId(): Int {
        return R.layout.message_item_voice_call
    }

    override fun inflateContentView() {
        textView_title = findViewById(R.id.textView_title)
        textView_content = findViewById(R.id.textView_content)
        imageView_voiceCall = findViewById(R.id.imageView_voiceCall)
    }

    override fun bindContentView() {
        // Full width less 32 dp of margin, converted to pixels; for example 1080 px at density 3
        // gives 1080 − 96 = 984 px.
        setLayoutParams(
            ScreenUtils.getScreenSize(context)[0] - BindingAdapters.dp2px(context, 32.0),
            LinearLayout.LayoutParams.WRAP_CONTENT,
            contentContainer
        )
        contentContainer.setBackgroundResource(R.color.transparent);
        setGravity(bodyContainer, Gravity.CENTER);
        avatarLeft.visibility = View.GONE;
        avatarRight.visibility = View.GONE;
        setLayoutParams(0, 0, alertButton);
        setLayoutParams(0, 0, readReceiptTextView);

        val value = (message.attachment as VoiceCallAttachment).value
        textView_title.text = value?.getString("titleV2")
        textView_content.text =
            Html.fromHtml(value?.getString("textV2") ?: value?.getString("text") ?: "")
        imageView_voiceCall.setOnClickListener {
            // Only a P2PMessageActivity host reacts; in any other context the icon click is
            // ignored.
            when (context) {
                is P2PMessageActivity -> {
                    val activity = context as P2PMessageActivity
                    // 开始申请权限
                    if (!arrayOf(
                            "android.permission.RECORD_AUDIO",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        ).all { ContextCompat.checkSelfPermission(activity, it) == 0 }
                    ) {
                        // The user taps again after granting; the grant does not start the call on
                        // its own.
                        activity.requestPermissionRecordAudio()
                    } else if (activity.isAllowedToChat()) {
                        // The activity decides whether and when to run this callback, and the
                        // callback places the call.
                        activity.startAudioVideoCall(1, object : AVCallback {
                            override fun startAudioVideoCall() {
                                val extra = Bundle()
                                // The callee's display name is passed as the nickname extra for
                                // the call screen.
                                extra.putString("nickname",
                                    UserInfoHelper.getUserDisplayName(message.getSessionId()));
                                // A starter is installed on first use so that outgoingCall never
                                // receives a null starter.
                                if (AVChatKit.getAvChatStarter() == null)
                                    AVChatKit.setAvChatStarter(AVChatStarterImpl())
                                // The call targets the session id, which in a P2P chat is the
                                // other user, with the audio call type.
                                AVChatKit.outgoingCall(
                                    AVChatKit.getAvChatStarter(),
                                    activity,
                                    message.getSessionId(),
                                    extra,
                                    AVChatType.AUDIO.getValue(),
                                    1
                                )
                            }
                        })
                    } else {
                        // Chat is not allowed with this peer, so a toast shows for 2.5 seconds
                        // instead.
                        ToastUtils.showToastRes(context, R.string.isNotAllowedToChat, 2500L)
                    }
                }
            }
        }
    }

    /**
     * The row has no click action; only the call icon set up in bindContentView responds.
     */
    override fun onItemClick() {

    }
}
