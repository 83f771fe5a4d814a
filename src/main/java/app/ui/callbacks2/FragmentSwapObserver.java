/*
 * Switches the search screen between its result and suggestion fragments from an observed Boolean.
 * True shows the result fragment and hides the suggestion fragment. Any other value, false or
 * null, does the reverse.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySearch;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

public final class FragmentSwapObserver implements androidx.lifecycle.Observer {
    public final ActivitySearch activity;

    public FragmentSwapObserver(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivitySearch activity = this.activity;
        Boolean b = (Boolean) obj;
        if (Boolean.TRUE.equals(b)) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The show and hide go in one transaction, so both changes are committed together and
            // the two fragments are never visible at once.
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.show(activity.getResultFragment());
            transaction.hide(activity.getSuggestionFragment());
            // commit runs the transaction later on the main thread, and it throws
            // IllegalStateException if called after the activity has saved its state.
            transaction.commit();
        } else {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.hide(activity.getResultFragment());
            transaction.show(activity.getSuggestionFragment());
            // Same pair of steps as above with the roles swapped, again committed as one
            // transaction.
            transaction.commit();
        }
    }
}
