/*
 * Binds a layout made of a root RelativeLayout, a TextView and a RecyclerView to an education
 * dialog view model, and forwards taps on the TextView to that model. A full invalidation sets
 * dirty bit 0x2, and executeBindings then attaches a PositionClickListener to emptyText. That
 * listener calls onItemClick, which wraps the tapped view in a WeakViewHolder and passes it to the
 * view model's onClick. setVariable stores the view model under bit 0x1, and the model is read
 * only when a tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.ui.base.WeakViewHolder;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import java.lang.ref.WeakReference;

public class EducationAttainmentsBinding extends InputStudentInfo2Binding implements PositionClickListener.ClickHandler {

	// views
	public final RelativeLayout mRootLayout;
	public long mDirtyFlags = -1L;
	public final View.OnClickListener mClickListener;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the RecyclerView is found by view id, into slot 2 of the three-slot bindings array;
		// the constructor casts slots 0 and 1 to the root RelativeLayout and the TextView.
		sViewsWithIds.put(R.id.recyclerView_educationAttainments, 2);
	}

	public EducationAttainmentsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private EducationAttainmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[2]
			, (TextView) bindings[1]
			);
		this.mRootLayout = (RelativeLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.emptyText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// listeners
		mClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs, so a pending 0x1 is dropped; executeBindings tests
			// only 0x2, so nothing is lost.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			this.mViewModel = (ActivityInputStudentInfo.EducationDialogViewModel) variable;
			synchronized(this) {
				// Bit 0x1 is not tested by executeBindings, because the model is read from
				// mViewModel at tap time and no view needs rewriting.
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(2);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so there is no field change to record.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// The flags are copied and cleared under the lock, so a change that arrives during
			// binding sets fresh bits and schedules another pass.
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2L) != 0) {

			this.emptyText.setOnClickListener(mClickListener);
		}
	}

	@Override
	public final void onItemClick(int id, View paramView) {
		// viewModel
		ActivityInputStudentInfo.EducationDialogViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// WeakViewHolder holder
		WeakViewHolder holder = null;
		// viewModel != null
		viewModelJavaLangObjectNull = (viewModel) != (null);
		// A tap before any view model is set is dropped.
		if (viewModelJavaLangObjectNull) {


			new WeakReference<View>(paramView);


			holder = new WeakViewHolder(paramView);
			viewModel.onClick(holder);
		}
	}
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): null
	flag mapping end*/
}
