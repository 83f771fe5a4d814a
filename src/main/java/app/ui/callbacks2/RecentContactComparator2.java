/*
 * Stateless comparator for sorting recent chat contacts, shared through INSTANCE.
 */
package app.ui.callbacks2;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Comparator;

public final class RecentContactComparator2 implements Comparator {
    public static final RecentContactComparator2 INSTANCE = new RecentContactComparator2();

    // Higher tag first, then the most recent contact first
    @Override
    public final int compare(Object a, Object b) {
        RecentContact first = (RecentContact) a;
        RecentContact second = (RecentContact) b;
        // When the tag difference is non-zero, it alone decides: positive returns -1 and negative
        // falls through to 1. Tags 3 and 1 give -1, so the tag-3 contact sorts first.
        long tagDiff = first.getTag() - second.getTag();
        if (tagDiff != 0L) {
            if (tagDiff > 0L) {
                return -1;
            }
        } else {
            long timeDiff = first.getTime() - second.getTime();
            // Equal tags and equal times return 0; otherwise the later time returns -1 and sorts
            // first.
            if (timeDiff == 0L) {
                return 0;
            }
            if (timeDiff > 0L) {
                return -1;
            }
        }
        return 1;
    }
}
