/*
 * Polls an AnimationDrawable until it shows its last frame, then hands showSendingFailed to the
 * main handler. The wait happens on the calling thread and the UI call happens on the handler's
 * thread.
 */
package app.message.session.action;

import android.graphics.drawable.AnimationDrawable;

import app.util.NetworkHelper;

import com.welvefen.nim.business.session.activity.P2PMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class P2PAnimationDoneAction implements Function0<Unit> {

    public final P2PMessageActivity activity;
    public final AnimationDrawable drawable;

    @Override
    public final Unit invoke() {
        // waits until the animation shows its last frame
        while (drawable.getCurrent() != drawable.getFrame(drawable.getNumberOfFrames() - 1)) {
            try {
                // Checking every 8 ms keeps the loop from spinning on the CPU between frames.
                Thread.sleep(8);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop goes on polling.
                e.printStackTrace();
            }
        }

        // Posted rather than called directly, so the failure view is shown on the main handler's
        // thread.
        NetworkHelper.mainHandler.post(activity::showSendingFailed);
        return Unit.INSTANCE;
    }

    public P2PAnimationDoneAction(P2PMessageActivity activity, AnimationDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }
}
