/*
 * Focuses the empty-state search input and shows the keyboard, but only while the view model's
 * loadingFlag holds TRUE.
 */
package app.ui.callbacks2;

import app.databinding.SearchGroupsBinding;
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGroupsFocusRunnable implements Runnable {
    public final ActivitySearchGroups activity;

    @Override
    public final void run() {
        ActivitySearchGroups this$0 = activity;
        int i = ActivitySearchGroups.defaultCoordinate;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // areEqual treats a null flag like FALSE, so a flag never set leaves focus and keyboard
        // unchanged.
        if (Intrinsics.areEqual(this$0.getViewModel().loadingFlag.getValue(), Boolean.TRUE)) {
            this$0.getBinding().emptyState.input.requestFocus();
            this$0.showKeyboard();
        }
    }

    public SearchGroupsFocusRunnable(ActivitySearchGroups this$0) {
        this.activity = this$0;
    }
}
