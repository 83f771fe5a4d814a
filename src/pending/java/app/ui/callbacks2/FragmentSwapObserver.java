package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySearch;
import h.m.b.BackStackRecord;
import h.m.b.FragmentManager;

/**
 * Swaps the search result and suggestion fragments according to the observed flag.
 */
public final class FragmentSwapObserver implements androidx.lifecycle.Observer {
    public final ActivitySearch activity;

    public FragmentSwapObserver(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    @Override // h.o.Observer
    public final void onChanged(Object obj) {
        ActivitySearch activity = this.activity;
        Boolean b = (Boolean) obj;
        // True shows results and hides suggestions; false or null does the reverse.
        if (Boolean.TRUE.equals(b)) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            // u shows a fragment and p hides it in this transaction; e commits it.
            transaction.u(activity.getResultFragment());
            transaction.p(activity.getSuggestionFragment());
            transaction.e();
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.p(activity.getResultFragment());
            transaction.u(activity.getSuggestionFragment());
            transaction.e();
        }
    }
}
