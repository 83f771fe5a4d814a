/*
 * Binds one introduction row of the user details screen to an
 * ActivityUserInfoDetails.IntroductionItem. It sets the title, the state text, the intro text with
 * its hint, the content layout's background and the icon's visibility. Six LiveData values and the
 * item itself take observed slots 0 to 6, and each owns one bit of mDirtyFlags. setItem and
 * invalidateAll set bits and request a rebind; executeBindings takes and clears them under the
 * lock and then updates only the affected views. Taps on the icon go to the item's onClick, with
 * the tapped view wrapped in a WeakViewHolder.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import java.lang.ref.WeakReference;

public class UserInfoItemBinding extends UserInfoItemBindingBase implements PositionClickListener.ClickHandler {
	/**
	 * Bits: 1 hint, 2 intro text, 4 title, 8 state text, 16 clickable, 32 background resource, 64
	 * item, 128 full invalidation. The constructor's invalidateAll leaves only 128.
	 */
	public long mDirtyFlags = -1L;
	public final TextView stateText;
	public final View.OnClickListener clickListener;

	public UserInfoItemBinding(DataBindingComponent bindingComponent, View view) {
		// Five views are bound, so mapBindings returns a five-element array, which the private
		// constructor unpacks.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
	}

	private UserInfoItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 7 is the number of observed slots and matches cases 0 to 6 in onFieldChange.
		super(bindingComponent, view,
				7,
				(ImageView) bindings[2], (RelativeLayout) bindings[0],
				(TextView) bindings[1], (TextView) bindings[4]);
		this.iconImage.setTag(null);
		stateText = (TextView) bindings[3];
		this.stateText.setTag(null);
		this.contentLayout.setTag(null);
		this.titleText.setTag(null);
		this.introTextView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		clickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	/**
	 * Observes the item in slot 6 and sets bit 64. Every value mask includes 64, so the next pass
	 * re-reads all six values from the new item.
	 */
	@Override
	public void setItem(ActivityUserInfoDetails.IntroductionItem viewModel) {
		updateRegistration(6, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 64;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * Only the item is checked before the click is passed on; the position is not used.
	 */
	@Override
	public final void onItemClick(int position, View view) {
		ActivityUserInfoDetails.IntroductionItem viewModel = this.viewModel;
		if (viewModel != null) {
			new WeakReference<>(view);
			viewModel.onClick(new WeakViewHolder(view));
		}
	}

	/**
	 * The first phase reads each value whose own bit, bit 64 or bit 128 is set, and the second
	 * writes them. For example, a clickable change (flags 16) matches only 0xd0 and sets iconImage
	 * to VISIBLE when true, or GONE when false or null.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ActivityUserInfoDetails.IntroductionItem viewModel = this.viewModel;
		CharSequence hint = null;
		CharSequence intro = null;
		int vmClickableValue = 0;
		Integer vmBackgroundResValue = null;
		CharSequence vmStateHtml = null;
		CharSequence vmTitle = null;
		if ((dirtyFlags & 0xffL) != 0L) {
			if ((dirtyFlags & 0xc1L) != 0L) {
				LiveData viewModelHint;
				if (viewModel != null) {
					viewModelHint = viewModel.getHint();
				} else {
					viewModelHint = null;
				}
				this.updateLiveDataRegistration(0, viewModelHint);
				if (viewModelHint != null) {
					hint = (CharSequence) viewModelHint.getValue();
				}
			}
			if ((dirtyFlags & 0xc2L) != 0L) {
				LiveData viewModelIntroText;
				if (viewModel != null) {
					viewModelIntroText = viewModel.getIntroText();
				} else {
					viewModelIntroText = null;
				}
				this.updateLiveDataRegistration(1, viewModelIntroText);
				if (viewModelIntroText != null) {
					intro = (CharSequence) viewModelIntroText.getValue();
				}
			}
			if ((dirtyFlags & 0xc4L) != 0L) {
				LiveData viewModelTitle;
				if (viewModel != null) {
					viewModelTitle = viewModel.getTitle();
				} else {
					viewModelTitle = null;
				}
				this.updateLiveDataRegistration(2, viewModelTitle);
				if (viewModelTitle != null) {
					vmTitle = (CharSequence) viewModelTitle.getValue();
				}
			}
			if ((dirtyFlags & 0xc8L) != 0L) {
				LiveData viewModelStateHtml;
				if (viewModel != null) {
					viewModelStateHtml = viewModel.getStateHtml();
				} else {
					viewModelStateHtml = null;
				}
				this.updateLiveDataRegistration(3, viewModelStateHtml);
				if (viewModelStateHtml != null) {
					vmStateHtml = (CharSequence) viewModelStateHtml.getValue();
				}
			}
			if ((dirtyFlags & 0xd0L) != 0L) {
				LiveData viewModelClickable;
				if (viewModel != null) {
					viewModelClickable = viewModel.getClickable();
				} else {
					viewModelClickable = null;
				}
				this.updateLiveDataRegistration(4, viewModelClickable);
				boolean vmClickableGetValue = ViewDataBinding.safeUnbox(
						viewModelClickable != null ? (Boolean) viewModelClickable.getValue() : null);
				if ((dirtyFlags & 0xd0L) != 0L) {
					dirtyFlags = vmClickableGetValue ? (dirtyFlags | 512L) : (dirtyFlags | 256L);
				}
				// safeUnbox maps null to false, so a missing clickable value hides the icon, which
				// is the only view that carries the click listener.
				vmClickableValue = vmClickableGetValue ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0xe0L) != 0L) {
				LiveData viewModelBackgroundRes;
				if (viewModel != null) {
					viewModelBackgroundRes = viewModel.getBackgroundRes();
				} else {
					viewModelBackgroundRes = null;
				}
				this.updateLiveDataRegistration(5, viewModelBackgroundRes);
				if (viewModelBackgroundRes != null) {
					// The background resource stays null when the LiveData or its value is absent,
					// and setBackgroundRes receives it as it is.
					vmBackgroundResValue = (Integer) viewModelBackgroundRes.getValue();
				}
			}
		}
		// Bit 128 comes only from invalidateAll, so the icon's listener is attached once per full
		// invalidation.
		if ((dirtyFlags & 0x80L) != 0L) {
			this.iconImage.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0xd0L) != 0L) {
			this.iconImage.setVisibility(vmClickableValue);
		}
		if ((dirtyFlags & 0xc8L) != 0L) {
			TextViewBindingAdapter.setText(this.stateText, vmStateHtml);
		}
		if ((dirtyFlags & 0xe0L) != 0L) {
			BindingAdapters.setBackgroundRes(this.contentLayout, vmBackgroundResValue);
		}
		if ((dirtyFlags & 0xc4L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, vmTitle);
		}
		// introTextView takes its hint and its text from two separate slots, so either can change
		// without the other being rewritten.
		if ((dirtyFlags & 0xc1L) != 0L) {
			this.introTextView.setHint(hint);
		}
		if ((dirtyFlags & 0xc2L) != 0L) {
			TextViewBindingAdapter.setText(this.introTextView, intro);
		}
	}

	/**
	 * True while any bit is waiting for a pass.
	 */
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
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 128;
		}
		super.requestRebind();
	}

	/**
	 * Routes a change in observed slot 0 to 6 to the handler for its bit; any other slot returns
	 * false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int bindingPartId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelHint((MutableLiveData) object, bindingPartId);
			case 1:
				return onChangeViewModelIntroText((MutableLiveData) object, bindingPartId);
			case 2:
				return onChangeViewModelTitle((MutableLiveData) object, bindingPartId);
			case 3:
				return onChangeViewModelStateHtml((MutableLiveData) object, bindingPartId);
			case 4:
				return onChangeViewModelClickable((MutableLiveData) object, bindingPartId);
			case 5:
				return onChangeViewModelBackgroundRes((MutableLiveData) object, bindingPartId);
			case 6:
				return onChangeViewModel((ActivityUserInfoDetails.IntroductionItem) object, bindingPartId);
			default:
				return false;
		}
	}

	/**
	 * Each handler marks its bit only for notification id 0, and returns false for any other id.
	 */
	private boolean onChangeViewModelHint(MutableLiveData viewModelHint, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIntroText(
			MutableLiveData viewModelIntroText,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTitle(MutableLiveData viewModelTitle,
	                                       int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStateHtml(
			MutableLiveData viewModelStateHtml,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelClickable(MutableLiveData viewModelClickable,
	                                           int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 16;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelBackgroundRes(
			MutableLiveData viewModelBackgroundRes,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 32;
			}
			return true;
		}
		return false;
	}

	/**
	 * A change reported by the item itself sets bit 64, so all six values are re-read.
	 */
	private boolean onChangeViewModel(ActivityUserInfoDetails.IntroductionItem viewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 64;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only variable id 2 is accepted; any other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			setItem((ActivityUserInfoDetails.IntroductionItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
