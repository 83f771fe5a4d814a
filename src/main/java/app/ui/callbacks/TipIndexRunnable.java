/*
 * Runnable that updates the find-someone view model's tip state and may ask for a tip to be shown.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class TipIndexRunnable implements Runnable {
    public final FragmentFindSomeone.FindSomeoneViewModel owner;
    public final int index;

    public TipIndexRunnable(FragmentFindSomeone.FindSomeoneViewModel owner,int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        FragmentFindSomeone.FindSomeoneViewModel owner = this.owner;
        int index = this.index;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // A negative tipState is reset to 0 without a message; otherwise it becomes index and
        // showTip is sent, so tipState -1 with index 3 gives 0, and tipState 0 gives 3 plus a
        // message.
        if (owner.tipState < 0) {
            owner.tipState = 0;
        } else {
            owner.tipState = index;
            owner.sendMessageToContext("showTip");
        }
    }
}
