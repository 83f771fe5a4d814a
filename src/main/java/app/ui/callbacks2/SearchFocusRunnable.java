/*
 * Gives input focus to the search input inside the placeholder layout's binding when the task
 * runs. The activity is null-checked first.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySearch;

import app.databinding.PlaceholderLayoutBinding;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusRunnable implements Runnable {
    public final ActivitySearch activity;

    public SearchFocusRunnable(final ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((PlaceholderLayoutBinding)baseActivity.getBinding()).placeholder.searchInput.requestFocus();
    }
}
