/*
 * Answers a pull-to-refresh on the contact screen by asking the activity's view model, cast to the
 * contact view model, to reload contacts. The view model is looked up on each refresh.
 */
package app.ui.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public final class MyContactRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ActivityMyContact activity;

    public MyContactRefreshListener(ActivityMyContact activityMyContact) {
        this.activity = activityMyContact;
    }

    @Override
    public final void onRefresh() {
        ((ActivityMyContact.ContactViewModel) this.activity.getViewModel()).reloadContacts();
    }
}
