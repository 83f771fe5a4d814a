/*
 * Binds a layout holding a single Space view. It accepts a view model under variable id 2 but
 * writes nothing from it, so each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;

import app.ui.callbacks2.BlankBaseActivity;

import com.welvefen.ddstudy.R;

public class SpacerBinding extends EmptyBinding {

	public long mDirtyFlags = -1;
	// views
	public final Space mSpace;

	public SpacerBinding(DataBindingComponent bindingComponent, View root) {
		// One binding slot, with no included layouts and no id lookup table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
	}

	private SpacerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.mSpace = (Space) bindings[0];
		this.mSpace.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2 keeps hasPendingBindings true until executeBindings clears it.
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
		// Returning true for id 2 tells the caller the variable was accepted, even though it is
		// not stored.
		if (2 == variableId) {
			// the variable is only type-checked, this layout does not bind it
			BlankBaseActivity.BlankViewModel viewModel = (BlankBaseActivity.BlankViewModel) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): null
	flag mapping end*/
}
