/*
 * Binds a title view model to a single label, which shows the title LiveData's text and is made
 * invisible when that value is null. Dirty bits are 0x1 for the title, 0x2 for the view model and
 * 0x4 for full invalidation. executeBindings treats any of the three as a reason to re-read the
 * title and rewrite both text and visibility.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

public class QuestionDetailsBinding5 extends QuestionDetailsBinding4 {

	public long mDirtyFlags;

	public final TextView labelView;
	
	public final RelativeLayout root;

	public QuestionDetailsBinding5(final DataBindingComponent bindingComponent, final View root) {
		// Two slots: the root layout at 0 and labelView at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private QuestionDetailsBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The count 2 reserves observable slots 0 (the title LiveData) and 1 (the view model).
		super(bindingComponent, root, 2);
		this.mDirtyFlags = -1L;
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.labelView = (TextView) bindings[1];
		this.labelView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(final ActivityQuestionDetails.Title3ViewModel viewModel) {
		this.updateRegistration(1, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ActivityQuestionDetails.Title3ViewModel viewModel = this.viewModel;
		// 0x7 is the union of all three bits, so any change takes the one path that re-reads the
		// title.
		final long state = dirtyFlags & 0x7L;
		CharSequence value = null;
		int visibility = 0;
		if (state != 0x0L) {
			final LiveData<?> liveData = (viewModel != null) ? viewModel.getTitle() : null;
			this.updateLiveDataRegistration(0, liveData);
			if (liveData != null) {
				value = (CharSequence)liveData.getValue();
			}
			// Only null hides the label; an empty string counts as a value and keeps it visible.
			final boolean hasValue = value != null;
			if (state != 0x0L) {
				if (hasValue) {
					dirtyFlags |= 0x10L;
				}
				else {
					dirtyFlags |= 0x8L;
				}
			}
			// 0 is View.VISIBLE and 4 is View.INVISIBLE, so a missing title still holds its space
			// in the layout.
			visibility = (hasValue ? 0 : 4);
		}
		if ((dirtyFlags & 0x7L) != 0x0L) {
			TextViewBindingAdapter.setText(this.labelView, value);
			// Text and visibility are written together because both come from the same read.
			this.labelView.setVisibility(visibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0x0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 alone falls inside the 0x7 mask, so the next pass re-reads the title.
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		if (localFieldId == 0) {
			return this.onChangeViewModelLabelText((MutableLiveData) object, fieldId);
		}
		return localFieldId == 1 && this.onChangeViewModel((ActivityQuestionDetails.Title3ViewModel)object, fieldId);
	}

	/**
	 * Only fieldId 0 marks the bit; any other property id returns false, as in the next handler.
	 */
	private boolean onChangeViewModelLabelText(final MutableLiveData labelText, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModel(final ActivityQuestionDetails.Title3ViewModel viewModel, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int viewId, final Object object) {
		boolean variable = true;
		if (2 == viewId) {
			this.setViewModel((ActivityQuestionDetails.Title3ViewModel)object);
		}
		else {
			variable = false;
		}
		return variable;
	}
}
