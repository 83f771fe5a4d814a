/*
 * Runs the contact search when the keyboard's search action is pressed in the search field, and
 * consumes only that action.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;

import java.util.Objects;

public final class ShareContactsEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityShareContactsSearch activity;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ActivityShareContactsSearch activitySearch = activity;
        Objects.requireNonNull(activitySearch);
        boolean handled = false;
        // 3 = IME_ACTION_SEARCH
        if (actionId == 3) {
            // The keyboard is hidden before the search starts. Returning true tells the editor
            // this action was handled, while any other action returns false and keeps its default
            // behavior.
            activitySearch.hideKeyboard();
            ((ActivityShareContactsSearch.SearchViewModel) activitySearch.getViewModel()).search();
            handled = true;
        }
        return handled;
    }

    public ShareContactsEditorActionListener(ActivityShareContactsSearch activityShareContactsSearch) {
        this.activity = activityShareContactsSearch;
    }
}
