package com.welvefen.nim.session;

import android.content.Context;
import android.os.Bundle;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.nim.business.session.actions.AudioChatAction;
import com.welvefen.nim.business.session.actions.VideoChatAction;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.session.extension.CustomAttachParser;

import java.util.ArrayList;

/**
 * The way into a chat: opens the one-to-one and team message screens with their customization,
 * and registers the app's custom attachments and the view holders that show them.
 */
public class SessionHelper {
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization teamCustomization;

    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        SessionViewHolders.register();
        initCommonP2PSessionCustomization();
    }

    /** A one-to-one chat offers audio and video calls besides the input panel's own actions. */
    public static void initCommonP2PSessionCustomization() {
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new AudioChatAction());
        actions.add(new VideoChatAction());
        customization.actions = actions;
        p2pCustomization = customization;
    }

    public static void clearSessionCustomization() {
        p2pCustomization = null;
        teamCustomization = null;
    }

    private static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            initCommonP2PSessionCustomization();
        }
        return p2pCustomization;
    }

    private static SessionCustomization getTeamCustomization() {
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization();
        }
        return teamCustomization;
    }

    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, (Bundle) null, null);
    }

    /** The chat about an appointment: the order id goes with it. */
    public static void startP2PSession(Context context, String account, String orderId) {
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        startP2PSession(context, account, extras, null);
    }

    public static void startP2PSession(Context context, String account, Bundle extras, IMMessage anchor) {
        P2PMessageActivity.start(context, account, extras, getP2pCustomization(), anchor);
    }

    public static void startP2PSessionWithSpecificTitle(Context context, String account, String title, IMMessage anchor) {
        P2PMessageActivity.startWithSpecificTitle(context, account, null, getP2pCustomization(), anchor, title);
    }

    public static void startTeamSession(Context context, String teamId) {
        TeamMessageActivity.start(context, teamId, null, getTeamCustomization(), null);
    }
}
