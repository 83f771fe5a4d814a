/*
 * Binds one row to an ActivitySwitchAccounts.AccountItem, keeping the avatar, nickname, note,
 * button text and clock icon in step with the item's LiveData. setVariable, or a change in any
 * observed source, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, re-reads and re-registers only the sources whose bits are set, and pushes
 * the values into the views. A click on the divider goes through a PositionClickListener to
 * onItemClick, which fills in and shows the view model's confirmation dialog.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts;
import com.welvefen.ddstudy.view.CircleImageView;

import java.util.Objects;

import app.ui.click.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;

public class AccountItemBinding extends SwitchAccountsItemBinding implements PositionClickListener.ClickHandler {
	/**
	 * Maps a layout id to binding slot 7 so mapBindings finds that view by id; the slot is handed
	 * to the superclass constructor as its ImageView argument.
	 */
	public static final SparseIntArray sViewsWithIds;
	public final TextView timeView;
	public final TextView nameView2;
	public final ImageView clockView;
	public final View.OnClickListener clickListener;
	/**
	 * Dirty bits: 1 avatar, 2 registration state, 4 note, 8 button text, 16 item variable, 32
	 * nickname, 64 full invalidation; 128 and 256 are only OR'ed into the local copy in
	 * executeBindings. Starting at -1 marks everything dirty until the constructor's invalidateAll
	 * replaces it with 64.
	 */
	public long mDirtyFlags = -1L;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(R.id.imageView_clock, 7);
	}

	public AccountItemBinding(DataBindingComponent component, View root) {
		// Eight slots are allocated because the private constructor reads slots 0 through 7.
		this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
	}

	// The views are mapped once and the array is shared by all fields.
	private AccountItemBinding(DataBindingComponent component, View root, Object[] bindings) {
		// The 6 is the number of local observable slots, matching cases 0 to 5 of onFieldChange.
		super(component, root, 6, (CircleImageView) bindings[2], (ImageView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[3], (View) bindings[1]);
		// Each bound view's tag is cleared once the view has been captured from the array.
		this.avatarView.setTag(null);
		TextView textView = (TextView) bindings[4];
		this.timeView = textView;
		textView.setTag(null);
		TextView textView2 = (TextView) bindings[5];
		this.nameView2 = textView2;
		textView2.setTag(null);
		ImageView imageView = (ImageView) bindings[6];
		this.clockView = imageView;
		imageView.setTag(null);
		this.accountLayout.setTag(null);
		this.nameView.setTag(null);
		this.divider.setTag(null);
		// Storing the binding on the root under R.id.dataBinding lets the binding library return
		// this instance for the same view later.
		root.setTag(R.id.dataBinding, this);
		// Source id 1 comes back as sourceId in onItemClick; it is not tested there because this
		// class has only one listener.
		this.clickListener = new PositionClickListener(this, 1);
		// Sets the dirty bits to 64 and schedules the first executeBindings.
		invalidateAll();
	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		ActivitySwitchAccounts.AccountItem account = this.accountsHandler;
		boolean hasAccount = !(account == null);
		if (hasAccount && view != null) {
			view.getId();
			view.getId();
			// The dialog is set up only when the registration LiveData is not exactly true; null
			// and false both pass, so clicking an item whose value is true does nothing.
			if (!Intrinsics.areEqual(account.isRegistered().getValue(), (Boolean) true)) {
				ActivitySwitchAccounts.SwitchAccountsViewModel handler = account.getViewModelOfActivity();
				Objects.requireNonNull(handler);
				Intrinsics.checkNotNullParameter(account, "account");
				// The dialog object belongs to the view model and is reused: its target user id
				// and title are overwritten first, and showDialog is set to true last, so both are
				// in place when it changes.
				ActivitySwitchAccounts.SwitchingAccountConfirmationDialog dialog = handler.confirmDialog;
				dialog.setToUserPk(account.getUserId());
				dialog.getTitle().setValue(Intrinsics.stringPlus("切换到以下账号\n", account.getNickname().getValue()));
				handler.showDialog.setValue((Boolean) true);
			}
		}
	}

	@Override
	protected void executeBindings() {
		long flags;
		LiveData<Boolean> isLoginData;
		LiveData<CharSequence> actionTextData;
		LiveData<String> avatarData;
		LiveData<CharSequence> noteData;
		LiveData<CharSequence> nicknameData;
		// Taking and clearing the bits under the lock means a change that arrives during binding
		// sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		ActivitySwitchAccounts.AccountItem handler = this.accountsHandler;
		CharSequence noteText = null;
		CharSequence actionText = null;
		int visible = 0;
		CharSequence nicknameText = null;
		String avatarUrl = null;
		// 127 covers bits 1 to 64; with none of them set there is nothing to read.
		if ((127L & flags) != 0) {
			// 81 is 64|16|1: a full invalidation, a new item or an avatar change re-reads the
			// avatar. For example, flags of 16 enter every branch below, because 16 is in each
			// mask.
			if ((flags & 81) != 0) {
				if (handler != null) {
					avatarData = handler.getAvatar();
				} else {
					avatarData = null;
				}
				// Re-registering slot 0 moves the observer to the current item's LiveData, or
				// drops it when the item is null, so later changes come back through onFieldChange
				// case 0.
				updateLiveDataRegistration(0, avatarData);
				if (avatarData != null) {
					avatarUrl = avatarData.getValue();
				}
			}

			if ((flags & 82) != 0) {
				if (handler != null) {
					isLoginData = handler.isRegistered();
				} else {
					isLoginData = null;
				}
				updateLiveDataRegistration(1, isLoginData);

				Boolean isLogin = null;
				if (isLoginData != null) {
					isLogin = isLoginData.getValue();
				}

				// A null value unboxes to false, so the clock view becomes GONE.
				boolean login = ViewDataBinding.safeUnbox(isLogin);
				long dirtyFlags = flags;
				if ((dirtyFlags & 82) != 0) {
					// Records which branch was taken in the local flags; no mask tested later
					// includes 128 or 256.
					flags = dirtyFlags | (login ? 256 : 128);
				}

				boolean result = login;
				// 0 and 8 are View.VISIBLE and View.GONE.
				visible = result ? 0 : 8;
			}

			if ((flags & 84) != 0) {
				if (handler != null) {
					noteData = handler.getNote();
				} else {
					noteData = null;
				}
				updateLiveDataRegistration(2, noteData);
				if (noteData != null) {
					noteText = noteData.getValue();
				}
			}

			if ((flags & 88) != 0) {
				if (handler != null) {
					actionTextData = handler.getButtonText();
				} else {
					actionTextData = null;
				}
				updateLiveDataRegistration(3, actionTextData);
				if (actionTextData != null) {
					actionText = actionTextData.getValue();
				}
			}

			if ((flags & 112) != 0) {
				if (handler != null) {
					nicknameData = handler.getNickname();
				} else {
					nicknameData = null;
				}
				updateLiveDataRegistration(5, nicknameData);
				if (nicknameData != null) {
					nicknameText = nicknameData.getValue();
				}
			}
		}
		// View updates run after all reads, each guarded by the same mask as its read, so a view
		// is touched only when its own source, the item or the whole binding changed.
		if ((81 & flags) != 0) {
			BindingAdapters.loadImage(this.avatarView, avatarUrl);
		}
		if ((84 & flags) != 0) {
			TextViewBindingAdapter.setText(this.timeView, noteText);
		}
		if ((88 & flags) != 0) {
			TextViewBindingAdapter.setText(this.nameView2, actionText);
		}
		if ((82 & flags) != 0) {
			this.clockView.setVisibility(visible);
		}
		if ((112 & flags) != 0) {
			TextViewBindingAdapter.setText(this.nameView, nicknameText);
		}
		// Only a full invalidation (64) attaches the listener; it reads accountsHandler at click
		// time, so a later item needs no reattachment.
		if ((64 & flags) != 0) {
			this.divider.setOnClickListener(this.clickListener);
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
			// Replaces rather than ORs: 64 alone matches every view-update mask.
			this.mDirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The case numbers are the slots given to updateLiveDataRegistration and
		// updateRegistration; each handler ORs its own dirty bit.
		switch (localFieldId) {
			case 0: {
				return onChangeAccountsHandlerAvatar((MutableLiveData<String>) object, fieldId);
			}
			case 1: {
				return onChangeAccountsHandlerIsLogin((MutableLiveData<Boolean>) object, fieldId);
			}
			case 2: {
				return onChangeAccountsHandlerNote((MutableLiveData<String>) object, fieldId);
			}
			case 3: {
				return onChangeAccountsHandlerActionText((MutableLiveData<String>) object, fieldId);
			}
			case 4: {
				return onChangeAccountsHandler((ActivitySwitchAccounts.AccountItem) object, fieldId);
			}
			case 5: {
				return onChangeAccountsHandlerNickname((MutableLiveData<String>) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	public boolean onChangeAccountsHandlerAvatar(MutableLiveData<String> liveData, int fieldId) {
		// Only a change reported with field id 0 marks the avatar dirty; any other id returns
		// false and triggers no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeAccountsHandlerIsLogin(MutableLiveData<Boolean> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeAccountsHandlerNote(MutableLiveData<String> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeAccountsHandlerActionText(MutableLiveData<String> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeAccountsHandler(ActivitySwitchAccounts.AccountItem account, int fieldId) {
		// Bit 16 is in every read mask, so a change reported by the item itself re-reads all of
		// its LiveData.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 16;
			}
			return true;
		}
		return false;
	}

	public boolean onChangeAccountsHandlerNickname(MutableLiveData<String> liveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 32;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean result = true;
		// Only variable id 2 is accepted; any other id returns false and changes nothing.
		if (2 != variableId) {
			result = false;
		} else {
			ActivitySwitchAccounts.AccountItem handler = (ActivitySwitchAccounts.AccountItem) variable;
			// Registering the item as slot 4 routes its own change notifications to
			// onChangeAccountsHandler.
			updateRegistration(4, handler);
			this.accountsHandler = handler;
			synchronized (this) {
				this.mDirtyFlags |= 16;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		return result;
	}
}
