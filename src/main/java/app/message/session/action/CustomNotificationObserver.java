/*
 * Passes custom notifications to the one-to-one chat screen as command messages, but only for the
 * conversation that screen holds.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.Serializable;

public final class CustomNotificationObserver implements Observer<CustomNotification>, Serializable {

    public final P2PMessageActivity activity;

    @Override
    public final void onEvent(CustomNotification event) {
        // Both checks must pass. A P2P notification from another contact is dropped, and so is a
        // non-P2P one whose session id happens to match.
        if (activity.sessionId.equals(event.getSessionId()) && event.getSessionType() == SessionTypeEnum.P2P) {
            activity.showCommandMessage(event);
        }
    }

    public CustomNotificationObserver(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
