/*
 * Maps each read-receipt tab to its pager position, fragment class and title string, and offers a
 * reverse lookup by position.
 */
package com.welvefen.nim.session.model;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.fragment.tab.AckMsgTabFragment;

/** The tabs of a team message's read receipts: members who have not read it, and those who have. */
public enum AckMsgTab {
    /**
     * tabIndex must match the page's position in the pager; fromTabIndex and AckMsgTabFragment
     * both find tabs by it.
     */
    UNREAD(0, AckMsgTabFragment.Unread.class, R.string.ack_msg_unread),
    READ(1, AckMsgTabFragment.Read.class, R.string.ack_msg_read);

    public final int tabIndex;
    public final Class<? extends AckMsgTabFragment> clazz;
    public final int resId;

    AckMsgTab(int tabIndex, Class<? extends AckMsgTabFragment> clazz, int resId) {
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
    }

    public static AckMsgTab fromTabIndex(int tabIndex) {
        for (AckMsgTab tab : values()) {
            if (tab.tabIndex == tabIndex) {
                return tab;
            }
        }
        // Any index other than 0 or 1 gives null, so callers must check the result.
        return null;
    }
}
