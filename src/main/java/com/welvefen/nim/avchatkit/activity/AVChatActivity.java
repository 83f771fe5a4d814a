/*
 * Reads the peer's name and the call type from its intent. It then sets the view of AVChatVideoUI
 * or AVChatAudioUI as its whole content. A static slot holds an incoming-call intent, which
 * incomingCall hands to a host activity and then clears.
 */
package com.welvefen.nim.avchatkit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.welvefen.nim.avchatkit.ui.AVChatAudioUI;
import com.welvefen.nim.avchatkit.ui.AVChatVideoUI;

/** The call screen: the audio or the video call's content, by the call type it was started with. */
public class AVChatActivity extends Activity {
    public static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    public static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    public static final String KEY_SOURCE = "source";

    /** A call that came in while the app was in the background, shown once it is back; none until one comes. */
    private static Intent incomingCallIntent;

    public static Intent getIncomingCallIntent() {
        return incomingCallIntent;
    }

    /** Shows the pending incoming call over host, once. */
    public static void incomingCall(Activity host) {
        Intent intent = incomingCallIntent;
        // Cleared before starting, so the same call is never shown twice.
        incomingCallIntent = null;
        if (host != null && intent != null) {
            host.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A nickname extra wins; without one the account is shown.
        String name = getIntent().getStringExtra("nickname");
        if (name == null) {
            name = getIntent().getStringExtra(KEY_ACCOUNT);
        }
        // A missing call type counts as audio, and any type other than video gets the audio
        // screen.
        if (getIntent().getIntExtra(KEY_CALL_TYPE, AVChatType.AUDIO.getValue()) == AVChatType.VIDEO.getValue()) {
            setContentView(new AVChatVideoUI(this, name).getView());
        } else {
            setContentView(new AVChatAudioUI(this, name).getView());
        }
    }
}
