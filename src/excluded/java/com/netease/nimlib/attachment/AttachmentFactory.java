/*
 * Turns a message type code and its stored content string back into a message attachment object.
 * Parsers are kept per type code in a map that the constructor fills and callers may extend.
 * `createAttachment` looks up the parser for the type and, if none is found or it returns null,
 * asks the plugin manager instead. Notification content is parsed as JSON and mapped to a
 * team-event attachment. The other built-in types are built directly from the content by a parser
 * that switches on the type code.
 */
package com.netease.nimlib.attachment;

import android.util.SparseArray;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.model.DismissAttachment;
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.team.model.MuteMemberAttachment;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import org.json.JSONObject;

/**
 * 附件解析工厂类
 */
public final class AttachmentFactory {
    /**
     * Map from message type code to parser. All access goes through `registerParser` and
     * `findParser`, which lock on this object because `SparseArray` is not thread-safe.
     */
    private final SparseArray<MsgAttachmentParser> attachmentParsers = new SparseArray<>();

    /**
     * Registers the built-in parsers. A later `registerParser` call with the same type replaces
     * the built-in entry, since `put` overwrites the value for an existing key.
     */
    public AttachmentFactory() {
        // 注册内置的attachment parsers
        registerBuiltinParser(MsgTypeEnum.image.getValue());
        registerBuiltinParser(MsgTypeEnum.audio.getValue());
        registerBuiltinParser(MsgTypeEnum.video.getValue());
        registerBuiltinParser(MsgTypeEnum.location.getValue());
        registerBuiltinParser(MsgTypeEnum.file.getValue());
        registerBuiltinParser(MsgTypeEnum.robot.getValue());
        registerParser(MsgTypeEnum.notification.getValue(), new NotificationAttachmentParser());

    }

    /**
     * 注册消息附件解析器
     *
     * @param msgType 消息类型
     * @param parser  解析器
     */
    public final void registerParser(int msgType, MsgAttachmentParser parser) {
        synchronized (attachmentParsers) {
            attachmentParsers.put(msgType, parser);
        }
    }

    /**
     * 根据msgType和content重建消息附件
     *
     * @param msgType 消息类型
     * @param content 消息数据
     * @return 消息附件，解析失败返回null
     */
    public final MsgAttachment createAttachment(int msgType, String content) {
        // Stays null when nothing could parse the content, and that null is what callers receive.
        MsgAttachment attachment = null;

        MsgAttachmentParser parser = findParser(msgType);
        try {
            if (parser != null) {
                attachment = parser.parse(content);
            }
            // The plugin manager is asked when no parser is registered or the parser returns null.
            // If the registered parser throws instead, control jumps to the catch block and the
            // plugin manager is never asked.
            if (attachment == null) {
                attachment = com.netease.nimlib.plugin.PluginManager.getInstance().parseAttachment(msgType, content);
            }
        } catch (Exception e) {
            // Any exception is swallowed here, so callers only ever see null rather than an error.
            e.printStackTrace();
        }

        return attachment;
    }


    private MsgAttachmentParser findParser(int msgType) {
        synchronized (attachmentParsers) {
            return attachmentParsers.get(msgType);
        }
    }

    private void registerBuiltinParser(int msgType) {
        registerParser(msgType, new TypedAttachmentParser(msgType));
    }

    /**
     * 通知类消息附件解析器
     */
    public static final class NotificationAttachmentParser implements MsgAttachmentParser {

        /**
         * Private, so only `AttachmentFactory` itself can create this parser.
         */
        private NotificationAttachmentParser() {
        }

        @Override
        public final MsgAttachment parse(String json) {
            NotificationAttachment attachment = null;

            try {
                JSONObject object = new JSONObject(json);
                // The notification kind is read from the `id` field. The attachment's own fields
                // are read later from the nested `data` object.
                NotificationType type = NotificationType.typeOfValue(com.netease.nimlib.json.JsonHelper.getInt(object, "id"));
                // Several notification types share one attachment class; for example, both
                // `DismissTeam` and `SUPER_TEAM_DISMISS` produce a `DismissAttachment`. Types not
                // listed leave the attachment null, so null is returned.
                switch (type) {
                    case DismissTeam:
                    case SUPER_TEAM_DISMISS:
                        attachment = new DismissAttachment();
                        break;
                    case UpdateTeam:
                    case SUPER_TEAM_UPDATE_T_INFO:
                        attachment = new UpdateTeamAttachment();
                        break;
                    case MuteTeamMember:
                    case SUPER_TEAM_MUTE_TLIST:
                        attachment = new MuteMemberAttachment();
                        break;
                    case PassTeamApply:
                    case TransferOwner:
                    case InviteMember:
                    case RemoveTeamManager:
                    case AddTeamManager:
                    case AcceptInvite:
                    case KickMember:
                    case SUPER_TEAM_INVITE:
                    case SUPER_TEAM_ADD_MANAGER:
                    case SUPER_TEAM_CHANGE_OWNER:
                    case SUPER_TEAM_REMOVE_MANAGER:
                    case SUPER_TEAM_KICK:
                        attachment = new MemberChangeAttachment();
                        break;
                    case LeaveTeam:
                    case SUPER_TEAM_LEAVE:
                        attachment = new LeaveTeamAttachment();
                        break;
                }

                if (attachment != null) {
                    attachment.setType(type);
                    // The type is set before the `data` object is parsed. If reading `data`
                    // throws, the catch still returns this attachment with its type set but its
                    // data only partly filled.
                    attachment.parse(object.getJSONObject("data"));
                }
            } catch (Exception e) {
                com.netease.nimlib.log.core.writer.NimLog.logError("Attach", "parse attachment error: " + e);
            }

            return attachment;
        }
    }

    /**
     * 按消息类型分发附件解析器
     */
    public static final class TypedAttachmentParser implements MsgAttachmentParser {

        /**
         * Fixed at construction; it decides which attachment class `parse` builds.
         */
        private int msgType;

        public TypedAttachmentParser(int msgType) {
            this.msgType = msgType;
        }

        @Override
        public final MsgAttachment parse(String content) {
            MsgAttachment attachment = null;

            // The switch keys on raw integer codes. Any other value, including a registered type
            // whose code matches no case, gives null, which makes `createAttachment` fall back to
            // the plugin manager.
            switch (msgType) {
                case 1:
                    attachment = new ImageAttachment(content);
                    break;
                case 2:
                    attachment = new AudioAttachment(content);
                    break;
                case 3:
                    attachment = new VideoAttachment(content);
                    break;
                case 4:
                    attachment = new LocationAttachment(content);
                    break;
                case 6:
                    attachment = new FileAttachment(content);
                    break;
                case 11:
                    attachment = new RobotAttachment(content);
                    break;
            }

            return attachment;
        }
    }
}
