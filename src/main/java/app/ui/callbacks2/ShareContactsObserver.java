/*
 * Enables the right text of the share contacts title bar only while the observed Integer count is
 * non-zero.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityShareRecentContacts;

import androidx.lifecycle.Observer;

public final class ShareContactsObserver implements Observer {
    public final ActivityShareRecentContacts activity;

    public ShareContactsObserver(ActivityShareRecentContacts activityShareRecentContacts) {
        this.activity = activityShareRecentContacts;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.activity;
        Integer count = (Integer) obj;
        ((ActivityShareRecentContacts.ShareRecentContactsViewModel) baseActivity.getViewModel()).titleBar
                .getRightTextIsEnabled().setValue(count.intValue() != 0);
    }
}
