/*
 * Runnable that hides the sending-SMS dialog by setting the view model's showDialogSendingSMS flag
 * to false. Its body is the same as HideSendingSmsDelayTask.
 */
package app.message.session.action;

import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.ViewModelOfP2PMessageActivity;

public final class HideSendingSmsTask implements Runnable {

    public final P2PMessageActivity activity;

    @Override
    public final void run() {
        activity.getViewModel().getShowDialogSendingSMS().setValue(false);
    }

    public HideSendingSmsTask(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
