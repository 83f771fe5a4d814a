/*
 * Finishes setting up the tags screen when run. It fills the recycler view from the view model's
 * tag list, enables the title view, then starts the fragment's enter animator.
 */
package app.ui.callbacks;

import android.animation.ObjectAnimator;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ContentLayoutBinding;
import app.adapters.SingleTextAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterSetupRunnable implements Runnable {
    public final BusinessTagsFragment fragment;

    public AdapterSetupRunnable(BusinessTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BusinessTagsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so no adapter is set. The title is still enabled
        // and the animation still starts.
        if (activity != null) {
            fragment.getBinding().recyclerView.setAdapter(new SingleTextAdapter<>(activity, fragment.getViewModel().tags));
        }
        fragment.getBinding().titleView.setEnabled(true);
        // The animator is checked for null before the cast, so a missing animator throws here
        // instead of at start().
        Object value = fragment.getEnterAnimator();
        Intrinsics.checkNotNullExpressionValue(value, "<get-translationX1>(...)");
        ((ObjectAnimator) value).start();
    }
}
