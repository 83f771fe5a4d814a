/*
 * Key listener for the ask search screen that runs a search with the trimmed search bar text when
 * Enter is released.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

public final class SearchKeyListener2 implements View.OnKeyListener {
    public final ActivityAskSearch this$0;

    public SearchKeyListener2(ActivityAskSearch activityAskSearch) {
        this.this$0 = activityAskSearch;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        ActivityAskSearch activityAskSearch = this.this$0;
        // Only an Enter key-up is handled. Enter key-down and every other key return false,
        // leaving the view to process them as usual.
        if (!(i != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP)) {
            if (((ActivityAskSearch.AskSearchViewModel) activityAskSearch.getViewModel()).searchBar.titleText.getValue() != null) {
                String trim = ((ActivityAskSearch.AskSearchViewModel) activityAskSearch.getViewModel()).searchBar.titleText.getValue().toString().trim();
                // Whitespace-only text trims to empty and shows the no-typing toast instead of
                // searching. Null text does nothing, but the event is still consumed.
                if (!trim.isEmpty()) {
                    ((ActivityAskSearch.AskSearchViewModel) activityAskSearch.getViewModel()).search(trim);
                    return true;
                }
                activityAskSearch.showShortToast(activityAskSearch.getResources().getString(R.string.noTyping));
            }
            return true;
        }
        return false;
    }
}
