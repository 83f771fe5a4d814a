/*
 * Attaches click handling to a frame layout, a relative layout and a title, and forwards each
 * click's view id to a TagsViewModel. Nothing in the view model is observed: the only dirty bits
 * are 1 for a new view model and 2 for a full invalidation, and executeBindings acts on bit 2
 * alone. Because the listeners read viewModel when clicked, a new view model takes effect on the
 * next click without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;

import app.ui.callbacks.BusinessTagsFragment.TagsViewModel;
import app.ui.click.PositionClickListener;

public class TagsBinding extends ContentLayoutBinding implements PositionClickListener.ClickHandler {
	public static final SparseIntArray sViewsWithIds;
	public final View.OnClickListener reloadClickListener;
	public final View.OnClickListener retryClickListener;
	public final View.OnClickListener tagsClickListener;
	/**
	 * Starting at -1 sets every bit until the constructor's invalidateAll sets it to 2.
	 */
	public long mDirtyFlags = -1L;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		// The recycler view is located by id into slot 3.
		sparseIntArray.put(R.id.recyclerView_tags, 3);
	}

	public TagsBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
	}

	// The views are mapped once and the array is shared by all fields.
	private TagsBinding(DataBindingComponent component, View root, Object[] bindings) {
		// 0 observable slots, which is why onFieldChange always returns false.
		super(component, root, 0, (FrameLayout) bindings[0], (RecyclerView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[2]);
		this.frameLayout.setTag(null);
		this.relativeLayout.setTag(null);
		this.titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Source ids 1, 2 and 3 go to the frame layout, the relative layout and the title, as
		// attached in executeBindings.
		tagsClickListener = new PositionClickListener(this, 3);
		reloadClickListener = new PositionClickListener(this, 1);
		retryClickListener = new PositionClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// Each case forwards the view id, so the source id only selects one of three identical
		// branches.
		switch (sourceId) {
			case 1: {
				TagsViewModel viewModel = this.viewModel;
				boolean hasViewModel = !(viewModel == null);
				if (hasViewModel && view != null) {
					view.getId();
					viewModel.onClick(view.getId());
					return;
				}
				break;
			}
			case 2: {
				TagsViewModel viewModel = this.viewModel;
				boolean hasViewModel = !(viewModel == null);
				if (hasViewModel && view != null) {
					view.getId();
					viewModel.onClick(view.getId());
					return;
				}
				break;
			}
			case 3: {
				TagsViewModel viewModel = this.viewModel;
				boolean hasViewModel = !(viewModel == null);
				if (hasViewModel && view != null) {
					view.getId();
					viewModel.onClick(view.getId());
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
		synchronized (this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Bit 1 from setVariable is cleared here but not tested, so a new view model alone changes
		// no view.
		if ((flags & 2) != 0) {
			this.frameLayout.setOnClickListener(this.reloadClickListener);
			this.relativeLayout.setOnClickListener(this.retryClickListener);
			this.titleView.setOnClickListener(this.tagsClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No LiveData or observable is registered, so there are no field changes to handle.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean result = true;
		// Variable id 2 is the only one accepted; any other id returns false.
		if (2 != variableId) {
			result = false;
		} else {
			this.viewModel = (TagsViewModel) variable;
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		return result;
	}
}
