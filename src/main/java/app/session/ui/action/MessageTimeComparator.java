package app.session.ui.action;

import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;
import com.welvefen.nim.session.extension.NewMessagesTipAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Comparator;

/**
 * Orders messages by ascending send time; this is a raw Comparator, so every element must be an
 * IMMessage.
 */
public final class MessageTimeComparator implements Comparator {

    public static final MessageTimeComparator INSTANCE = new MessageTimeComparator();

    @Override
    public final int compare(Object first, Object second) {
        IMMessage m1 = (IMMessage) first;
        IMMessage m2 = (IMMessage) second;
        // This local value is never read.
        int TIME_0 = MyMessageListPanelEx.ZERO;
        // new-messages tips compare equal to everything
        int result = 0;
        // Because a tip compares equal to everything, the ordering is not transitive whenever a
        // tip is present.
        if (!(m1.getAttachment() instanceof NewMessagesTipAttachment) 
                && !(m2.getAttachment() instanceof NewMessagesTipAttachment)) {
            long delta = m1.getTime() - m2.getTime();
            if (delta != 0L) {
                // Returning the sign instead of the difference avoids int overflow when a long
                // delta is narrowed.
                result = delta < 0L ? -1 : 1;
            }
        }
        return result;
    }
}
