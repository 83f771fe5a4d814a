/*
 * Builds the intent for AVChatActivity from the caller's extras plus the account, call type and
 * source, and starts it.
 */
package com.welvefen.nim.avchatkit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.avchatkit.AVChatStarter;
import com.welvefen.nim.avchatkit.activity.AVChatActivity;

/** Opens the call screen for an outgoing call. */
public class AVChatStarterImpl implements AVChatStarter {

    @Override
    public void startOutgoingCall(Context context, String account, Bundle extras, int callType, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        if (extras != null) {
            // Extras go in first, so the three keys below overwrite any entries of the same name.
            intent.putExtras(extras);
        }
        intent.putExtra(AVChatActivity.KEY_ACCOUNT, account);
        intent.putExtra(AVChatActivity.KEY_CALL_TYPE, callType);
        intent.putExtra(AVChatActivity.KEY_SOURCE, source);
        if (!(context instanceof android.app.Activity)) {
            // Android refuses to start an activity from a non-activity context without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
