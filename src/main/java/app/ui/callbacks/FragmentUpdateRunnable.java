/*
 * Asks the collecting-info fragment to update its scroll indicator when run, so callers can post
 * the update instead of calling it directly.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentUpdateRunnable implements Runnable {
    public final CollectingInfoFragment owner;

    public FragmentUpdateRunnable(CollectingInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CollectingInfoFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.updateScrollIndicator();
    }
}
