/*
 * Reads two flags from a preferences file named after the current account, so each account keeps
 * its own settings. NIMCache's context and account must be set before any read.
 */
package com.welvefen.nim.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvefen.nim.NIMCache;

/** The user's IM settings: notifications on or off, and whether team notices are hidden. */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_MSG_IGNORE = "msg_ignore";

    public static boolean getNotificationToggle() {
        // On when never stored.
        return getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static boolean getMsgIgnore() {
        // Off when never stored.
        return getBoolean(KEY_MSG_IGNORE, false);
    }

    private static boolean getBoolean(String key, boolean value) {
        return getSharedPreferences().getBoolean(key, value);
    }

    private static SharedPreferences getSharedPreferences() {
        return NIMCache.getContext().getSharedPreferences("NIM." + NIMCache.getAccount(), Context.MODE_PRIVATE);
    }
}
