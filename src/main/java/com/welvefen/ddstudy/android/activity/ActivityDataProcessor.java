/*
 * A pass-through screen: onCreate reads two intent extras, posts at most one session-starting
 * runnable to a Handler on the main looper and calls finish() in the same pass, so the runnable
 * runs only after onCreate has returned.
 */
package com.welvefen.ddstudy.android.activity;

import android.os.Bundle;
import android.os.Handler;

import app.ui.base.TrackedActivity;
import app.ui.callbacks2.StartP2PSessionRunnable;
import app.ui.callbacks2.StartTeamSessionRunnable;

/**
 * Opens the chat its intent names and closes: "teamId" a group chat, else "nid" a one-to-one chat
 * with that user; the chat opens from the main thread's queue, after this screen has finished.
 */
public class ActivityDataProcessor extends TrackedActivity {
    public static final int NO_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String teamId = getIntent().getStringExtra("teamId");
        String nid = getIntent().getStringExtra("nid");
        Handler handler = new Handler(getMainLooper());
        // teamId is checked first, so it wins when both extras are set; with neither, nothing is
        // posted and the screen only closes.
        if (teamId != null) {
            handler.post(new StartTeamSessionRunnable(this, teamId));
        } else if (nid != null) {
            handler.post(new StartP2PSessionRunnable(this, nid));
        }
        finish();
    }

    @Override
    public String getName() {
        return "打开会话";
    }

    @Override
    public Object getTag() {
        return ActivityDataProcessor.class.hashCode();
    }
}
