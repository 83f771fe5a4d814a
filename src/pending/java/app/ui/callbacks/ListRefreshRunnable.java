package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted task that asks the owning fragment to refresh its list.
 */
public final class ListRefreshRunnable implements Runnable {
    public final FragmentAnswerQuestion owner;

    public ListRefreshRunnable(FragmentAnswerQuestion owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentAnswerQuestion owner = this.owner;
        int i = FragmentAnswerQuestion.START_MINE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.refreshList();
    }
}
