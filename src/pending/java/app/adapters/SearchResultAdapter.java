package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.SearchResultsBinding3;
import app.databinding.SearchResultsBinding4;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearchResults;

/**
 * Shows mixed search results: experts use type 1 and everything else uses type 0, which is the
 * article layout.
 */
public class SearchResultAdapter<M extends h.k.a> extends BaseListAdapter {
    public h.h.b.g_2 owner;
    
    public SearchResultAdapter(h.h.b.g_2 owner, h.k.i_2<M> items) {
        super(owner, items);
        this.owner = owner;
    }
    
    @Override
    public int getItemViewType(int position) {
        h.k.a viewModel = data.get(position);
        // Any item that is not an ExpertViewModel gets the article layout and must therefore be an
        // ArticleViewModel.
        if(viewModel instanceof ActivitySearchResults.ExpertViewModel) {
            return 1;
        }
        return 0;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        h.k.a resultModel = (h.k.a)item;
        // The checks are independent. The binding type alone decides which cast is applied.
        if(binding instanceof SearchResultsBinding3) {
            SearchResultsBinding3 articleBinding = (SearchResultsBinding3)binding;
            ActivitySearchResults.ArticleViewModel viewModel = (ActivitySearchResults.ArticleViewModel)resultModel;
            articleBinding.setHandler(viewModel);
        }
        if(binding instanceof SearchResultsBinding4) {
            SearchResultsBinding4 expertBinding = (SearchResultsBinding4)binding;
            expertBinding.setHandler((ActivitySearchResults.ExpertViewModel)resultModel);
        }
        binding.u(owner);
        binding.f();
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        if(viewType == 1) {
            return R.layout.viewholder_search_result_of_experts;
        } else {
            return R.layout.viewholder_search_result_of_articles;
        }
    }
}
