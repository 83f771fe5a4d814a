/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/** Pinyin lookup for contact search; the stand-in keeps only its start. */
public class PinYin {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Whether init ran. */
    public static boolean validate() {
        return context != null;
    }
}
