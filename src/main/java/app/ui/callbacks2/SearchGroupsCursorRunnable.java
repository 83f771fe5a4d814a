/*
 * When run, moves the cursor of the empty-state search input to the end of its current text. The
 * selection index equals the text length, for example 5 for a five-character entry.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

import app.databinding.SearchGroupsBinding;

/**
 * 输入光标定位器，将输入框光标定位到文本末尾
 *
 * A runnable for input Cursor
 */
public final class SearchGroupsCursorRunnable implements Runnable {
    public final ActivitySearchGroups activity;

    @Override
    public final void run() {
        ActivitySearchGroups target = this.activity;
        int i = ActivitySearchGroups.defaultCoordinate;
        SearchGroupsBinding binding = target.getBinding();
        binding.emptyState.input.setSelection(target.getBinding().emptyState.input.getText().length());
    }

    public SearchGroupsCursorRunnable(ActivitySearchGroups activity) {
        this.activity = activity;
    }
}
