/*
 * Lists only expert search results, binding each ExpertViewModel as the handler of the one
 * expert-row layout. Unlike SearchResultAdapter, it has a single view type.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.SearchResultsBinding4;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

public class SearchResultExpertAdapter extends BaseListAdapter {
    
    public androidx.core.app.ComponentActivity owner;
    
    public SearchResultExpertAdapter(androidx.core.app.ComponentActivity owner,
                                     androidx.databinding.ObservableArrayList<ActivitySearchResults.ExpertViewModel> items) {
        super(owner, items);
        this.owner = owner;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        SearchResultsBinding4 resultBinding = (SearchResultsBinding4)binding;
        ActivitySearchResults.ExpertViewModel viewModel = (ActivitySearchResults.ExpertViewModel)item;
        resultBinding.setHandler(viewModel);
        resultBinding.setLifecycleOwner(owner);
        // Pushes the bound values to the views immediately, so a recycled row shows the new expert
        // straight away.
        resultBinding.executePendingBindings();
    }
    
    @Override
    public int getLayoutResId(int position) {
        // The argument is ignored; every row uses the same layout.
        return R.layout.viewholder_search_result_of_experts;
    }
}
