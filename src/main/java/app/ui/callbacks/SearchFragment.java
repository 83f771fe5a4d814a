/*
 * Fragment that shows search history and suggestions from a view model supplied from outside.
 * Suggestions go into a wrapping, left-aligned flexbox list and history into a vertical linear
 * list, and each adapter reads its item list directly from that same model.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.QueriedWordAdapter;
import app.databinding.SearchBinding2;
import app.gallery.SingleTextAdapter2;
import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearch;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class SearchFragment extends ViewModelHostFragment<ActivitySearch.SuggestionModel, SearchBinding2> {

	/** The history and suggestions; set before the fragment is attached. */
	public ActivitySearch.SuggestionModel suggestionModel;

	/**
	 * getViewModel2 returns getViewModel, so the binding and both adapters use the same
	 * suggestionModel instance.
	 */
	@Override public void setupView(LayoutInflater inflater, ViewGroup parent) {
		binding.setViewModel(getViewModel2());
		binding.setLifecycleOwner(this);
		
		// Direction 0 is FlexDirection.ROW, so suggestions run left to right and wrap onto new
		// lines as space runs out.
		FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext(),0,FlexWrap.WRAP);
		manager.setJustifyContent(JustifyContent.FLEX_START);
		
		binding.listTwo.setLayoutManager(manager);
		// With no item animator, changes to the suggestion list show at once without add or remove
		// animations.
		binding.listTwo.setItemAnimator(null);
		binding.listTwo.setAdapter(new SingleTextAdapter2<>(this.getActivity(), getViewModel2().suggestionItems));
		binding.listOne.setAdapter(new QueriedWordAdapter<>(this.getActivity(), getViewModel2().historyItems));
		binding.listOne.setLayoutManager(new LinearLayoutManager(this.getContext()));
	}

	@Override
	public ActivitySearch.SuggestionModel createViewModel() {
		// Returns the field as set, so suggestionModel must be assigned before the fragment
		// creates its view model.
		return suggestionModel;
	}

	@Override
	public ActivitySearch.SuggestionModel getViewModel2() {
		return getViewModel();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_search;
	}

}
