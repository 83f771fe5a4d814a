/*
 * Fragment that shows the search history and the matching words, both backed by the search history
 * view model taken from the shared search view model. createViewModel reads searchData, so that
 * field must be set before the base class asks for the view model. setupView binds the handler and
 * puts the history list in a wrapping flexbox layout with a text adapter over historyItems. It
 * puts the result list in a vertical layout with a word adapter over watchers. refresh later
 * re-notifies both adapters after their lists have changed.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AskWordAdapter;
import app.databinding.AskSearchBinding4;
import app.adapters.SingleTextAdapter;
import app.ui.base.ViewModelHostFragment;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement.PageViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * Search screen: the history entries are laid out as wrapping chips with a flexbox layout manager,
 * the matching words in a vertical list.
 */
public class AskSearchFragment extends ViewModelHostFragment {

    /**
     * Shared view model set from outside; if it is null, createViewModel throws a
     * NullPointerException.
     */
    public ActivityAskSearch.AskSearchViewModel searchData;

    @Override public ActivityAskSearch.SearchHistoryViewModel createViewModel() {
        return searchData.searchData;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_ask_search;
    }

    @Override public void setupView(LayoutInflater inflater, ViewGroup container) {
        ((AskSearchBinding4) binding).setHandler((ActivityAskSearch.SearchHistoryViewModel) getViewModel());
        // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        ((AskSearchBinding4) binding).historyList.setItemAnimator(null);
        ((AskSearchBinding4) binding).historyList.setLayoutManager(layoutManager);
        ((AskSearchBinding4) binding).historyList.setAdapter(new SingleTextAdapter<>(getActivity(), ((ActivityAskSearch.SearchHistoryViewModel) getViewModel()).historyItems));

        ((AskSearchBinding4) binding).resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((AskSearchBinding4) binding).resultList.setAdapter(new AskWordAdapter(getActivity(), ((ActivityAskSearch.SearchHistoryViewModel) getViewModel()).watchers));
    }

    /**
     * Returns the same object as getViewModel, only cast to AndroidViewModel for callers that need
     * that type.
     */
    @Override public androidx.lifecycle.AndroidViewModel getViewModel2() {
        return (androidx.lifecycle.AndroidViewModel) getViewModel();
    }

    /**
     * Redraws both lists from their items: after a search has filled the edit box, and once the
     * hot keywords and the stored history have come in. Nothing happens before the view exists.
     */
    public void refresh() {
        // refresh can be called before setupView or after the view is gone, so the binding is used
        // only once a view exists.
        if (getView() == null) {
            return;
        }
        ((AskSearchBinding4) binding).historyList.requestLayout();
        // The null checks cover a view that exists before an adapter has been set on it.
        if (((AskSearchBinding4) binding).historyList.getAdapter() != null) {
            ((AskSearchBinding4) binding).historyList.getAdapter().notifyDataSetChanged();
        }
        if (((AskSearchBinding4) binding).resultList.getAdapter() != null) {
            ((AskSearchBinding4) binding).resultList.getAdapter().notifyDataSetChanged();
        }
    }
}
