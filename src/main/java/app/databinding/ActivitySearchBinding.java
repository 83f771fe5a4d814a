package app.databinding;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.QueriedKeyword;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySearch;
import com.welvefen.ddstudy.persistence.DDStudyDatabase;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Binds the search screen's history list and keeps the clear icon's visibility and click handler
 * in step with the view model's history items.
 */
public class ActivitySearchBinding extends SearchBinding2 implements PositionClickListener.ClickHandler{

	public final RelativeLayout rootLayout;
	public final View.OnClickListener clickListener;
	public long mDirtyFlags;

	/**
	 * The root is split into five view slots, and only the three views listed in sViewsWithIds are
	 * mapped by id.
	 */
	public ActivitySearchBinding(DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
	}

	// the views are mapped once and handed over to the superclass constructor
	private ActivitySearchBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
		super(dataBindingComponent, root, 1, (ImageView) objs[1], (RecyclerView) objs[4], (RecyclerView) objs[2], (TextView) objs[3]);
		// All bits start set, so the first executeBindings() pass treats every expression as changed and writes
		// every view.
		this.mDirtyFlags = -1L;
		super.avatarImage.setTag((Object)null);
		this.rootLayout = (RelativeLayout) objs[0];
		this.rootLayout.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		// The second argument 1 is the listener id passed back to onItemClick, which here ignores
		// it and switches on the clicked view's id.
		clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	/**
	 * Maps view ids to slot indexes in the view array, so recyclerView_topWords lands in slot 2,
	 * tv_search_history in 3 and recyclerView_history in 4.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recyclerView_topWords, 2);
		sViewsWithIds.put(R.id.tv_search_history, 3);
		sViewsWithIds.put(R.id.recyclerView_history, 4);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true ;
		if (2 == variableId) {
			setViewModel((ActivitySearch.SuggestionModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(ActivitySearch.SuggestionModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// Bit 2 marks the view model as replaced, which forces history size and visibility to
			// be recomputed on the next executeBindings().
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
	        case 0 :
	            // Local field 0 is the history list that executeBindings() registers with updateRegistration(0, ...), so its
	            // changes set bit 1.
	            return onChangeViewModelHistoryItems((ObservableArrayList<ActivitySearch.HistoryKeywordItem>) object, fieldId);
			default :
				return false;
		}
	}
	private boolean onChangeViewModelHistoryItems(ObservableArrayList<ActivitySearch.HistoryKeywordItem> ViewModelHistoryItems, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// The flags are copied and cleared under the lock, so changes that arrive during this pass
		// are kept for the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ActivitySearch.SuggestionModel viewModel = this.viewModel;
		ObservableArrayList<ActivitySearch.HistoryKeywordItem> viewModelHistoryItems = null;
		int viewModelHistoryIte = 0;
		int viewModelHistoryIteViewVIS = 0;

		// Mask 7 covers bit 1 (history list), bit 2 (view model) and bit 4 (initial pass), so any
		// of these recomputes visibility.
		if ((dirtyFlags & 7L) != 0) {
			if (viewModel != null) {
				viewModelHistoryItems = viewModel.historyItems;
			}
			// Re-registers the listener on the current list, so a replaced or null list stops
			// feeding changes from the old one.
			updateRegistration(0, viewModelHistoryItems);

			viewModelHistoryIte =  viewModelHistoryItems !=null ?  viewModelHistoryItems.size() : 0;

			// the clear icon is hidden while the history is empty
			if(viewModelHistoryIte==0){
				dirtyFlags |= 16L;
				// 8 is the value of View.GONE, and the default of 0 is View.VISIBLE.
				viewModelHistoryIteViewVIS = 8;
			} else{
				dirtyFlags |= 8L;
			}
		}
		if ((dirtyFlags & 4L) != 0) {
			// The click listener is attached only on the initial pass, because invalidateAll() sets bit 4
			// alone and nothing else raises it.
			super.avatarImage.setOnClickListener(clickListener);
		}

		if ((dirtyFlags & 7L) != 0) {
			this.avatarImage.setVisibility(viewModelHistoryIteViewVIS);
		}

	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int id, android.view.View view){
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		ActivitySearch.SuggestionModel viewModel = this.viewModel;
		int i = 0;


		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull && view != null) {

			i = view.getId();
			ActivitySearch.SearchViewModel searchViewModel = viewModel.searchViewModel;
			if(i == R.id.iv_history_clear_icon){
				// delete every keyword of the shown history from the database
				int size = viewModel.historyItems.size();
				QueriedKeyword[] keywords = new QueriedKeyword[size];
				int index = 0;
				Iterator<ActivitySearch.HistoryKeywordItem> iterator = viewModel.historyItems.iterator();
				while (iterator.hasNext()) {
					keywords[index] = iterator.next().keyword;
					index++;
				}
				// The array already has exactly size entries, so the copy has the same length and
				// contents.
				DDStudyDatabase.getDatabase(searchViewModel.getMApplication().getApplicationContext()).getOrganizationDao().delete(Arrays.copyOf(keywords, size));
			}



		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reports pending changes, and after construction this is true until the first executeBindings()
			// clears the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, which replaces any pending bits with only the
				// initial-pass bit 4.
				mDirtyFlags = 4;
		}
		requestRebind();
	}

}
