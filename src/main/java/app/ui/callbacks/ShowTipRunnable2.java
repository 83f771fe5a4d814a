/*
 * Runnable that marks the ask-someone view model's tips as visible and only then sends a showTip
 * message, so the flag is already set when that message is handled.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTipRunnable2 implements Runnable {
    public final FragmentAskSomeone.AskSomeoneViewModel owner;

    public ShowTipRunnable2(FragmentAskSomeone.AskSomeoneViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentAskSomeone.AskSomeoneViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.setTipsVisibleFlag(true);
        owner.sendMessageToContext("showTip");
    }
}
