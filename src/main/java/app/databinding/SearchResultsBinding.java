/*
 * Holds a search-bar binding used as the toolbar and a results list for a search-results screen,
 * plus the results view model, which is public and null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

public abstract class SearchResultsBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a view, so the search bar's own views are reached through it.
     */
    public final CleanableSearchBinding toolbar;
    public final RecyclerView recyclerView;
    public ActivitySearchResults.SearchResultsViewModel viewModel;

    public SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, CleanableSearchBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
