/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.drop;

/** The drag-to-clear unread bubble; holds no state once the user logs out. */
public class DropManager {
    private static final DropManager INSTANCE = new DropManager();
    public static DropManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in draws no bubble, so there is nothing to release. */
    public void destroy() {
    }
}
