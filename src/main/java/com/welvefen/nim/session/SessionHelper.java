/*
 * Sets up the chat layer once and then opens chat screens. init registers the parser that turns
 * custom message payloads into attachment objects, maps each attachment class to the view holder
 * that draws it, and then builds the one-to-one customization. The two customizations are cached
 * in static fields that every start call shares. The private getters rebuild them lazily, so
 * clearSessionCustomization can drop them at any time and the next chat gets fresh action objects.
 * Every one-to-one start ends in P2PMessageActivity with the cached one-to-one customization, and
 * the team start ends in TeamMessageActivity with the team one.
 */
package com.welvefen.nim.session;

import android.content.Context;
import android.os.Bundle;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.nim.business.session.actions.AudioChatAction;
import com.welvefen.nim.business.session.actions.FileAction;
import com.welvefen.nim.business.session.actions.VideoChatAction;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.session.extension.CustomAttachParser;
import com.welvefen.nim.session.extension.AppFeedBackInfoAttachment;
import com.welvefen.nim.session.extension.AppointmentAttachment;
import com.welvefen.nim.session.extension.AskMoreTipsAttachment;
import com.welvefen.nim.session.extension.AttachmentGeneratePhoneNumber;
import com.welvefen.nim.session.extension.BadgeCertificationAttachment;
import com.welvefen.nim.session.extension.CashCouponNotificationAttachment;
import com.welvefen.nim.session.extension.CustomExpressionAttachment;
import com.welvefen.nim.session.extension.CustomerServiceAttachment;
import com.welvefen.nim.session.extension.DaShangAttachment;
import com.welvefen.nim.session.extension.DarenCardAttachment;
import com.welvefen.nim.session.extension.DefaultCustomAttachment;
import com.welvefen.nim.session.extension.GroupCardAttachment;
import com.welvefen.nim.session.extension.GroupInvitationAttachment;
import com.welvefen.nim.session.extension.GroupNoticeAttachment;
import com.welvefen.nim.session.extension.GuessAttachment;
import com.welvefen.nim.session.extension.Message2AllAttachment;
import com.welvefen.nim.session.extension.NameCardAttachment;
import com.welvefen.nim.session.extension.NewMessagesTipAttachment;
import com.welvefen.nim.session.extension.PhoneNumberAttachment;
import com.welvefen.nim.session.extension.ProjectAttachment;
import com.welvefen.nim.session.extension.QuestionAttachment;
import com.welvefen.nim.session.extension.RegisterActivityNotificationAttachment;
import com.welvefen.nim.session.extension.RenzhengStatusAttachment;
import com.welvefen.nim.session.extension.RetryAttachment;
import com.welvefen.nim.session.extension.RewardRedPacketNotificationAttachment;
import com.welvefen.nim.session.extension.SMSAttachment;
import com.welvefen.nim.session.extension.ScholarshipAttachment;
import com.welvefen.nim.session.extension.StickerCommentAtAttachment;
import com.welvefen.nim.session.extension.StickerShareAttachment;
import com.welvefen.nim.session.extension.StrategyAttachment;
import com.welvefen.nim.session.extension.Tips2Attachment;
import com.welvefen.nim.session.extension.UserActionRecordAttachment;
import com.welvefen.nim.session.extension.VoiceCallAttachment;
import com.welvefen.nim.session.extension.WDDRedPacketNotificationAttachment;
import com.welvefen.nim.session.extension.Wdd_get_order_fail_Attachment;
import com.welvefen.nim.session.viewholder.MsgViewHolderAppFeedBackinfo;
import com.welvefen.nim.session.viewholder.MsgViewHolderAppointment;
import com.welvefen.nim.session.viewholder.MsgViewHolderAskMoreTips;
import com.welvefen.nim.session.viewholder.MsgViewHolderBadgeCertification;
import com.welvefen.nim.session.viewholder.MsgViewHolderCashConponNotification;
import com.welvefen.nim.session.viewholder.MsgViewHolderCashWddGetOrderFail;
import com.welvefen.nim.session.viewholder.MsgViewHolderCustomExpression;
import com.welvefen.nim.session.viewholder.MsgViewHolderCustomerService;
import com.welvefen.nim.session.viewholder.MsgViewHolderDaShang;
import com.welvefen.nim.session.viewholder.MsgViewHolderDarenCard;
import com.welvefen.nim.session.viewholder.MsgViewHolderDefCustom;
import com.welvefen.nim.session.viewholder.MsgViewHolderFile;
import com.welvefen.nim.session.viewholder.MsgViewHolderGeneratePhoneNumber;
import com.welvefen.nim.session.viewholder.MsgViewHolderGroupCard;
import com.welvefen.nim.session.viewholder.MsgViewHolderGroupInvitation;
import com.welvefen.nim.session.viewholder.MsgViewHolderGroupNotice;
import com.welvefen.nim.session.viewholder.MsgViewHolderGuess;
import com.welvefen.nim.session.viewholder.MsgViewHolderMessage2All;
import com.welvefen.nim.session.viewholder.MsgViewHolderNameCards;
import com.welvefen.nim.session.viewholder.MsgViewHolderNewMessagesTip;
import com.welvefen.nim.session.viewholder.MsgViewHolderPicture;
import com.welvefen.nim.session.viewholder.MsgViewHolderProject;
import com.welvefen.nim.session.viewholder.MsgViewHolderQuestion;
import com.welvefen.nim.session.viewholder.MsgViewHolderRegisterActivityNotification;
import com.welvefen.nim.session.viewholder.MsgViewHolderRenzhengStatus;
import com.welvefen.nim.session.viewholder.MsgViewHolderRetry;
import com.welvefen.nim.session.viewholder.MsgViewHolderRewardRedPacketNotification;
import com.welvefen.nim.session.viewholder.MsgViewHolderSMS;
import com.welvefen.nim.session.viewholder.MsgViewHolderScholarship;
import com.welvefen.nim.session.viewholder.MsgViewHolderStickerCommentAt;
import com.welvefen.nim.session.viewholder.MsgViewHolderStickerShare;
import com.welvefen.nim.session.viewholder.MsgViewHolderStrategy;
import com.welvefen.nim.session.viewholder.MsgViewHolderTips2;
import com.welvefen.nim.session.viewholder.MsgViewHolderUserActionRecord;
import com.welvefen.nim.session.viewholder.MsgViewHolderVoiceCall;
import com.welvefen.nim.session.viewholder.MsgViewHolderWDDReceiveRedPacketNotification;

import java.util.ArrayList;

/**
 * The way into a chat: opens the one-to-one and team message screens with their customization,
 * and registers the app's custom attachments and the view holders that show them.
 */
public class SessionHelper {
    /**
     * The cached one-to-one customization. It is null until init or the first one-to-one chat, and
     * null again after clearSessionCustomization.
     */
    private static SessionCustomization p2pCustomization;
    /**
     * The cached team customization. Only getTeamCustomization fills it, so it stays null until
     * the first team chat is opened.
     */
    private static SessionCustomization teamCustomization;

    /**
     * Call once before any chat is shown. The parser and the view holders have to be in place
     * before custom messages are read and drawn.
     */
    public static void init() {
        // The parser is registered first so that custom payloads decode into the attachment
        // classes the view holders below are keyed on.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Without this registration, the app's attachment classes would have no holders of their
        // own.
        registerViewHolders();
        // The one-to-one customization is built eagerly here; the team one is left to
        // getTeamCustomization.
        initCommonP2PSessionCustomization();
    }

    /** Each attachment's view holder; the rest show as unknown messages. */
    private static void registerViewHolders() {
        // Matching is by the attachment object's class. Every class the parser can produce needs
        // its own line here to get a dedicated holder.
        NimUIKit.registerMsgItemViewHolder(ImageAttachment.class, MsgViewHolderPicture.class);
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, MsgViewHolderGuess.class);
        NimUIKit.registerMsgItemViewHolder(DefaultCustomAttachment.class, MsgViewHolderDefCustom.class);
        NimUIKit.registerMsgItemViewHolder(NameCardAttachment.class, MsgViewHolderNameCards.class);
        NimUIKit.registerMsgItemViewHolder(CustomerServiceAttachment.class, MsgViewHolderCustomerService.class);
        NimUIKit.registerMsgItemViewHolder(AttachmentGeneratePhoneNumber.class, MsgViewHolderGeneratePhoneNumber.class);
        // This class shares its holder with AttachmentGeneratePhoneNumber, so
        // MsgViewHolderGeneratePhoneNumber receives messages of both classes.
        NimUIKit.registerMsgItemViewHolder(PhoneNumberAttachment.class, MsgViewHolderGeneratePhoneNumber.class);
        NimUIKit.registerMsgItemViewHolder(DaShangAttachment.class, MsgViewHolderDaShang.class);
        NimUIKit.registerMsgItemViewHolder(ScholarshipAttachment.class, MsgViewHolderScholarship.class);
        NimUIKit.registerMsgItemViewHolder(DarenCardAttachment.class, MsgViewHolderDarenCard.class);
        NimUIKit.registerMsgItemViewHolder(UserActionRecordAttachment.class, MsgViewHolderUserActionRecord.class);
        NimUIKit.registerMsgItemViewHolder(VoiceCallAttachment.class, MsgViewHolderVoiceCall.class);
        NimUIKit.registerMsgItemViewHolder(Tips2Attachment.class, MsgViewHolderTips2.class);
        NimUIKit.registerMsgItemViewHolder(WDDRedPacketNotificationAttachment.class, MsgViewHolderWDDReceiveRedPacketNotification.class);
        NimUIKit.registerMsgItemViewHolder(RewardRedPacketNotificationAttachment.class, MsgViewHolderRewardRedPacketNotification.class);
        NimUIKit.registerMsgItemViewHolder(CashCouponNotificationAttachment.class, MsgViewHolderCashConponNotification.class);
        NimUIKit.registerMsgItemViewHolder(RetryAttachment.class, MsgViewHolderRetry.class);
        NimUIKit.registerMsgItemViewHolder(AppointmentAttachment.class, MsgViewHolderAppointment.class);
        NimUIKit.registerMsgItemViewHolder(StrategyAttachment.class, MsgViewHolderStrategy.class);
        NimUIKit.registerMsgItemViewHolder(SMSAttachment.class, MsgViewHolderSMS.class);
        NimUIKit.registerMsgItemViewHolder(AskMoreTipsAttachment.class, MsgViewHolderAskMoreTips.class);
        NimUIKit.registerMsgItemViewHolder(GroupCardAttachment.class, MsgViewHolderGroupCard.class);
        NimUIKit.registerMsgItemViewHolder(GroupNoticeAttachment.class, MsgViewHolderGroupNotice.class);
        NimUIKit.registerMsgItemViewHolder(GroupInvitationAttachment.class, MsgViewHolderGroupInvitation.class);
        NimUIKit.registerMsgItemViewHolder(ProjectAttachment.class, MsgViewHolderProject.class);
        NimUIKit.registerMsgItemViewHolder(StickerShareAttachment.class, MsgViewHolderStickerShare.class);
        NimUIKit.registerMsgItemViewHolder(Message2AllAttachment.class, MsgViewHolderMessage2All.class);
        NimUIKit.registerMsgItemViewHolder(CustomExpressionAttachment.class, MsgViewHolderCustomExpression.class);
        NimUIKit.registerMsgItemViewHolder(Wdd_get_order_fail_Attachment.class, MsgViewHolderCashWddGetOrderFail.class);
        NimUIKit.registerMsgItemViewHolder(RenzhengStatusAttachment.class, MsgViewHolderRenzhengStatus.class);
        NimUIKit.registerMsgItemViewHolder(AppFeedBackInfoAttachment.class, MsgViewHolderAppFeedBackinfo.class);
        NimUIKit.registerMsgItemViewHolder(StickerCommentAtAttachment.class, MsgViewHolderStickerCommentAt.class);
        NimUIKit.registerMsgItemViewHolder(RegisterActivityNotificationAttachment.class, MsgViewHolderRegisterActivityNotification.class);
        NimUIKit.registerMsgItemViewHolder(BadgeCertificationAttachment.class, MsgViewHolderBadgeCertification.class);
        NimUIKit.registerMsgItemViewHolder(QuestionAttachment.class, MsgViewHolderQuestion.class);
        NimUIKit.registerMsgItemViewHolder(NewMessagesTipAttachment.class, MsgViewHolderNewMessagesTip.class);
    }

    /** A one-to-one chat offers files and audio and video calls besides the input panel's own actions. */
    public static void initCommonP2PSessionCustomization() {
        // Each call makes a new customization with new action objects. Calling it again replaces
        // the cached one instead of adding actions to it.
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new FileAction());
        actions.add(new AudioChatAction());
        actions.add(new VideoChatAction());
        // These three actions make up the whole list, in this order: file, audio call, video call.
        customization.actions = actions;
        // It is stored only after the list is complete, so getP2pCustomization hands out a
        // finished customization.
        p2pCustomization = customization;
    }

    /**
     * Drops both cached customizations. The next chat of each kind rebuilds its own through the
     * getters below, with new action objects, so a change made to a cached customization lasts
     * only until this is called.
     */
    public static void clearSessionCustomization() {
        p2pCustomization = null;
        teamCustomization = null;
    }

    private static SessionCustomization getP2pCustomization() {
        // This rebuilds the customization after clearSessionCustomization, or when a one-to-one
        // chat is opened before init has run.
        if (p2pCustomization == null) {
            initCommonP2PSessionCustomization();
        }
        return p2pCustomization;
    }

    private static SessionCustomization getTeamCustomization() {
        // Built on first use. A team chat offers only the file action and no audio or video calls.
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization();
            teamCustomization.actions = new ArrayList<>();
            teamCustomization.actions.add(new FileAction());
        }
        return teamCustomization;
    }

    /**
     * Opens a plain one-to-one chat with no extras and no anchor message. The cast picks the
     * four-argument overload, not the String one.
     */
    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, (Bundle) null, null);
    }

    /** The chat about an appointment: the order id goes with it. */
    public static void startP2PSession(Context context, String account, String orderId) {
        // Example: orderId "123" reaches the chat screen as the String extra "orderId". A null
        // orderId is still put, as a null value under that key.
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        startP2PSession(context, account, extras, null);
    }

    /**
     * Every one-to-one start ends here. extras and anchor go through untouched, together with the
     * cached or rebuilt customization.
     */
    public static void startP2PSession(Context context, String account, Bundle extras, IMMessage anchor) {
        P2PMessageActivity.start(context, account, extras, getP2pCustomization(), anchor);
    }

    public static void startP2PSessionWithSpecificTitle(Context context, String account, String title, IMMessage anchor) {
        // Like the four-argument start but with no extras; the title chosen by the caller is
        // passed on as well.
        P2PMessageActivity.startWithSpecificTitle(context, account, null, getP2pCustomization(), anchor, title);
    }

    public static void startTeamSession(Context context, String teamId) {
        // Team chats get no extras and no anchor message, only the team customization.
        TeamMessageActivity.start(context, teamId, null, getTeamCustomization(), null);
    }
}
