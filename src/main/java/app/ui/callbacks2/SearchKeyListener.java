/*
 * Handles the Enter key on the search field. On key-up it hides the keyboard and trims the current
 * search text, then either starts a search with it or shows a short toast when it is blank. Every
 * Enter event, down or up, is reported as consumed, and other keys pass through unhandled.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchKeyListener implements View.OnKeyListener {
    public final ActivitySearchResults activity;

    public SearchKeyListener(ActivitySearchResults activitySearchResults) {
        this.activity = activitySearchResults;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ActivitySearchResults searchActivity = this.activity;
        boolean handled = false;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Acting only on ACTION_UP runs the search once per press instead of once on down and
            // again on up.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                CharSequence value = searchActivity.getViewModel().presenter.searchHint.getValue();
                // A null search text does nothing, not even hiding the keyboard, although the
                // event is still consumed.
                if (value != null) {
                    searchActivity.hideKeyboard();
                    String query = StringsKt.trim(value).toString();
                    // handled doubles as the non-blank flag here. For example, "  " trims to empty
                    // and leads to the toast instead of a search.
                    if (query.length() > 0) {
                        handled = true;
                    }
                    if (handled) {
                        searchActivity.getViewModel().presenter.search(query);
                    } else {
                        String string = searchActivity.getResources().getString(R.string.noTyping);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.noTyping)");
                        searchActivity.showShortToast(string);
                    }
                }
            }
            // Set whatever the outcome, so every Enter event, the key-down included, is consumed
            // and the view's own Enter handling never runs.
            handled = true;
        }
        return handled;
    }
}
