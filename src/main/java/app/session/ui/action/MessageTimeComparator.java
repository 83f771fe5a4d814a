package app.session.ui.action;

import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;
import com.welvefen.nim.session.extension.NewMessagesTipAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.alibaba.fastjson.JSONObject;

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
        // new-messages tips are ordered at the time of the first unread message, kept in their value
        int result = 0;
        // Every message, tip or not, is compared by time, which keeps the ordering transitive.
        {
            long delta = timeOf(m1) - timeOf(m2);
            if (delta != 0L) {
                // Returning the sign instead of the difference avoids int overflow when a long
                // delta is narrowed.
                result = delta < 0L ? -1 : 1;
            }
        }
        return result;
    }

    /** A tip's time is the one kept in its value, else its own; any other message's is its own. */
    private static long timeOf(IMMessage m) {
        JSONObject value = m.getAttachment() instanceof NewMessagesTipAttachment
                ? ((NewMessagesTipAttachment) m.getAttachment()).getValue() : null;
        return value != null && value.containsKey("time") ? value.getLongValue("time") : m.getTime();
    }
}
