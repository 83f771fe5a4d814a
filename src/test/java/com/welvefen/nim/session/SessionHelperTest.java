/*
 * Runs the app's chat flows end to end against a local IM server. Seeded users sign in through the
 * app's screens, and SessionHelper opens a P2P or team chat from a bare caller activity. Text is
 * typed and sent through the real input panel, and the results are read back from the message list
 * and from each recipient's recent contacts. Users are switched by signing in again on the same
 * device, so each recipient is checked only after that recipient's own sign-in.
 */
package com.welvefen.nim.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.activity.AccountSteps;
import app.util.AccountInfo;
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
    /**
     * Drains the main looper so that posted work, such as SDK results and screen setup, has run
     * before the next step reads its effects.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs a seeded user in through the login screen, and opens the main screen it starts, which logs
     * the user's IM account (cloud id prefix + user id) in on this device. Returns the IM account.
     */
    private String signIn(String mobile) throws Exception {
        // The account returned is whichever user is now signed in. Calling signIn with another
        // number makes that user the current one.
        AccountSteps.mainScreen(mobile);
        idle();
        return AccountInfo.getCloudId();
    }

    private static RecentContact recentOf(String contactId, SessionTypeEnum type) {
        // A one-element array lets the anonymous callback hand back its result. It stays null when
        // no recent contact matches both the id and the session type.
        RecentContact[] found = new RecentContact[1];
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                for (RecentContact recent : recents) {
                    if (recent.getContactId().equals(contactId) && recent.getSessionType() == type) found[0] = recent;
                }
            }
        });
        // The result is read only after the looper is drained, so it relies on the query callback
        // having run by then. Otherwise null is returned.
        idle();
        return found[0];
    }

    /**
     * This is the activity built by the last caller() call. openAndSendText reads the intents it
     * started, so caller() must be called before each SessionHelper call.
     */
    private android.app.Activity caller;

    /** The screen a chat is opened from, as the app's screens open chats. */
    private android.app.Activity caller() {
        caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return caller;
    }

    /** Opens the screen that SessionHelper started and types and sends a text in its input panel. */
    private <T extends BaseMessageActivity> T openAndSendText(Class<T> screen, String text) {
        // Pops the oldest started intent that has not been read yet, which must be the chat screen
        // SessionHelper just started.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        // The input views are looked up inside the message fragment's view.
        View root = activity.getMessageFragment().getView();
        ((EditText) root.findViewById(R.id.editTextMessage)).setText(text);
        // Sending goes through the send button's click, as a user would send.
        AccountSteps.tap(activity, R.id.buttonSendMessage);
        return activity;
    }

    @Test
    public void p2pTextAndCustomAttachmentReachTheListAndThePeer() throws Exception {
        // B signs in first only to get B's account id. A's later sign-in makes A the current user,
        // and A sends everything that follows.
        String b = signIn("13900000101");
        String a = signIn("13800000001");
        SessionHelper.startP2PSession(caller(), b);
        P2PMessageActivity activity = openAndSendText(P2PMessageActivity.class, "hello B");
        JSONObject card = new JSONObject();
        card.put("nickname", "A's card");
        activity.getMessageFragment().sendMessage(
                MessageBuilder.createCustomMessage(b, SessionTypeEnum.P2P, "[名片]", new NameCardAttachment(card)));
        idle();

        RecyclerView list = activity.getMessageFragment().getView().findViewById(R.id.messageListView);
        // Two items are expected: the typed text and the name-card message, both sent by A.
        assertEquals(2, list.getAdapter().getItemCount());

        // Signing B in again makes B current, so the recent contacts queried next are B's, looked
        // up by A's account.
        signIn("13900000101");
        RecentContact recent = recentOf(a, SessionTypeEnum.P2P);
        assertNotNull(recent);
        // Both of A's messages are unread for B. The attachment is expected to be the name card,
        // the last message sent.
        assertEquals(2, recent.getUnreadCount());
        assertTrue(recent.getAttachment() instanceof NameCardAttachment);
        assertEquals("A's card", ((NameCardAttachment) recent.getAttachment()).getValue().getString("nickname"));
    }

    @Test
    public void teamMessageUpdatesEveryMembersRecentContacts() throws Exception {
        String b = signIn("13900000101");
        String a = signIn("13800000001");
        // Creates team1 with A as owner and A, B and "dd_102" as members. The loop below relies on
        // "dd_102" being the account that signing in with 13900000102 yields.
        ImServer.createTeam("team1", "Study group", null, a, Arrays.asList(a, b, "dd_102"), null);
        idle();
        SessionHelper.startTeamSession(caller(), "team1");
        openAndSendText(TeamMessageActivity.class, "hello all");

        // Each other member signs in in turn and must see exactly one unread message, the text A
        // sent. The member id labels any failing assertion.
        for (String mobile : Arrays.asList("13900000101", "13900000102")) {
            String member = signIn(mobile);
            RecentContact recent = recentOf("team1", SessionTypeEnum.Team);
            assertNotNull(member, recent);
            assertEquals(member, 1, recent.getUnreadCount());
            assertEquals(member, "hello all", recent.getContent());
        }
    }
}
