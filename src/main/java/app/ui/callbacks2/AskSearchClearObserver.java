/*
 * Re-enables searching on the ask search page whenever the observed text becomes null or empty.
 * Non-empty text leaves the search flag untouched, and this observer never sets it to false.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

public final class AskSearchClearObserver implements Observer {

    public final ActivityAskSearch activity;

    public AskSearchClearObserver(ActivityAskSearch activityAskSearch) {
        this.activity = activityAskSearch;
    }

    @Override
    public final void onChanged(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        if (sequence == null || sequence.length() == 0) {
            ((ActivityAskSearch.AskSearchViewModel) activity.getViewModel()).searchEnabled.setValue(Boolean.TRUE);
        }
    }
}
