package com.welvefen.nim.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.nim.NIMCache;
import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.session.extension.NameCardAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Chats opened through SessionHelper, as the app's screens open them, on the app's start (IM SDK and kit set up by BaseApplication). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class SessionHelperTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String account) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, "token-" + account));
        idle();
        NIMCache.setAccount(account);
    }

    private static RecentContact recentOf(String contactId, SessionTypeEnum type) {
        RecentContact[] found = new RecentContact[1];
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                for (RecentContact recent : recents) {
                    if (recent.getContactId().equals(contactId) && recent.getSessionType() == type) found[0] = recent;
                }
            }
        });
        idle();
        return found[0];
    }

    /** Opens the screen that SessionHelper started and types and sends a text in its input panel. */
    private <T extends BaseMessageActivity> T openAndSendText(Class<T> screen, String text) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        View root = activity.getMessageFragment().getView();
        ((EditText) root.findViewById(R.id.editTextMessage)).setText(text);
        root.findViewById(R.id.buttonSendMessage).performClick();
        idle();
        return activity;
    }

    @Test
    public void p2pTextAndCustomAttachmentReachTheListAndThePeer() {
        login("B");
        login("A");
        SessionHelper.startP2PSession(app, "B");
        P2PMessageActivity activity = openAndSendText(P2PMessageActivity.class, "hello B");
        JSONObject card = new JSONObject();
        card.put("name", "A's card");
        activity.getMessageFragment().sendMessage(
                MessageBuilder.createCustomMessage("B", SessionTypeEnum.P2P, "[名片]", new NameCardAttachment(card)));
        idle();

        RecyclerView list = activity.getMessageFragment().getView().findViewById(R.id.messageListView);
        assertEquals(2, list.getAdapter().getItemCount());

        login("B");
        RecentContact recent = recentOf("A", SessionTypeEnum.P2P);
        assertNotNull(recent);
        assertEquals(2, recent.getUnreadCount());
        assertTrue(recent.getAttachment() instanceof NameCardAttachment);
        assertEquals("A's card", ((NameCardAttachment) recent.getAttachment()).getValue().getString("name"));
    }

    @Test
    public void teamMessageUpdatesEveryMembersRecentContacts() {
        for (String account : Arrays.asList("B", "C", "A")) login(account);
        ImServer.createTeam("team1", "Study group", null, "A", Arrays.asList("A", "B", "C"), null);
        idle();
        SessionHelper.startTeamSession(app, "team1");
        openAndSendText(TeamMessageActivity.class, "hello all");

        for (String member : Arrays.asList("B", "C")) {
            login(member);
            RecentContact recent = recentOf("team1", SessionTypeEnum.Team);
            assertNotNull(member, recent);
            assertEquals(member, 1, recent.getUnreadCount());
            assertEquals(member, "hello all", recent.getContent());
        }
    }
}
