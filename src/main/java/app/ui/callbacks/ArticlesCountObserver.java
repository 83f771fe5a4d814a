/*
 * Turns each integer page value from the view model into a page switch queued on the articles
 * pager.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.databinding.ArticlesBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlesCountObserver implements Observer {
    public final FragmentArticles fragment;

    public ArticlesCountObserver(FragmentArticles fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentArticles fragment = this.fragment;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null values are ignored.
        if (num != null) {
            int intValue = num.intValue();
            // Posting defers the switch to the pager's main-thread queue, so the page does not
            // change inside the observer call.
            fragment.getBinding().pager.post(new ArticlesPageSwitchRunnable(fragment, intValue));
        }
    }
}
