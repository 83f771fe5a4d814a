/*
 * Builds in code a centered vertical column holding the peer's name, the call-type label and a
 * hang-up button. The button posts an AudioCloseTask, given this object, to the main thread, and
 * closeSession finishes the hosting activity.
 */
package com.welvefen.nim.avchatkit.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.message.avchat.listener.AudioCloseTask;

/**
 * The audio call screen's content: whom the call goes to and a hang-up button. No call engine
 * runs on this device, so hanging up only closes the session's screen.
 */
public class AVChatAudioUI {
    private final Activity activity;
    private final LinearLayout root;
    /**
     * Bound to the main looper, so the posted task runs on the UI thread after the click handler
     * returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AVChatAudioUI(Activity activity, String peerName) {
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView peer = new TextView(activity);
        // A null name shows as empty text.
        peer.setText(peerName);
        root.addView(peer);
        TextView type = new TextView(activity);
        type.setText("语音通话");
        root.addView(type);
        Button hangUp = new Button(activity);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> handler.post(new AudioCloseTask(this)));
        root.addView(hangUp);
    }

    public View getView() {
        return root;
    }

    public void closeSession() {
        // Finishing the activity takes this view away with it.
        activity.finish();
    }
}
