/*
 * Tears down a logged-in session. It signs out of the NIM UI kit and empties the in-memory caches.
 * It then deletes from the default preferences every key that starts with a per-server user
 * prefix, and also the login id. Finally it resets session customization and custom expressions.
 */
package com.welvefen.nim.login;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.util.PrefsHelper;

import com.welvefen.nim.NIMCache;
import com.welvefen.nim.business.session.emoji.CustomExpressionManager;
import com.welvefen.nim.cache.BlackListInfoCache;
import com.welvefen.nim.cache.ContactsInfoCache;
import com.welvefen.nim.cache.FriendsInfoCache;
import com.welvefen.nim.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt;

public class LogoutHelper {
    public static void logout(Application ctx) {
        // clear data cache
        NimUIKit.logout();
        NIMCache.clear();
        DropManager.getInstance().destroy();
        BlackListInfoCache.clear();
        FriendsInfoCache.clear();
        ContactsInfoCache.clear();

        SharedPreferences defaultPrefs = PrefsHelper.defaultPrefs;
        // When PrefsHelper has no default prefs, the private "DDStudy" file is used instead, and
        // each edit below repeats this fallback.
        SharedPreferences defPrefs = defaultPrefs == null ? ctx.getSharedPreferences("DDStudy", Context.MODE_PRIVATE) : defaultPrefs;
        // The loop walks this copy, so removals made through an editor never touch the map being
        // iterated.
        HashMap hash = new HashMap();
        hash.putAll(defPrefs.getAll());
        // The prefix is the stored server address followed by "User0"; an empty address gives just
        // "User0".
        String baseKey = PrefsHelper.getValue(ctx, "SERVER_ADDRESS", "") + "User" + 0;
        // drop every stored entry whose key matches the current server's user key
        Iterator iterator = hash.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            // The false argument makes the prefix test case-sensitive.
            if (StringsKt.startsWith((String) key, baseKey, false)) {
                SharedPreferences pref = PrefsHelper.defaultPrefs;
                if (pref == null) pref = ctx.getSharedPreferences("DDStudy", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.remove((String) key);
                edit.apply();
            }
        }
        SharedPreferences pref = PrefsHelper.defaultPrefs;
        if (pref == null) pref = ctx.getSharedPreferences("DDStudy", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // "login_id" never starts with a prefix ending in "User0", so the loop cannot have removed
        // it.
        edit.remove("login_id");
        edit.apply();

        // reset session avatar and name
        SessionHelper.clearSessionCustomization();
        // clear custom expressions
        CustomExpressionManager.getInstance().clearCustomExpressions();

    }
}
