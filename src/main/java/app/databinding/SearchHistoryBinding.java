/*
 * Drives a search-history section from a SearchViewModel. executeBindings shows the results label
 * and list only when the queried-groups list is non-empty, hides the clear icon when the history
 * is empty, and shows the no-results text when the model's flag is true. The two observable lists
 * and the LiveData are watched as fields 0 to 2, the model sets bit 0x8 and invalidateAll sets
 * 0x10. Tapping the clear icon deletes every listed history keyword through the database's group
 * DAO.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.QueriedGroup;
import app.ui.callbacks.SearchGroupsFragment.GroupKeywordItem;
import app.ui.callbacks.SearchGroupsFragment.SearchButtonViewModel;
import app.ui.callbacks.SearchGroupsFragment.SearchViewModel;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.ClickHandler;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.persistence.DDStudyDatabase;

import java.util.Arrays;
import java.util.Iterator;

public class SearchHistoryBinding extends DualListBinding implements ClickHandler {
	/**
	 * Slots 5 and 6 hold the history title and the history list, views with no binding expression.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;
	public final RelativeLayout mboundView0;
	public final TextView mboundView1;
	public final TextView mboundView4;
	/**
	 * The only click callback, attached to the clear icon on a full rebind.
	 */
	public final View.OnClickListener mCallback1;
	static {
		sViewsWithIds.put(R.id.tv_search_history, 5);
		sViewsWithIds.put(R.id.recyclerView_history, 6);
	}

 public SearchHistoryBinding(DataBindingComponent bindingComponent, View root) {
 	this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
 }

 private SearchHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
 	// 3 observable field slots: queriedGroups, groupItems and noResults.
 	super(bindingComponent, root, 3, (ImageView) bindings[3], (RecyclerView) bindings[6], (RecyclerView) bindings[2], (TextView) bindings[5]);
 	this.ivHistoryClearIcon.setTag(null);
 	this.mboundView0 = (RelativeLayout) bindings[0];
 	this.mboundView0.setTag(null);
 	this.mboundView1 = (TextView) bindings[1];
 	this.mboundView1.setTag(null);
 	this.mboundView4 = (TextView) bindings[4];
 	this.mboundView4.setTag(null);
 	this.secondListView.setTag(null);
 	root.setTag(R.id.dataBinding, this);
 	this.mCallback1 = new PositionClickListener(this, 1);
 	invalidateAll();
 }

 @Override
 public final void onItemClick(int sourceId, View view) {
 	SearchViewModel mViewModel = this.mViewModel;
 	int index = 0;
 	// The source id is ignored; only a tap on the clear icon acts, and nothing happens without a
 	// model.
 	if (mViewModel != null && view != null) {
 		view.getId();
 		int n = view.getId();
 		if (n == R.id.iv_history_clear_icon) {
 			// Each GroupKeywordItem's keyword is copied into an array the size of the list, so
 			// three history items give a three-element array that the DAO deletes in one call. An
 			// empty history calls delete with an empty array.
 			int size = mViewModel.getGroupItems().size();
 			QueriedGroup[] groups = new QueriedGroup[size];
 			Iterator<GroupKeywordItem> iterator = mViewModel.getGroupItems().iterator();
 			while (iterator.hasNext()) {
 				groups[index] = iterator.next().getKeyword();
 				index++;
 			}
 			DDStudyDatabase.getDatabase(mViewModel.getMApplication().getApplicationContext()).getGroupDao().delete(Arrays.copyOf(groups, size));
 		}
 	}
 }

 @Override
 public void executeBindings() {
 	long l1;
 	synchronized(this) {
 		l1 = this.mDirtyFlags;
 		this.mDirtyFlags = 0L;
 	}
 	SearchViewModel mViewModel = this.mViewModel;
 	int resultsVisibility;
 	int noResultsVisibility;
 	int clearIconVisibility;
 	// 0x1f covers the three field bits, the model bit 0x8 and the full-rebind bit 0x10. Each block
 	// tests its field bit with 0x18; for example, 0x19 is used for queriedGroups.
 	if ((l1 & 0x1fL) != 0L) {
 		long l2 = l1 & 0x19L;
 		if (l2 != 0L) {
 			ObservableList<SearchButtonViewModel> observableList = null;
 			if (mViewModel != null) {
 				observableList = mViewModel.getQueriedGroups();
 			}
 			// Registers field 0 on the current list so onFieldChange sees its changes.
 			updateRegistration(0, observableList);
 			// A null model or list counts as size 0, so the results stay hidden (8 is View.GONE).
 			boolean hasResults = (observableList != null ? observableList.size() : 0) > 0;
 			l1 |= hasResults ? 64L : 32L;
 			resultsVisibility = hasResults ? 0 : 8;
 		} else {
 			resultsVisibility = 0;
 		}

 		l2 = l1 & 0x1aL;
 		if (l2 != 0L) {
 			ObservableList<GroupKeywordItem> groupItems = null;
 			if (mViewModel != null) {
 				groupItems = mViewModel.getGroupItems();
 			}
 			updateRegistration(1, groupItems);
 			// The icon is hidden only when the history list is empty or missing; a single item
 			// shows it.
 			boolean noItems = (groupItems != null ? groupItems.size() : 0) == 0;
 			l1 |= noItems ? 256L : 128L;
 			clearIconVisibility = noItems ? 8 : 0;
 		} else {
 			clearIconVisibility = 0;
 		}

 		l2 = l1 & 0x1cL;
 		if (l2 != 0L) {
 			LiveData liveData = null;
 			if (mViewModel != null) {
 				liveData = mViewModel.getNoResults();
 			}
 			updateLiveDataRegistration(2, liveData);
 			// A missing flag unboxes to false, which keeps the no-results text hidden.
 			boolean showNoResults = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
 			l1 |= showNoResults ? 1024L : 512L;
 			noResultsVisibility = showNoResults ? 0 : 8;
 		} else {
 			noResultsVisibility = 0;
 		}
 	} else {
 		noResultsVisibility = 0;
 		resultsVisibility = 0;
 		clearIconVisibility = 0;
 	}

 	if ((l1 & 0x10L) != 0L) {
 		this.ivHistoryClearIcon.setOnClickListener(this.mCallback1);
 	}

 	if ((l1 & 0x1aL) != 0L) {
 		this.ivHistoryClearIcon.setVisibility(clearIconVisibility);
 	}

 	if ((l1 & 0x19L) != 0L) {
 		this.mboundView1.setVisibility(resultsVisibility);
 		// The results label and the second list share one visibility.
 		this.secondListView.setVisibility(resultsVisibility);
 	}

 	if ((l1 & 0x1cL) != 0L) {
 		this.mboundView4.setVisibility(noResultsVisibility);
 	}
 }

 @Override
 public boolean hasPendingBindings() {
 	synchronized(this) {
 		if(this.mDirtyFlags != 0)
 			return true;
 		else
 			return false;
 	}
 }

 @Override
 public void invalidateAll() {
 	synchronized(this) {
 		// 0x10 alone reruns every block, because every mask includes it.
 		this.mDirtyFlags = 16L;
 	}
 	requestRebind();
 }

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
 	boolean bl = false;
 	// Same bit scheme as executeBindings: field k sets 1 << k, and only for field id 0.
 	if(localFieldId == 0) {
 		object = (ObservableList)object;
 		if(fieldId == 0) {
 			synchronized(this) {
 				this.mDirtyFlags |= 0x1L;
 			}

 			bl = true;
 		}

 		return bl;
 	}
 	else if(localFieldId == 1) {
 		object = (ObservableList)object;
 		if(fieldId == 0) {
 			synchronized(this) {
 				this.mDirtyFlags |= 0x2L;
 			}

 			bl = true;
 		}

 		return bl;
 	}
 	else if(localFieldId == 2) {
 		object = (MutableLiveData)object;
 		if(fieldId == 0) {
 			synchronized(this) {
 				this.mDirtyFlags |= 0x4L;
 			}

 			bl = true;
 		}

 		return bl;
 	}
 	else
 		return false;
 }

 @Override
 public boolean setVariable(int id, Object value) {
 	if(2 == id) {
 		// The model is stored without a registration. Bit 0x8, which every mask includes, makes
 		// the next pass read all three sources from it again.
 		this.mViewModel = (SearchViewModel)value;
 		synchronized(this) {
 			this.mDirtyFlags |= 0x8L;
 		}
 		notifyPropertyChanged(2);
 		requestRebind();
 		return true;
 	}
 	else
 		return false;
 }
}
