/*
 * Fragment that shows search results from the shared search view model's result data. setupView
 * binds the view model and lists askItems in a vertical RecyclerView. It adds a scroll listener
 * that requests the next page at the bottom and a decoration that offsets only the first row. It
 * then shows userName in the search text and registers a SearchTextLayoutListener, which pads that
 * text with spaces after each layout until its measured width reaches 22 dp.
 */
package app.ui.callbacks;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AskSearchResultAdapter;
import app.databinding.FragmentAskSearchResultBinding;
import app.ui.base.ViewModelHostFragment;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement.PageViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

/**
 * Search result list. Loads the next page when scrolled to the bottom, offsets the first item
 * from the top and pads the search text until it reaches a minimum width.
 */
public class AskSearchResultFragment extends ViewModelHostFragment {

    /**
     * Must be set before the view model is created, since createViewModel reads askResultData from
     * it.
     */
    public ActivityAskSearch.AskSearchViewModel searchData;

    @Override public ActivityAskSearch.AskResultViewModel createViewModel() {
        return searchData.askResultData;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_ask_search_result;
    }

    @Override public void setupView(LayoutInflater inflater, ViewGroup container) {
        ((FragmentAskSearchResultBinding) binding).setViewModel((ActivityAskSearch.AskResultViewModel) getViewModel());
        binding.setLifecycleOwner(this);
        ((FragmentAskSearchResultBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentAskSearchResultBinding) binding).recyclerView.setAdapter(new AskSearchResultAdapter(getActivity(), ((ActivityAskSearch.AskResultViewModel) getViewModel()).askItems));
        ((FragmentAskSearchResultBinding) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy != 0 skips the callback fired by layout alone; the page advances only when
                // the list cannot scroll further down and no request is loading (isLoading -1).
                if (dy != 0 && !recyclerView.canScrollVertically(1)) {// needs to load next page
                    ActivityAskSearch.AskSearchViewModel viewModel = ((ActivityAskSearch.AskResultViewModel) AskSearchResultFragment.this.getViewModel()).viewModel;
                    if (Integer.valueOf(-1).equals(viewModel.isLoading().getValue())) return;
                    // The page number is raised before the request, so getData fetches the
                    // following page, and setUrlType(101) is repeated before every such fetch.
                    viewModel.pageNumber++;
                    viewModel.setUrlType(101);
                    viewModel.getData();
                }
            }
        });
        ((FragmentAskSearchResultBinding) binding).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the row at adapter position 0 gets a top inset; every other row keeps zero
                // offsets.
                if (parent.getChildAdapterPosition(view) == 0) {
                    Resources resources = AskSearchResultFragment.this.getResources();
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the inset is 10 dp, e.g. 30 px at
                    // density 3.0.
                    outRect.set(0, (int) TypedValue.applyDimension(1, 10.0f, resources.getDisplayMetrics()), 0, 0);
                }
            }
        });

        Resources resources = getResources();
        // Minimum width for the search text: 22 dp converted to pixels, e.g. 66 px at density 3.0.
        int TEXT_WIDTH = (int) TypedValue.applyDimension(1, 22.0f, resources.getDisplayMetrics());
        ((FragmentAskSearchResultBinding) binding).searchText.setText(((ActivityAskSearch.AskResultViewModel) getViewModel()).userName);
        ((FragmentAskSearchResultBinding) binding).searchText.getViewTreeObserver().addOnGlobalLayoutListener(new SearchTextLayoutListener(this, TEXT_WIDTH));
    }

    @Override public androidx.lifecycle.AndroidViewModel getViewModel2() {
        return (androidx.lifecycle.AndroidViewModel) getViewModel();
    }
}
