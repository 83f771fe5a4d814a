/*
 * Maps the view model's integer load state onto the swipe refresh spinner and the loading
 * indicator of the recent contacts screen.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.databinding.RecentContactsBinding;
import app.databinding.RecentContactsBinding2;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactsStateObserver implements Observer {
    public final FragmentRecentContacts fragment;

    public RecentContactsStateObserver(FragmentRecentContacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentRecentContacts fragment = this.fragment;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 means loading and turns the spinner on. Null and values other than -1, 0 and 1 change
        // nothing.
        if (num != null && num.intValue() == -1) {
            ((RecentContactsBinding2) fragment.getBinding()).swipeRefreshLayout.setRefreshing(true);
        } else if (num != null && num.intValue() == 0) {
            // 0 ends loading without any message.
            fragment.dismissLoading();
            ((RecentContactsBinding2) fragment.getBinding()).swipeRefreshLayout.setRefreshing(false);
        } else if (num != null && num.intValue() == 1) {
            // 1 ends loading like 0, then shows the view model's network tip as a toast when one
            // is set.
            fragment.dismissLoading();
            ((RecentContactsBinding2) fragment.getBinding()).swipeRefreshLayout.setRefreshing(false);
            String networkTip = ((FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel()).getNetworkTip();
            if (networkTip != null) {
                fragment.showToast(networkTip);
            }
        }
    }
}
