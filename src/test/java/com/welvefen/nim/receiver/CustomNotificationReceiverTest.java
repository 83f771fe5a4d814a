/*
 * Signs account A into the local IM server and delivers to A a custom notification from B, whose
 * JSON content has type "2" and a nickname. It then checks the app's reaction: a toast built from
 * the nickname, and a broadcast with action "agree_my_add_friend" and flag "updateList". The main
 * looper is drained after the login and after the send, so that work posted to the main thread has
 * run before the checks.
 */
package com.welvefen.nim.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.welvefen.ddstudy.ServerTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A custom notification from the IM server reaches the app's receiver through the SDK's broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class CustomNotificationReceiverTest {

    @Test
    public void acceptedFriendRequestIsToldAndTheFriendListAsked() {
        Application app = RuntimeEnvironment.getApplication();
        NIMClient.getService(AuthService.class).login(new LoginInfo("A", "token-A"));
        shadowOf(Looper.getMainLooper()).idle();
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount("B");
        notification.setSessionId("A");
        notification.setSessionType(SessionTypeEnum.P2P);
        // Type "2" is the case these assertions expect to be handled as an accepted friend
        // request, and the nickname "Bob" is expected at the start of the toast text.
        notification.setContent("{\"type\":\"2\",\"nickname\":\"Bob\"}");
        ImServer.sendCustomNotification(notification);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bob通过了您的好友请求了,你们现在已经是好友了!", ShadowToast.getTextOfLatestToast());
        boolean asked = false;
        // Every broadcast the app sent is recorded, possibly among others. One matching action and
        // flag anywhere in the list is enough, whatever the order.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            asked |= "agree_my_add_friend".equals(intent.getAction()) && "updateList".equals(intent.getStringExtra("flag"));
        }
        assertTrue(asked);
    }
}
