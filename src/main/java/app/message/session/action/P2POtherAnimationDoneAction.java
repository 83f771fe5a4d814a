/*
 * Polls an AnimationDrawable until it shows its last frame, then hands showSendingSuccess to the
 * main handler. It mirrors P2PAnimationDoneAction except for the method it posts.
 */
package app.message.session.action;

import android.graphics.drawable.AnimationDrawable;

import app.util.NetworkHelper;

import com.welvefen.nim.business.session.activity.P2PMessageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class P2POtherAnimationDoneAction implements Function0<Unit> {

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
                // An interrupt is only printed, and the loop keeps waiting for the last frame.
                e.printStackTrace();
            }
        }

        // Posted to the main handler so the success view is updated on that thread.
        NetworkHelper.mainHandler.post(activity::showSendingSuccess);
        return Unit.INSTANCE;
    }

    public P2POtherAnimationDoneAction(P2PMessageActivity activity, AnimationDrawable drawable) {
        this.activity = activity;
        this.drawable = drawable;
    }
}
