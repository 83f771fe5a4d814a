/*
 * Runnable that, when run, moves the articles fragment's pager to a stored page index by casting
 * the fragment's binding and calling setCurrentItem on its pager.
 */
package app.ui.callbacks;

import app.databinding.ArticlesBinding;
import app.ui.base.BaseFragment;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

/** Switches the articles pager to the given page. */
public final class ArticlesPageSwitchRunnable implements Runnable {
    public final FragmentArticles fragment;
    public final int pageIndex;

    public ArticlesPageSwitchRunnable(FragmentArticles fragment, int pageIndex) {
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }

    /**
     * The binding is read when this runs, not at construction, so the fragment's view must exist
     * by then.
     */
    @Override public void run() {
        BaseFragment f = fragment;
        int index = pageIndex;
        ((app.databinding.ArticlesBinding4) f.getBinding()).pager.setCurrentItem(index);
    }
}
