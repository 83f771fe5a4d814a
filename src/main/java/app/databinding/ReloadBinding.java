/*
 * Binds an error panel with a title, a subtitle and a background layout to a
 * NetworkErrorViewModel. The model's show-back-button LiveData controls whether the title is
 * visible, and is tracked through mDirtyFlags. Three PositionClickListeners with source ids 1, 2
 * and 3 are attached to the root layout, the subtitle and the title, and each path ends in the
 * same model.onClick call with the clicked view's id. setVariable delegates to setModel, which
 * stores the model and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;

import app.ui.callbacks.FragmentNetworkError.NetworkErrorViewModel;
import app.ui.click.PositionClickListener;

public class ReloadBinding extends LinearTextBinding implements PositionClickListener.ClickHandler {
	public static final SparseIntArray sViewsWithIds;
	public final RelativeLayout rootLayout;
	public final View.OnClickListener reloadClickListener;
	public final View.OnClickListener retryClickListener;
	public final View.OnClickListener clickListener;
	/**
	 * Dirty bits: 1 show-back-button LiveData, 2 model, 4 full invalidation; 8 and 16 only record
	 * branch choices in the local copy.
	 */
	public long mDirtyFlags = -1L;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		// The linear layout is located by id into slot 3.
		sparseIntArray.put(R.id.linearLayout_reload, 3);
	}

	public ReloadBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
	}

	// The views are mapped once and the array is shared by all fields.
	private ReloadBinding(DataBindingComponent component, View root, Object[] bindings) {
		// 1 is the single observable slot, handled by onFieldChange case 0.
		super(component, root, 1, (LinearLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
		RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
		this.rootLayout = relativeLayout;
		relativeLayout.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// onItemClick switches on the source ids 1 to 3; executeBindings decides which view gets
		// which listener.
		reloadClickListener = new PositionClickListener(this, 1);
		retryClickListener = new PositionClickListener(this, 2);
		clickListener = new PositionClickListener(this, 3);
		invalidateAll();
	}

	@Override
	public void setModel(NetworkErrorViewModel model) {
		this.model = model;
		synchronized (this) {
			// Bit 2 falls inside mask 7, so the next pass reads the visibility from the new model.
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// All three cases do the same thing, since the model tells views apart by view id; any
		// other source id is ignored.
		switch (sourceId) {
			case 1: {
				NetworkErrorViewModel model = this.model;
				boolean hasModel = !(model == null);
				if (hasModel && view != null) {
					view.getId();
					model.onClick(view.getId());
					return;
				}
				break;
			}
			case 2: {
				NetworkErrorViewModel model = this.model;
				boolean hasModel = !(model == null);
				if (hasModel && view != null) {
					view.getId();
					model.onClick(view.getId());
					return;
				}
				break;
			}
			case 3: {
				NetworkErrorViewModel model = this.model;
				boolean hasModel = !(model == null);
				if (hasModel && view != null) {
					view.getId();
					model.onClick(view.getId());
					return;
				}
				break;
			}
			default:
				return;
		}
	}

	@Override
	protected void executeBindings() {
		long flags;
		LiveData<Boolean> showBackButtonData;
		synchronized (this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		NetworkErrorViewModel model = this.model;
		int visible = 0;
		// 7 covers all three bits; for example, bit 1 alone, from a value change, still re-reads
		// and reapplies the title's visibility.
		if ((7L & flags) != 0) {
			if (model != null) {
				showBackButtonData = model.getShowBackButton();
			} else {
				showBackButtonData = null;
			}
			updateLiveDataRegistration(0, showBackButtonData);

			Boolean showBackButton = null;
			if (showBackButtonData != null) {
				showBackButton = showBackButtonData.getValue();
			}

			// Null unboxes to false, which hides the title (GONE, 8).
			boolean showTitle = ViewDataBinding.safeUnbox(showBackButton);
			long dirtyFlags = flags;
			if ((dirtyFlags & 7) != 0) {
				flags = dirtyFlags | (showTitle ? 16 : 8);
			}

			boolean result = showTitle;
			visible = result ? 0 : 8;
		}
		// Bit 4 comes only from invalidateAll, so the listeners are attached once; they read model
		// at click time.
		if ((4L & flags) != 0) {
			this.rootLayout.setOnClickListener(this.reloadClickListener);
			this.titleView.setOnClickListener(this.clickListener);
			this.subtitleView.setOnClickListener(this.retryClickListener);
		}
		if ((flags & 7) != 0) {
			this.titleView.setVisibility(visible);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 alone satisfies both masks in executeBindings.
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeModelShowBackButton((MutableLiveData<Boolean>) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	public boolean onChangeModelShowBackButton(MutableLiveData<Boolean> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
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
			// Going through setModel keeps the dirty-bit and rebind steps in one place.
			setModel((NetworkErrorViewModel) variable);
		}
		return result;
	}
}
