package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted task that asks the owning fragment to focus the answer input at the end of its text.
 */
public final class ListRefreshRunnable implements Runnable {
    public final FragmentAnswerQuestion owner;

    public ListRefreshRunnable(FragmentAnswerQuestion owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentAnswerQuestion owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.focusInputEnd();
    }
}
