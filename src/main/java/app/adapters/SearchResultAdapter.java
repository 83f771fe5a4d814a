/*
 * Shows mixed search results in one list. ExpertViewModel items get view type 1 and the expert
 * layout; every other item gets type 0 and the article layout. onBindItem chooses the handler by
 * checking the binding class, not the view type, so the layout and the model class must agree for
 * its casts to succeed.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.SearchResultsBinding3;
import app.databinding.SearchResultsBinding4;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

public class SearchResultAdapter<M extends androidx.databinding.BaseObservable> extends BaseListAdapter {
    public androidx.core.app.ComponentActivity owner;
    
    public SearchResultAdapter(androidx.core.app.ComponentActivity owner, androidx.databinding.ObservableArrayList<M> items) {
        super(owner, items);
        this.owner = owner;
    }
    
    @Override
    public int getItemViewType(int position) {
        androidx.databinding.BaseObservable viewModel = (androidx.databinding.BaseObservable) data.get(position);
        // Any model that is not an expert, including one of an unrelated class, falls through to
        // type 0.
        if(viewModel instanceof ActivitySearchResults.ExpertViewModel) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        androidx.databinding.BaseObservable resultModel = (androidx.databinding.BaseObservable)item;
        if(binding instanceof SearchResultsBinding3) {
            SearchResultsBinding3 articleBinding = (SearchResultsBinding3)binding;
            // This cast succeeds only if every non-expert item is an ArticleViewModel.
            ActivitySearchResults.ArticleViewModel viewModel = (ActivitySearchResults.ArticleViewModel)resultModel;
            articleBinding.setHandler(viewModel);
        }
        if(binding instanceof SearchResultsBinding4) {
            SearchResultsBinding4 expertBinding = (SearchResultsBinding4)binding;
            expertBinding.setHandler((ActivitySearchResults.ExpertViewModel)resultModel);
        }
        // The lifecycle owner is set before the bindings run, so their first evaluation already
        // observes the owner.
        binding.setLifecycleOwner(owner);
        binding.executePendingBindings();
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        // Type 1 maps to the experts layout; any other type, including 0, maps to the articles
        // layout.
        if(viewType == 1) {
            return R.layout.viewholder_search_result_of_experts;
        } else {
            return R.layout.viewholder_search_result_of_articles;
        }
    }
}
