/*
 * Binds one personal-info row, where a view model exposes two LiveData fields and each fills one
 * text view. The bits in mDirtyFlags are 0x1 for value, 0x2 for the view model, 0x4 for text and
 * 0x8 for full invalidation. setViewModel, onFieldChange and invalidateAll set them;
 * executeBindings clears them and refreshes only the text views whose mask is hit.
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
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2;

public class PersonalInfoSettingsBinding extends PersonalInfoBinding {

	public long mDirtyFlags;
	
	public final RelativeLayout root;
	
	public final TextView textView;

	public PersonalInfoSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
		// Three slots: the root at 0, the superclass's text view at 1 and textView at 2, so no
		// extra id map is needed.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private PersonalInfoSettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The count 3 reserves observable slots 0 to 2 for value, the view model and text.
		super(bindingComponent, root, 3, (TextView) bindings[1]);
		this.mDirtyFlags = -1L;
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.textView = (TextView) bindings[2];
		this.textView.setTag(null);
		this.valueText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void setViewModel(final ActivityPersonalInfoSettings2.AuthItem personalInfoViewModel) {
		this.updateRegistration(1, personalInfoViewModel);
		this.viewModel = personalInfoViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final ActivityPersonalInfoSettings2.AuthItem viewModel = this.viewModel;
		CharSequence text = null;
		CharSequence value = null;
		// 0xB is value, view model and invalidation; 0xE is text, view model and invalidation.
		// Example: a change to text alone sets 0x4, only the 0xE test passes, and only valueText
		// is rewritten.
		if ((mDirtyFlags & 0xFL) != 0x0L) {
			if ((mDirtyFlags & 0xBL) != 0x0L) {
				// The value LiveData ends up in textView and the text LiveData in valueText.
				final LiveData<?> liveData = (viewModel != null) ? viewModel.value : null;
				this.updateLiveDataRegistration(0, liveData);
				// A null view model or LiveData leaves the text null for the view.
				value = (liveData != null) ? (CharSequence) liveData.getValue() : null;
			}
			if ((mDirtyFlags & 0xEL) != 0x0L) {
				final LiveData<?> liveData2 = (viewModel != null) ? viewModel.text : null;
				this.updateLiveDataRegistration(2, liveData2);
				text = (liveData2 != null) ? (CharSequence) liveData2.getValue() : null;
			}
		}
		if ((mDirtyFlags & 0xBL) != 0x0L) {
			TextViewBindingAdapter.setText(this.textView, value);
		}
		if ((mDirtyFlags & 0xEL) != 0x0L) {
			TextViewBindingAdapter.setText(this.valueText, text);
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
			// 0x8 alone hits both masks, so one pass refreshes both views.
			this.mDirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			default: {
				return false;
			}
			case 2: {
				return this.onChangeViewModelText((MutableLiveData) object, fieldId);
			}
			case 1: {
				return this.onChangeViewModel((ActivityPersonalInfoSettings2.AuthItem)object, fieldId);
			}
			case 0: {
				return this.onChangeViewModelValue((MutableLiveData) object, fieldId);
			}
		}
	}

	private boolean onChangeViewModelText(final MutableLiveData text, final int fieldId) {
		// Only fieldId 0 marks the bit; any other property id returns false, as in the two
		// handlers below.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModel(final ActivityPersonalInfoSettings2.AuthItem viewModel, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelValue(final MutableLiveData value, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int viewId, final Object object) {
		boolean variable = true;
		if (2 == viewId) {
			this.setViewModel((ActivityPersonalInfoSettings2.AuthItem)object);
		}
		else {
			variable = false;
		}
		return variable;
	}
}
