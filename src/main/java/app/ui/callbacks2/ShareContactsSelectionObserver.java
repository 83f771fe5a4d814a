/*
 * Enables the share-contacts title bar's right text while the observed count is non-zero, and
 * disables it at zero.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsSearch;
import app.ui.base.BaseActivity;

public final class ShareContactsSelectionObserver implements androidx.lifecycle.Observer {
    public final ActivityShareContactsSearch activity;

    public ShareContactsSelectionObserver(ActivityShareContactsSearch activityShareContactsSearch) {
        this.activity = activityShareContactsSearch;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        // The Integer is unboxed, so the observed value must be non-null. For example, 2 enables
        // the action and 0 disables it.
        Integer integer = (Integer) obj;
        ((ActivityShareContactsSearch.SearchViewModel) activity.getViewModel()).titleBar.getRightTextIsEnabled().setValue(integer.intValue() != 0);
    }
}
