/*
 * Runs a group search with the empty-state input's text when Enter is released, and consumes Enter
 * so the view does not handle it further.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.SearchGroupsBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups;

import kotlin.jvm.internal.Intrinsics;

public final class SearchGroupsKeyListener implements View.OnKeyListener {
    public final ActivitySearchGroups activity;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        BaseActivity baseActivity = activity;
        int i2 = ActivitySearchGroups.defaultCoordinate;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        boolean handled = false;
        // Only ACTION_UP searches, so the search runs once per key press.
        if (i == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                ((ActivitySearchGroups.SearchViewModel) baseActivity.getViewModel()).search(((SearchGroupsBinding) baseActivity.getBinding()).emptyState.input.getText());
            }
            // Both ACTION_DOWN and ACTION_UP of Enter return true, so neither reaches default
            // handling; every other key returns false and passes through.
            handled = true;
        }
        return handled;
    }

    public SearchGroupsKeyListener(ActivitySearchGroups this$0) {
        this.activity = this$0;
    }
}
