/*
 * Builds the one-line preview text shown for chat messages and recent-contact entries from the NIM
 * SDK. Both entry points map the message type to a bracketed placeholder label, read custom
 * attachment JSON to decide whether the current user may see the message and which hint to show,
 * then fall back to a label chosen by attachment class. Recent contacts also get a team sender
 * prefix and a red "someone @ you" marker, for which the latest message is fetched again by id.
 * Visibility checks compare against the current user id and cloud id from AccountInfo.
 */
package app.util;

import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.text.TextHelper;

import com.welvefen.nim.session.extension.AskMoreTipsAttachment;
import com.welvefen.nim.session.extension.AttachmentGeneratePhoneNumber;
import com.welvefen.nim.session.extension.CustomAttachment;
import com.welvefen.nim.session.extension.CustomerServiceAttachment;
import com.welvefen.nim.session.extension.DaShangAttachment;
import com.welvefen.nim.session.extension.DarenCardAttachment;
import com.welvefen.nim.session.extension.PhoneNumberAttachment;
import com.welvefen.nim.session.extension.ProjectAttachment;
import com.welvefen.nim.session.extension.RetryAttachment;
import com.welvefen.nim.session.extension.SMSAttachment;
import com.welvefen.nim.session.extension.ScholarshipAttachment;
import com.welvefen.nim.session.extension.StickerAttachment;
import com.welvefen.nim.session.extension.StickerShareAttachment;
import com.welvefen.nim.session.extension.StrategyAttachment;
import com.welvefen.nim.session.extension.Tips2Attachment;
import com.welvefen.nim.session.extension.VoiceCallAttachment;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageSummaryHelper {
    public static String rootDir;
    public static String cacheDir;

    static {
        Environment.getExternalStorageDirectory().getPath();
    }



    /**
     * Removes a leading cloud-id prefix to recover the plain user id, and passes null through. The
     * prefix is anchored with "^" and used as a regular expression, so with prefix "abc" the id
     * "abc42" becomes "42" while "42abc" is unchanged.
     */
    public static String stripAccountPrefix(String id) {
        if (id == null)
            return null;
        return id.replaceFirst(TextHelper.newBuilderOf("^").append(AccountInfo.getCloudIdPrefix()).toString(), "");
    }

    /**
     * Returns the preview for a single message, or null when the message has no type, when a
     * custom message's visibility rules hide it from the current user, or when no label applies
     * and there is no push content. Unlike getRecentContactText it returns straight from each
     * case, so an empty hint string is returned as is rather than turned into null.
     */
    public static String getMessagePreview(IMMessage message) {
        if (message.getMsgType() == null) {
            return null;
        }
        switch (message.getMsgType()) {
            case text:
                return message.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case notification:
                // Team notification text is built from the session and sender by the UI kit
                // helper.
                return TeamNotificationHelper.getTeamNotificationText(message.getSessionId(), message.getFromAccount(),
                        (NotificationAttachment) message.getAttachment());
            case file:
                return "[文件]";
            case avchat:
                AVChatAttachment avChatAttachment = (AVChatAttachment) message.getAttachment();
                // A completed call is labelled by type; any other state is labelled as missed,
                // built as "[未接" plus the type and closing bracket, so a failed video call gives
                // "[未接视频电话]".
                if (avChatAttachment.getState() == AVChatRecordState.Success) {
                    StringBuilder tip = new StringBuilder();
                    if (avChatAttachment.getType() == AVChatType.VIDEO) {
                        tip.append("[视频电话]");
                    } else {
                        tip.append("[音频电话]");
                    }
                    return tip.toString();
                } else {
                    StringBuilder tip = new StringBuilder("[未接");
                    if (avChatAttachment.getType() == AVChatType.VIDEO) {
                        tip.append("视频电话]");
                    } else {
                        tip.append("音频电话]");
                    }
                    return tip.toString();
                }
            case tip:
                // Tip messages are re-read by their own uuid through the SDK's blocking query; if
                // the lookup finds nothing the generic "[通知提醒]" label is kept.
                List<String> uuids = new ArrayList<>();
                uuids.add(message.getUuid());
                List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                String text = "[通知提醒]";
                if (messages != null && messages.size() > 0) {
                    IMMessage imm = messages.get(0);
                    text = imm.getContent();
                }
                return text;
            case custom:
                CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                String myCloudId = AccountInfo.getCloudId();
                try {
                    // Expected shape is {type, data: {value: {...}}}; a missing data or value
                    // object makes the next lines throw, which the catch below turns into the
                    // class-based label chain.
                    JSONObject fullConent = new JSONObject(attachment.toJson(false));
                    JSONObject data = fullConent.optJSONObject("data");
                    JSONObject value = data.optJSONObject("value");
                    JSONArray userList = value.optJSONArray("userList");
                    // Types of 100 and above use filterType; a rule of 0, or a missing or empty
                    // userList, skips filtering entirely.
                    if (fullConent.optInt("type", -1) >= 100) {
                        int rule = value.optInt("filterType");
                        // Example: rule 2 with userList ["7"] and current user "8" finds no match,
                        // so the message is hidden and null is returned.
                        if (rule != 0 && userList != null && userList.length() > 0) {
                            // 1:在userList中的用户屏蔽 2不在userList中的用户屏蔽
                            boolean isInList = false;
                            for (int i = 0; i < userList.length(); i ++) {
                                if (AccountInfo.getUserId().equals(userList.getString(i))) {
                                    isInList = true;
                                    break;
                                }
                            }
                            if (rule == 1 && isInList) {
                                return null;
                            } else if (rule == 2 && !isInList) {
                                return null;
                            }
                        }
                        // The sender sees senderHint and everyone else defaultTips; optString
                        // yields "" for an absent key, so an empty preview can be returned here.
                        if (myCloudId.equals(message.getFromAccount())) {
                            text = value.optString("senderHint");
                        } else {
                            text = value.optString("defaultTips");
                        }
                        return text;
                    } else {
                        // Below type 100 a present userList acts as an allow-list: only listed
                        // users see the message, and an empty list hides it from everyone.
                        if (userList != null) {
                            boolean isInList = false;
                            for (int i = 0; i < userList.length(); i ++) {
                                if (AccountInfo.getUserId().equals(userList.optString(i))) {
                                    isInList = true;
                                    break;
                                }
                            }
                            if (!isInList) {
                                return null;
                            }
                        }

                        // Integer.MIN_VALUE marks an absent isHidden; then no hint is chosen and
                        // control drops to the class-based labels. Value 1 hides the message from
                        // its sender, 2 from everyone else, and any other value shows the matching
                        // hint.
                        int isHidden = value.optInt("isHidden", Integer.MIN_VALUE);
                        if (isHidden != Integer.MIN_VALUE) {
                            if (myCloudId.equals(message.getFromAccount())) {
                                if (isHidden == 1) {
                                    return null;
                                }
                                text = value.optString("senderHint");
                                return text;
                            } else if (!myCloudId.equals(message.getFromAccount())) {
                                if (isHidden == 2) {
                                    return null;
                                }
                                text = value.optString("receiverHint");
                                return text;
                            }
                        }
                    }
                } catch(Exception e){
                    e.printStackTrace();
                }
                // Reached when JSON parsing failed or no rule returned; a custom attachment
                // matching none of these classes falls out of the switch to the push-content
                // fallback.
                if (attachment instanceof CustomerServiceAttachment) {
                    return "[客服消息]";
                } else if (attachment instanceof AskMoreTipsAttachment) {
                    return "[提示小消息]";
                } else if (attachment instanceof ProjectAttachment) {
                    return "发送了项目推荐卡";
                } else if (attachment instanceof DarenCardAttachment) {
                    return "发送了名片";
                } else if (attachment instanceof DaShangAttachment) {
                    // A tip shows its price, so price "5" gives "打赏了5元".
                    return TextHelper.newBuilderOf("打赏了").append(((DaShangAttachment)attachment).getValue().getString("price")).append("元").toString();
                } else if (attachment instanceof StickerShareAttachment) {
                    return "分享了文章";
                } else if (attachment instanceof ScholarshipAttachment) {
                    return "奖学金领取通知";
                } else if (attachment instanceof Tips2Attachment) {
                    return "[系统提示]";
                } else if (attachment instanceof VoiceCallAttachment) {
                    return "[语音通话]";
                } else if (attachment instanceof StrategyAttachment) {
                    return "[留学攻略]";
                } else if (attachment instanceof SMSAttachment) {
                    // Without a user id the label is empty; otherwise the sender sees "[对方已上线]"
                    // and others "[对方未准时上线]".
                    if (TextUtils.isEmpty(AccountInfo.getUserId())) {
                        return "";
                    } else {
                        return myCloudId.equals(message.getFromAccount()) ? "[对方已上线]" : "[对方未准时上线]";
                    }
                } else if (attachment instanceof RetryAttachment) {
                    if (TextUtils.isEmpty(AccountInfo.getUserId())) {
                        return "";
                    } else {
                        if (myCloudId.equals(message.getFromAccount())) return null; // 过滤本人发送的消息
                        return "[生成虚拟号码失败]";
                    }
                } else if (attachment instanceof AttachmentGeneratePhoneNumber) {
                    return "[虚拟电话请求]";
                } else if (attachment instanceof PhoneNumberAttachment) {
                    return "[虚拟电话号码]";
                } else if (attachment instanceof StickerAttachment) {
                    return "[表情贴图]";
                }
        }
        // Types not handled above, and unmatched custom attachments, use the push content, with an
        // empty one mapped to null.
        return TextUtils.isEmpty(message.getPushContent()) ? null : message.getPushContent();

    }

    /**
     * Builds the conversation-list preview for a recent contact, or null when there is nothing to
     * show. Cases assign text and break instead of returning, so a hidden custom message leaves
     * text empty and is turned into null below; unmatched custom attachments and unknown types get
     * "[未知消息]" instead of push content. A null message type also leaves text empty and yields
     * null.
     */
    public static CharSequence getRecentContactText(RecentContact recent) {
        if (recent == null) {
            return null;
        }
        String text = "";
        String myCloudId;
        if (recent.getMsgType() != null) {
            MsgAttachment attachment = recent.getAttachment();

            switch (recent.getMsgType()) {
                case text:
                    text = recent.getContent();
                    break;
                case image:
                    text = "[图片]";
                    break;
                case video:
                    text = "[视频]";
                    break;
                case audio:
                    text = "[语音消息]";
                    break;
                case location:
                    text = "[位置]";
                    break;
                case notification:
                    text = TeamNotificationHelper.getTeamNotificationText(recent.getContactId(),
                            recent.getFromAccount(), (NotificationAttachment) recent.getAttachment());
                    break;
                case file:
                    text = "[文件]";
                    break;
                case avchat:
                    AVChatAttachment avChatAttachment = (AVChatAttachment) attachment;
                    if (avChatAttachment.getState() == AVChatRecordState.Success) {
                        StringBuilder tip = new StringBuilder();
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            tip.append("[视频电话]");
                        } else {
                            tip.append("[音频电话]");
                        }
                        text = tip.toString();
                    } else {
                        StringBuilder tip = new StringBuilder("[未接");
                        if (avChatAttachment.getType() == AVChatType.VIDEO) {
                            tip.append("视频电话]");
                        } else {
                            tip.append("音频电话]");
                        }
                        text = tip.toString();
                    }
                    break;
                case tip:
                    List<String> uuids = new ArrayList<>();
                    // Unlike getMessagePreview, the tip lookup uses the recent contact's latest
                    // message id.
                    uuids.add(recent.getRecentMessageId());
                    List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                    text = "[通知提醒]";
                    if (messages != null && messages.size() > 0) {
                        IMMessage imm = messages.get(0);
                        text = imm.getContent();
                    }
                    break;
                case custom:
                    // Here the current account is built from the prefix and user id, and compared
                    // with the latest message's sender.
                    myCloudId = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId();
                    try {
                        // A null attachment or a missing data or value object throws here or just
                        // below and drops to the class-based labels, where it ends as "[未知消息]".
                        JSONObject fullConent = new JSONObject(attachment.toJson(false));
                        JSONObject data = fullConent.optJSONObject("data");
                        JSONObject value = data.optJSONObject("value");
                        JSONArray userList = value.optJSONArray("userList");
                        if (fullConent.optInt("type", -1) >= 100) {
                            int rule = value.optInt("filterType");
                            if (rule != 0 && userList != null && userList.length() > 0) {
                                // 1:在userList中的用户屏蔽 2不在userList中的用户屏蔽
                                boolean isInList = false;
                                for (int i = 0; i < userList.length(); i ++) {
                                    if (AccountInfo.getUserId().equals(userList.getString(i))) {
                                        isInList = true;
                                        break;
                                    }
                                }
                                // These breaks leave the switch with text still empty, which hides
                                // the entry.
                                if (rule == 1 && isInList) {
                                    break;
                                } else if (rule == 2 && !isInList) {
                                    break;
                                }
                            }
                            // The hint is set and the switch is left at once, skipping the
                            // class-based labels below.
                            if (myCloudId.equals(recent.getFromAccount())) {
                                text = value.optString("senderHint");
                            } else {
                                text = value.optString("defaultTips");
                            }
                            break;
                        } else {
                            if (userList != null) {
                                boolean isInList = false;
                                for (int i = 0; i < userList.length(); i ++) {
                                    if (AccountInfo.getUserId().equals(userList.optString(i))) {
                                        isInList = true;
                                        break;
                                    }
                                }
                                if (!isInList) {
                                    break;
                                }
                            }
                            // Same isHidden rules as getMessagePreview: 1 hides from the sender, 2
                            // from others, and an absent value falls through to the labels below.
                            int isHidden = value.optInt("isHidden", Integer.MIN_VALUE);
                            if (isHidden != Integer.MIN_VALUE) {
                                if (myCloudId.equals(recent.getFromAccount())) {
                                    if (isHidden == 1) {
                                        break;
                                    }
                                    text = value.optString("senderHint");
                                    break;
                                } else if (!myCloudId.equals(recent.getFromAccount())) {
                                    if (isHidden == 2) {
                                        break;
                                    }
                                    text = value.optString("receiverHint");
                                    break;
                                }
                            }
                        }


                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    // Reached after a parse failure or when no rule set text.
                    if (attachment instanceof CustomerServiceAttachment) {
                        text = "[客服消息]";
                    } else if (attachment instanceof AskMoreTipsAttachment) {
                        text = "[提示小消息]";
                    } else if (attachment instanceof ProjectAttachment) {
                        text = "发送了项目推荐卡";
                    } else if (attachment instanceof DarenCardAttachment) {
                        text = "发送了名片";
                    } else if (attachment instanceof DaShangAttachment) {
                        text = TextHelper.newBuilderOf("打赏了").append(((DaShangAttachment)attachment).getValue().getString("price")).append("元").toString();
                    } else if (attachment instanceof StickerShareAttachment) {
                        text = "分享了文章";
                    } else if (attachment instanceof ScholarshipAttachment) {
                        text = "奖学金领取通知";
                    } else if (attachment instanceof Tips2Attachment) {
                        text = "[系统提示]";
                    } else if (attachment instanceof VoiceCallAttachment) {
                        text = "[语音通话]";
                    } else if (attachment instanceof StrategyAttachment) {
                        text = "[留学攻略]";
                    } else if (attachment instanceof SMSAttachment) {
                        // With no user id, break leaves text empty so the entry is hidden.
                        if (TextUtils.isEmpty(AccountInfo.getUserId())) {
                            break;
                        }
                        text = myCloudId.equals(recent.getFromAccount()) ? "[对方已上线]" : "[对方未准时上线]";
                    } else if (attachment instanceof RetryAttachment) {
                        if (TextUtils.isEmpty(AccountInfo.getUserId())) {
                            break;
                        }
                        if (myCloudId.equals(recent.getFromAccount())) break; // 过滤本人发送的消息
                        text = "[生成虚拟号码失败]";
                    } else if (attachment instanceof AttachmentGeneratePhoneNumber) {
                        text = "[虚拟电话请求]";
                    } else if (attachment instanceof PhoneNumberAttachment) {
                        text = "[虚拟电话号码]";
                    } else if (attachment instanceof StickerAttachment) {
                        text = "[表情贴图]";
                    } else {
                        text = "[未知消息]";
                    }
                    break;
                default:
                    text = "[未知消息]";
                    break;
            }

        }

        // Empty text, from a hidden custom message, an empty hint or a null type, ends here before
        // any prefix or marker is added.
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        // For team chats the latest message is fetched by id to find a display name, giving for
        // example "A：[图片]" with a full-width colon; no prefix is added when the name is empty,
        // including when the current user sent the message.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            String senderName = null;
            List<String> uuids = new ArrayList<>(1);
            uuids.add(recent.getRecentMessageId());
            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            if (messages != null && messages.size() >= 1) {
                senderName = getTeamSenderName(messages.get(0));
            }
            if (!TextUtils.isEmpty(senderName)) {
                text = TextHelper.concatThree(senderName, "：", text);
            }
        }

        if (TeamMemberAitHelper.hasAitExtension(recent)) {
            SpannableString spannableString = new SpannableString(TextHelper.concatTwo("[有人@你]", text));
            // The "[有人@你]" prefix is six characters, so the span 0 to 6 colours exactly that
            // marker; INCLUSIVE_EXCLUSIVE extends the colour to text inserted at its start but not
            // at its end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#C24E4F")),0,6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return text;

    }

    /**
     * Picks the name shown before a team message preview. Returns null for non-team messages, for
     * messages without a non-empty "na" push payload entry, and for messages from the current
     * account; otherwise prefers the team nickname and falls back to the "na" value.
     */
    public static String getTeamSenderName(IMMessage message) {
        if (message == null || message.getSessionType() != SessionTypeEnum.Team) {
            return null;
        }
        Map<String, Object> remoteExt = message.getPushPayload();
        if (remoteExt == null || remoteExt.isEmpty()) {
            return null;
        }
        Object senderName = remoteExt.get("na");
        if (senderName == null || "".equals(senderName)) {
            return null;
        }
        String fromAccount = message.getFromAccount();
        // For this attachment type the real sender is taken from sendUserId and turned into an
        // account by adding the cloud-id prefix.
        if (message.getAttachment() instanceof AskMoreTipsAttachment) {
            String sendUserId = ((AskMoreTipsAttachment)message.getAttachment()).getValue().getString("sendUserId");
            if (!TextUtils.isEmpty(sendUserId)) {
                fromAccount = AccountInfo.getCloudIdPrefix() + sendUserId;
            }
        }
        // Without a sender account the push-payload name is used directly.
        if (TextUtils.isEmpty(fromAccount)) {
            return senderName.toString();
        }
        String myAccount = AccountInfo.getCloudId();
        if (myAccount.equals(fromAccount)) {
            return null;
        }
        String groupNick = TeamHelper.getDisplayNameWithoutMe(message.getSessionId(), fromAccount);
        // The team nickname wins only when it is non-empty and differs from the user's plain name;
        // otherwise the push-payload name is used.
        if (!UserInfoHelper.getUserName(fromAccount).equals(groupNick) && !TextUtils.isEmpty(groupNick)) {
            return groupNick;
        }
        return senderName.toString();
    }

}
