package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.RetainingFragment;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

/**
 * Swipe-to-refresh listener bound to the personal-info fragment's SwipeRefreshLayout.
 * Asks the fragment's view model to reload its data.
 */
public final class PersonalInfoSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FragmentPersonalInfoDetails fragment;

    public PersonalInfoSwipeRefreshListener(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    @Override public void onRefresh() {
        RetainingFragment fragment = this.fragment;
        ((FragmentPersonalInfoDetails.PersonalInfoViewModel) fragment.getViewModel()).refreshIfStale();
    }
}
