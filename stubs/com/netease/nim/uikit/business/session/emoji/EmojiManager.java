/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.emoji;

/** The emoji the picker offers: the Unicode faces U+1F600 to U+1F64F. */
public class EmojiManager {
    private static final int FIRST = 0x1F600;
    private static final int COUNT = 80;

    public static int getDisplayCount() {
        return COUNT;
    }

    public static String getDisplayText(int index) {
        return index < 0 || index >= COUNT ? null : new String(Character.toChars(FIRST + index));
    }
}
