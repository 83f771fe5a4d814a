/*
 * Runnable that ends the loading state of the personal-info screen: it dismisses the loading
 * indicator and then stops the pull-to-refresh spinner, so both end in one posted step.
 */
package app.ui.callbacks;

import app.databinding.UserInfoDetailsBinding13;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

import kotlin.jvm.internal.Intrinsics;

public final class StopRefreshRunnable implements Runnable {
    public final FragmentPersonalInfoDetails fragment;

    public StopRefreshRunnable(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissLoading();
        UserInfoDetailsBinding13 binding = fragment.getBinding();
        binding.refreshLayout.setRefreshing(false);
    }
}
