/*
 * Binds one contact row layout to a ContactViewModel. It keeps the avatar, name, title, label and
 * the two dividers in step with the view model's LiveData fields, and turns taps and long presses
 * on the content area into navigation or a menu. Each observed LiveData, and the view model
 * itself, has a numbered slot whose change notification sets one bit in mDirtyFlags. setViewModel
 * and invalidateAll also set bits and request a rebind. executeBindings then takes and clears
 * those bits under the lock, reads only the values whose bits are set and pushes them into the
 * views.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import app.ui.click.PositionLongClickListener;
import app.ui.contact.ContactViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMyContact;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public class ContactRowBinding extends ContactRowBindingBase
		implements PositionLongClickListener.LongClickHandler,PositionClickListener.ClickHandler {
	/**
	 * Holds the work waiting for the next pass. Bits 1 to 128 belong to slots 0 to 7: 1 subtitle,
	 * 2 hint, 4 label, 8 enabled, 16 visible, 32 view model, 64 title, 128 loading. Bit 256 marks
	 * a full invalidation. The field starts as all ones, but the constructor's invalidateAll
	 * replaces that with 256, and every write to it happens under synchronized(this).
	 */
	public long mDirtyFlags = -1L;
	public final View topDivider;
	public final View bottomDivider;
	public final ConstraintLayout constraintRoot;
	public final TextView nameText;
	public final View.OnLongClickListener longClickListener;
	public final View.OnClickListener clickListener;

	public ContactRowBinding(DataBindingComponent bindingComponent, View view) {
		// The layout holds eight bound views, so mapBindings fills an eight-element array indexed
		// by each view's binding position, and the private constructor unpacks it.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
	}

	private ContactRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 8 is the number of observed slots and matches cases 0 to 7 in onFieldChange. The
		// avatar, content layout, title and label views are held by the base class and come from
		// positions 3, 2, 1 and 5.
		super(bindingComponent, view,
				8,
				(ImageView) bindings[3], (RelativeLayout) bindings[2],
				(TextView) bindings[1], (TextView) bindings[5]);
		this.avatarImage.setTag(null);
		constraintRoot = (ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		topDivider = (View) bindings[4];
		this.topDivider.setTag(null);
		nameText = (TextView) bindings[6];
		this.nameText.setTag(null);
		bottomDivider = (View) bindings[7];
		this.bottomDivider.setTag(null);
		this.contentLayout.setTag(null);
		this.titleText.setTag(null);
		this.labelText.setTag(null);
		// Storing this binding on the root under R.id.dataBinding lets it be found again from the
		// view.
		view.setTag(R.id.dataBinding, this);
		// Both handlers ignore the position they receive and tell views apart by view id instead.
		longClickListener = new PositionLongClickListener(this, 2);
		clickListener = new PositionClickListener(this, 1);
		// Sets only bit 256, so the first executeBindings both attaches the listeners and
		// refreshes every value.
		invalidateAll();
	}

	/**
	 * Registers the view model in slot 5, so the view model's own change notifications set bit 32,
	 * and then sets bit 32 directly. Every per-value mask includes 32, so the next pass re-reads
	 * and re-observes all seven LiveData fields of the new view model. The 2 passed to
	 * notifyPropertyChanged is the same variable id that setVariable accepts.
	 */
	@Override
	public void setViewModel(ContactViewModel viewModel) {
		updateRegistration(5, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 32;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	/**
	 * Returns true, consuming the long click, whenever both a view model and a view are present,
	 * even when the view id is not the content layout. It returns false only when one of them is
	 * null.
	 */
	@Override
	public final boolean onItemLongClick(int position, View view) {
		ContactViewModel viewModel = this.viewModel;
		if (viewModel != null && view != null) {
			view.getId();
			if (view.getId() == R.id.relative_user_content) {
				ActivityMyContact.ContactViewModel myContactViewModel = viewModel.listener;
				String userId = viewModel.key;
				int contactType = viewModel.mode;
				// The menu is filled with this row's user id and contact type before
				// isRefreshing is set, so whoever observes the menu already sees this row's
				// data.
				ActivityMyContact.DeleteFriendDialog contactMenu = myContactViewModel.deleteDialog;
				contactMenu.friendId = userId;
				contactMenu.actionType = contactType;
				// the label of the first menu entry depends on the contact type
				int typeIndex = contactType - 1;
				// Worked cases: mode 1 gives typeIndex 0 and the first fixed text, mode 2 the
				// second and mode 3 the third. Any other mode leaves option 0's text as it was.
				if (typeIndex == 0) {
					myContactViewModel.deleteDialog.options.get(0).getText().setValue("\u5220\u9664\u7528\u6237");
				} else if (typeIndex == 1) {
					myContactViewModel.deleteDialog.options.get(0).getText().setValue("\u5220\u9664\u597d\u53cb");
				} else if (typeIndex == 2) {
					myContactViewModel.deleteDialog.options.get(0).getText().setValue("\u53d6\u6d88\u6807\u661f");
				}
				myContactViewModel.isRefreshing.setValue(Boolean.TRUE);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A tap on the content layout first sets enabled to false; through slot 3 this marks bit 8 and
	 * hides the top divider on the next pass. It then posts an intent for ActivityUserInfoDetails,
	 * carrying the row key under the extra "userId", to the parent view model's LiveData. Nothing
	 * happens when the view model or view is null or the view id differs.
	 */
	@Override
	public final void onItemClick(int position, View view) {
		ContactViewModel viewModel = this.viewModel;
		if (viewModel != null && view != null) {
			view.getId();
			if (view.getId() == R.id.relative_user_content) {
				viewModel.enabled.setValue(Boolean.FALSE);
				ActivityMyContact.ContactViewModel myContactViewModel = viewModel.listener;
				String userId = viewModel.key;
				myContactViewModel.getIntentOfStartingActivity()
						.setValue(new Intent(myContactViewModel.getMApplication(), ActivityUserInfoDetails.class)
								.putExtra("userId", userId));
			}
		}
	}

	/**
	 * Works in two phases: the first reads each value whose own bit, bit 32 or bit 256 is set, and
	 * the second writes to the views under the same masks. For example, after a hint change the
	 * flags are 2; only mask 0x122 matches, so only nameText is updated.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Because the flags are taken and cleared under the lock, a change arriving during this
		// pass sets fresh bits for a later pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ContactViewModel viewModel = this.viewModel;
		String avatar = null;
		CharSequence hint = null;
		CharSequence label = null;
		int topDividerVisibility = 0;
		int bottomDividerVisibility = 0;
		String title = null;
		int titleVisibility = 0;
		if ((dirtyFlags & 0x1ffL) != 0L) {
			if ((dirtyFlags & 0x121L) != 0L) {
				LiveData viewModelAvatar;
				// With no view model the LiveData is null, so slot 0 stops observing and the image
				// adapter receives null.
				if (viewModel != null) {
					viewModelAvatar = viewModel.subtitle;
				} else {
					viewModelAvatar = null;
				}
				this.updateLiveDataRegistration(0, viewModelAvatar);
				if (viewModelAvatar != null) {
					// The value of the view model's subtitle field is what reaches loadImage for
					// avatarImage.
					avatar = (String) viewModelAvatar.getValue();
				}
			}
			if ((dirtyFlags & 0x122L) != 0L) {
				LiveData viewModelHint;
				if (viewModel != null) {
					viewModelHint = viewModel.hint;
				} else {
					viewModelHint = null;
				}
				this.updateLiveDataRegistration(1, viewModelHint);
				if (viewModelHint != null) {
					hint = (CharSequence) viewModelHint.getValue();
				}
			}
			if ((dirtyFlags & 0x124L) != 0L) {
				LiveData viewModelLabel;
				if (viewModel != null) {
					viewModelLabel = viewModel.label;
				} else {
					viewModelLabel = null;
				}
				this.updateLiveDataRegistration(2, viewModelLabel);
				if (viewModelLabel != null) {
					label = (CharSequence) viewModelLabel.getValue();
				}
			}
			if ((dirtyFlags & 0x128L) != 0L) {
				LiveData viewModelEnabled;
				if (viewModel != null) {
					viewModelEnabled = viewModel.enabled;
				} else {
					viewModelEnabled = null;
				}
				this.updateLiveDataRegistration(3, viewModelEnabled);
				// safeUnbox turns a null LiveData or null value into false. True gives 0 (VISIBLE)
				// and false gives 8 (GONE) for the top divider.
				boolean vmEnabledGetValue = ViewDataBinding.safeUnbox(
						viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
				if((dirtyFlags & 0x128L) != 0L) {
					dirtyFlags |= vmEnabledGetValue ? 16384L : 8192L;
				}
				if(vmEnabledGetValue){
					topDividerVisibility = 0;
				}else{
					topDividerVisibility = 8;
				}
			}
			if ((dirtyFlags & 0x130L) != 0L) {
				LiveData viewModelVisible;
				if (viewModel != null) {
					viewModelVisible = viewModel.visible;
				} else {
					viewModelVisible = null;
				}
				this.updateLiveDataRegistration(4, viewModelVisible);
				boolean vmVisibleGetValue = ViewDataBinding.safeUnbox(
						viewModelVisible != null ? (Boolean) viewModelVisible.getValue() : null);
				if((dirtyFlags & 0x130L) != 0L) {
					dirtyFlags |= vmVisibleGetValue ? 1024L : 512L;
				}
				if(vmVisibleGetValue){
					bottomDividerVisibility = 0;
				}else{
					bottomDividerVisibility = 8;
				}
			}
			if ((dirtyFlags & 0x160L) != 0L) {
				LiveData viewModelTitle;
				if (viewModel != null) {
					viewModelTitle = viewModel.title;
				} else {
					viewModelTitle = null;
				}
				this.updateLiveDataRegistration(6, viewModelTitle);
				if (viewModelTitle != null) {
					title = (String) viewModelTitle.getValue();
				}
			}
			if ((dirtyFlags & 0x1a0L) != 0L) {
				LiveData viewModelLoading;
				if (viewModel != null) {
					viewModelLoading = viewModel.loading;
				} else {
					viewModelLoading = null;
				}
				this.updateLiveDataRegistration(7, viewModelLoading);
				boolean vmLoadingGetValue = ViewDataBinding.safeUnbox(
						viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
				if((dirtyFlags & 0x1a0L) != 0L) {
					dirtyFlags |= vmLoadingGetValue ? 4096L : 2048L;
				}
				// titleText is shown only while loading holds true; a false or null value gives 8
				// (GONE).
				titleVisibility = vmLoadingGetValue ? 0 : 8;
			}
		}
		if ((dirtyFlags & 0x121L) != 0L) {
			BindingAdapters.loadImage(this.avatarImage, avatar);
		}
		if ((dirtyFlags & 0x128L) != 0L) {
			this.topDivider.setVisibility(topDividerVisibility);
		}
		if ((dirtyFlags & 0x122L) != 0L) {
			TextViewBindingAdapter.setText(this.nameText, hint);
		}
		if ((dirtyFlags & 0x130L) != 0L) {
			this.bottomDivider.setVisibility(bottomDividerVisibility);
		}
		// Bit 256 comes only from invalidateAll, so the listeners are attached once per full
		// invalidation, not on each view-model change.
		if ((dirtyFlags & 0x100L) != 0L) {
			this.contentLayout.setOnClickListener(clickListener);
			this.contentLayout.setOnLongClickListener(longClickListener);
		}
		if ((dirtyFlags & 0x1a0L) != 0L) {
			this.titleText.setVisibility(titleVisibility);
		}
		if ((dirtyFlags & 0x160L) != 0L) {
			TextViewBindingAdapter.setText(this.titleText, title);
		}
		if ((dirtyFlags & 0x124L) != 0L) {
			TextViewBindingAdapter.setText(this.labelText, label);
		}
	}

	/**
	 * True while any bit, including the full-invalidation bit, is waiting for a pass.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 256L;
		}
		super.requestRebind();
	}

	/**
	 * Maps an observed slot back to the bit it owns, using the slot numbers given to
	 * updateRegistration and updateLiveDataRegistration.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int bindingPartId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelAvatar((MutableLiveData) object, bindingPartId);
			case 1:
				return onChangeViewModelHint((MutableLiveData) object, bindingPartId);
			case 2:
				return onChangeViewModelLabel((MutableLiveData) object, bindingPartId);
			case 3:
				return onChangeViewModelEnabled((MutableLiveData) object, bindingPartId);
			case 4:
				return onChangeViewModelVisible((MutableLiveData) object, bindingPartId);
			case 5:
				return onChangeViewModel((ContactViewModel) object, bindingPartId);
			case 6:
				return onChangeViewModelTitle((MutableLiveData) object, bindingPartId);
			case 7:
				return onChangeViewModelLoading((MutableLiveData) object, bindingPartId);
			default:
				return false;
		}
	}

	/**
	 * Each onChange handler marks its bit only for notification id 0 and then returns true. Any
	 * other id is ignored and returns false.
	 */
	private boolean onChangeViewModelAvatar(MutableLiveData viewModelAvatar, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelHint(MutableLiveData viewModelHint, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLabel(MutableLiveData viewModelLabel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEnabled(MutableLiveData viewModelEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelVisible(MutableLiveData viewModelVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 16;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTitle(MutableLiveData viewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 64;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLoading(MutableLiveData viewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 128;
			}
			return true;
		}
		return false;
	}

	/**
	 * A change reported by the view model itself sets bit 32, so all LiveData fields are re-read,
	 * just as after setViewModel.
	 */
	private boolean onChangeViewModel(ContactViewModel viewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 32;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only variable id 2 is accepted; any other id leaves the binding untouched and returns false.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			setViewModel((ContactViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
