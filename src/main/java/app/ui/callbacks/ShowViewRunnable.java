/*
 * Makes the collecting-info screen's divider visible when run, as a task that callers can post to
 * the main thread instead of running at once.
 */
package app.ui.callbacks;

import app.databinding.CollectingRequirementsInfoBinding;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ShowViewRunnable implements Runnable {
    public final CollectingInfoFragment owner;

    public ShowViewRunnable(CollectingInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CollectingInfoFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getBinding().divider.setVisibility(View.VISIBLE);
    }
}
