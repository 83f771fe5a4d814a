/*
 * Places an outgoing video call through AVChatKit.outgoingCall with the kit's registered starter,
 * from a plain activity in the role of the chat screen. It then builds the AVChatActivity that was
 * started from the captured intent, checks the name and call-type labels the screen shows, and
 * taps the hang-up text to see the screen finish.
 */
package com.welvefen.nim.avchatkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.android.activity.AccountSteps;
import com.welvefen.nim.avchatkit.activity.AVChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An outgoing call placed as the chat's call actions place it opens the call screen, and hanging up closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class AVChatStarterImplTest {

    @Test
    public void videoCallOpensTheCallScreenAndHangUpClosesIt() {
        // Any activity can be the caller, because Robolectric records the activities it starts
        // instead of launching them.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("nickname", "Bob");
        // The "nickname" extra is what the call screen is expected to show as the name, as the
        // first text assertion below checks.
        AVChatKit.outgoingCall(AVChatKit.getAvChatStarter(), chat, "B", extras, AVChatType.VIDEO.getValue(), 1);

        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent only names the call screen, so the test builds the activity from
        // that intent to run its lifecycle.
        AVChatActivity call = Robolectric.buildActivity(AVChatActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) call.findViewById(android.R.id.content);
        // The checks depend on the layout's child order: the first child of the content's root
        // holds the name and the second holds the call type.
        ViewGroup ui = (ViewGroup) root.getChildAt(0);
        assertEquals("Bob", ((TextView) ui.getChildAt(0)).getText().toString());
        assertEquals("视频通话", ((TextView) ui.getChildAt(1)).getText().toString());
        AccountSteps.tapText(call, "挂断");
        assertTrue(call.isFinishing());
    }
}
