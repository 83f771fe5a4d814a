/*
 * Binds a screen layout that includes a header layout to an
 * ActivityAppointmentList.AppointmentListViewModel. The view model's tab index decides whether the
 * add button is shown, and its empty-state flag decides whether the button bar is shown; both are
 * observed as LiveData and tracked through mDirtyFlags. Every rebind also runs the included header
 * binding, and invalidation, pending checks and the lifecycle owner are passed on to it. Clicks on
 * the add button reach onItemClick, which forwards the view id to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager;

import app.ui.click.PositionClickListener;

public class AppointmentListBinding2 extends AppointmentListBinding implements PositionClickListener.ClickHandler {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout rootLayout;
	public final View.OnClickListener clickListener;
	/**
	 * Dirty bits: 1 tab index, 2 header binding, 4 empty state, 8 view model variable, 16 full
	 * invalidation; 32, 64, 128 and 256 only mark branch choices in the local copy.
	 */
	public long mDirtyFlags = -1L;

	static {
		ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		sIncludes = includedLayouts;
		// The header layout is included under the root (index 0) and bound into slot 3, which the
		// superclass receives as the header binding.
		includedLayouts.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{3}, new int[]{R.layout.header_common_databinding});
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(R.id.recyclerView_tabs, 4);
		sparseIntArray.put(R.id.recyclerViewAsViewPager, 5);
	}

	public AppointmentListBinding2(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
	}

	// The views are mapped once and the array is shared by all fields.
	private AppointmentListBinding2(DataBindingComponent component, View root, Object[] bindings) {
		// 3 is the number of local observable slots, matching cases 0 to 2 of onFieldChange.
		super(component, root, 3, (Button) bindings[2], (HeaderBarBinding) bindings[3], (LinearLayout) bindings[1], (RecyclerViewAsViewPager) bindings[5], (RecyclerView) bindings[4]);
		this.addButton.setTag(null);
		// Links the header binding to this one as its container.
		setContainedBinding(this.headerBinding);
		this.buttonBar.setTag(null);
		RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
		this.rootLayout = relativeLayout;
		relativeLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		ActivityAppointmentList.AppointmentListViewModel viewModel = this.appointmentHandler;
		boolean hasViewModel = !(viewModel == null);
		if (hasViewModel && view != null) {
			view.getId();
			// The view id, not the source id, tells the view model which view was clicked.
			viewModel.onClick(view.getId());
		}
	}

	@Override
	protected void executeBindings() {
		long flags;
		LiveData<Integer> tabIndexData;
		LiveData<Boolean> emptyStateData = null;
		synchronized (this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ActivityAppointmentList.AppointmentListViewModel handler = this.appointmentHandler;
		int currentTabsIndex = 0;
		int currentEmptyStatus = 0;
		// 29 is 16|8|4|1 and guards both reads; 25 leaves out the empty-state bit and 28 leaves
		// out the tab-index bit.
		if ((29L & flags) != 0) {
			if ((flags & 25L) != 0) {
				if (handler != null) {
					tabIndexData = handler.getTabIndex();
				} else {
					tabIndexData = null;
				}
				updateLiveDataRegistration(0, tabIndexData);

				Integer tabIndex = null;
				if (tabIndexData != null) {
					tabIndex = tabIndexData.getValue();
				}

				// A null index unboxes to 0 and counts as the first tab, so the add button is
				// visible; an index of 2, for example, gives GONE (8).
				boolean zero = ViewDataBinding.safeUnbox(tabIndex) == 0;
				long dirtyFlags = flags;
				if ((dirtyFlags & 25) != 0) {
					flags = dirtyFlags | (zero ? 256 : 128);
				}

				boolean result = zero;
				int visible = result ? 0 : 8;
				currentTabsIndex = visible;
			}

			if ((flags & 28) != 0) {
				if (handler != null) {
					emptyStateData = handler.getEmptyState();
				}
				updateLiveDataRegistration(2, emptyStateData);

				Boolean emptyStatus = null;
				if (emptyStateData != null) {
					emptyStatus = emptyStateData.getValue();
				}

				// A null empty state unboxes to false, which hides the button bar.
				boolean unZero = ViewDataBinding.safeUnbox(emptyStatus);
				long dirtyFlags = flags;
				if ((dirtyFlags & 28) != 0) {
					flags = dirtyFlags | (unZero ? 64 : 32);
				}

				boolean result = unZero;
				int visible = result ? 0 : 8;
				currentEmptyStatus = visible;
			}
		}
		// Only a full invalidation attaches the listener, which reads appointmentHandler when
		// clicked.
		if ((flags & 16) != 0) {
			this.addButton.setOnClickListener(this.clickListener);
		}
		if ((flags & 25) != 0) {
			this.addButton.setVisibility(currentTabsIndex);
		}
		if ((flags & 28) != 0) {
			this.buttonBar.setVisibility(currentEmptyStatus);
		}
		// Runs last so the included header's pending bindings are applied in the same pass.
		executeBindingsOn(this.headerBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the header also counts as pending here.
		if (this.headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 16L;
		}
		// The header is invalidated as well, so invalidateAll refreshes both bindings.
		this.headerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Passing the owner on lets the header's LiveData bindings observe under the same
		// lifecycle.
		this.headerBinding.setLifecycleOwner(owner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
            case 0: {
                return onChangeViewModelTabIndex((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            }
            case 2: {
                return onChangeViewModelEmptyState((MutableLiveData<Boolean>) object, fieldId);
            }
			default: {
				return false;
			}
		}
	}

	public boolean onChangeViewModelTabIndex(MutableLiveData<Integer> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeHeaderBinding(HeaderBarBinding headerBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeViewModelEmptyState(MutableLiveData<Boolean> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean result = true;
		if (2 != variableId) {
			result = false;
		} else {
			// No updateRegistration is made for the view model itself, so only its tab-index and
			// empty-state LiveData are observed, once executeBindings has run.
			this.appointmentHandler = (ActivityAppointmentList.AppointmentListViewModel) variable;
			synchronized (this) {
				this.mDirtyFlags |= 8;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		return result;
	}
}
