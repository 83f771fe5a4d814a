/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Shows text with its emoji; the picker's emoji are Unicode characters, so the text shows as it is. */
public class MoonUtil {
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        // Text is set unchanged; the UI kit turns emoji tags into images.
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }
}
