/*
 * Binds one group list row to a GroupItemViewModel. It shows the intro, nickname, avatar, a badge
 * that hides on the last row, and a divider that reflects selection and owner status. setHandler
 * and the LiveData observers set bits in dirtyFlags under a lock. executeBindings takes those
 * bits, clears them, and updates only the views whose bits were set. A tap on the row comes back
 * through PositionClickListener to onItemClick. In selection mode it toggles the row's selection,
 * capped at five selected groups; otherwise it forwards the group id to the parent view model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMyGroups;
import com.welvefen.ddstudy.view.MaskImageView;

import java.util.Iterator;
import java.util.Objects;

public class GroupItemBinding2 extends ActivityMyGroupsBinding implements PositionClickListener.ClickHandler {

	/**
	 * Puts the checkbox frame, found by view id rather than by binding tag, into slot 6 of the
	 * array that mapBindings fills; the constructor casts that slot to FrameLayout.
	 */
	public static final SparseIntArray viewIdsSparseArray;

	static {
		viewIdsSparseArray = new SparseIntArray();
		viewIdsSparseArray.put(R.id.frameLayout_checkBox, 6);
	}

	public final RelativeLayout root;

	public final MaskImageView avatarImage;

	public final TextView nameText;

	public final View divider;

	public final View badgeView;

	public final View.OnClickListener clickListener;

	/**
	 * Bits 1, 2, 4, 8 and 16 mark the intro, isLast, avatarUrl, isSelected and nickname LiveData
	 * as changed, 32 marks a new handler, and 64 marks a full rebind. The constructor's
	 * invalidateAll replaces the initial -1 with 64.
	 */
	public long dirtyFlags = -1L;

	public GroupItemBinding2(DataBindingComponent component, View root) {
		// Seven slots: 0 to 5 are found by binding tags and slot 6 by the id in
		// viewIdsSparseArray.
		this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdsSparseArray));
	}

	private GroupItemBinding2(DataBindingComponent component, View root, Object[] views) {
		// The 6 is the number of observer slots, matching localFieldId 0 to 5 in onFieldChange.
		// Slot 3 becomes the inherited textView.
		super(component, root, 6, (FrameLayout) views[6], (TextView) views[3]);

		this.root = (RelativeLayout) views[0];
		// The tag only let mapBindings find this view, so it is cleared once the view is mapped.
		this.root.setTag(null);

		divider = (View) views[1];
		divider.setTag(null);

		avatarImage = (MaskImageView) views[2];
		avatarImage.setTag(null);

		nameText = (TextView) views[4];
		nameText.setTag(null);

		badgeView = (View) views[5];
		badgeView.setTag(null);

		textView.setTag(null);

		// Lets code holding only the root view get back to this binding.
		root.setTag(R.id.dataBinding, this);

		// Routes taps to onItemClick; executeBindings attaches it to root only when bit 64 is set.
		clickListener = new PositionClickListener(this, 1);

		invalidateAll();
	}

	@Override
	public void setHandler(ActivityMyGroups.GroupItemViewModel handler) {
		// Slot 5 makes handler changes arrive in onFieldChange case 5, which sets the same bit 32.
		// The handler's LiveData are registered later, in executeBindings.
		updateRegistration(5, handler);
		this.handler = handler;
		synchronized (this) {
			dirtyFlags |= 32L;
		}
		// Id 2 is the variable id that setVariable dispatches here.
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void onItemClick(int position, View root) {
		ActivityMyGroups.GroupItemViewModel model = this.handler;
		if (model == null ? false : (root == null ? false : true)) {
			(root).getId();
			(root).getId();

			final ActivityMyGroups.MyGroupsViewModel context = model.getParent();
			// Throws NullPointerException if the item has no parent.
			Objects.requireNonNull(context);

			// A non-zero condition means selection mode; zero means a tap opens the group through
			// the parent.
			if (context.condition != 0) {
				MutableLiveData<Boolean> selected = model.isSelected();
				// A null or FALSE value becomes TRUE; only TRUE becomes FALSE.
				selected.setValue(!Objects.equals(selected.getValue(), Boolean.TRUE));

				int checked = 0;

				// Undo the new selection once more than five groups are selected
				final Iterator<ActivityMyGroups.GroupItemViewModel> i = context.groupItems.iterator();
				while (i.hasNext()) {
					final boolean select = Objects.equals(i.next().isSelected().getValue(), Boolean.TRUE);
					if (select) {
						checked++;

						// Example: with five groups selected, tapping a sixth makes the count
						// reach 6 at the sixth selected item in list order. The tapped item is
						// reset to FALSE, a toast is shown, and the loop stops with checked still
						// at 6.
						if (checked > 5) {
							model.isSelected().setValue(Boolean.FALSE);

							context.showShortToast("消息转发最多支持选择5个，请勿过多选取");

							break;
						}
					}
				}

				// The toolbar's right text is enabled whenever at least one item was counted,
				// including after the cap hit at 6.
				context.toolbar.getRightTextIsEnabled().setValue(checked > 0);

			} else {
				context.sendMessageToContext("onGroupClick", model.getGroupId());
			}
		}
	}

	@Override
	public void executeBindings() {
		long flags;

		// Taking and clearing the mask under the lock means changes that arrive during binding set
		// fresh bits for the next pass instead of being lost.
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0;
		}

		ActivityMyGroups.GroupItemViewModel model = this.handler;

		CharSequence textName = null;
		int goneIsLast = 0;
		String avatarImage = null;
		Boolean primarySelected = null;
		int goneIsOwner = 0;
		CharSequence textNickname = null;

		// Each inner mask joins one LiveData bit with 32 and 64. For example, 97 = 64|32|1, so the
		// intro is re-read when it changes, when the handler is replaced, or on a full rebind.
		if ((flags & 127) != 0) {
			if ((flags & 97) != 0) {
				final LiveData intro = model != null ? model.getIntro() : null;
				// Moves observer slot 0 to the current handler's LiveData; a null handler passes
				// null here.
				updateLiveDataRegistration(0, intro);

				textName = intro != null ? (CharSequence) intro.getValue() : null;
			}
			if ((flags & 98) != 0) {
				final LiveData isLast = model != null ? model.isLast() : null;
				updateLiveDataRegistration(1, isLast);

				// safeUnbox turns a null into false, so an unset isLast leaves the badge visible.
				final boolean observableIsLast = ViewDataBinding.safeUnbox(isLast != null ? (Boolean) isLast.getValue() : null);

				if ((flags & 98) != 0) {
					flags |= observableIsLast ? 256 : 128;
				}

				goneIsLast = observableIsLast ? View.GONE : View.VISIBLE;
			}
			if ((flags & 100) != 0) {
				final LiveData avatarUrl = model != null ? model.getAvatarUrl() : null;
				updateLiveDataRegistration(2, avatarUrl);

				avatarImage = avatarUrl != null ? (String) avatarUrl.getValue() : null;
			}
			if ((flags & 104) != 0) {
				final LiveData isSelected = model != null ? model.isSelected() : null;
				updateLiveDataRegistration(3, isSelected);

				primarySelected = isSelected != null ? (Boolean) isSelected.getValue() : null;
			}
			if ((flags & 96) != 0) {
				// isOwner is a plain boolean, so it has no observer and is re-read only on bits 32
				// or 64.
				final boolean isOwner = model != null ? model.isOwner() : false;
				final boolean observableIsOwner = ViewDataBinding.safeUnbox(isOwner);

				if ((flags & 96) != 0) {
					flags |= observableIsOwner ? 1024 : 512;
				}

				goneIsOwner = observableIsOwner ? View.VISIBLE : View.GONE;
			}
			if ((flags & 112) != 0) {
				final LiveData nickname = model != null ? model.getNickname() : null;
				updateLiveDataRegistration(4, nickname);

				textNickname = nickname != null ? (CharSequence) nickname.getValue() : null;
			}
		}

		// The listener is attached only on a full rebind, not on every value change.
		if ((flags & 64) != 0) {
			root.setOnClickListener(clickListener);
		}
		if ((flags & 104) != 0) {
			// The divider's selected state and its visibility are driven by different bits: 8 for
			// isSelected, 32 and 64 for isOwner.
			BindingAdapters.setSelected(divider, primarySelected);
		}
		if ((flags & 96) != 0) {
			divider.setVisibility(goneIsOwner);
		}
		if ((flags & 100) != 0) {
			// The field names the image view; the local of the same name holds the URL string.
			BindingAdapters.loadImage(this.avatarImage, avatarImage);
		}
		if ((flags & 97) != 0) {
			TextViewBindingAdapter.setText(nameText, textName);
		}
		if ((flags & 98) != 0) {
			badgeView.setVisibility(goneIsLast);
		}
		if ((flags & 112) != 0) {
			TextViewBindingAdapter.setText(textView, textNickname);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports pending work whenever any dirty bit is set.
			if (dirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 64 is set, but every value mask in executeBindings includes 64, so all values
			// are re-read.
			dirtyFlags = 64;
		}

		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean dirty = false;

		switch (localFieldId) {
			case 0: {
				MutableLiveData<CharSequence> model = (MutableLiveData<CharSequence>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 1L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 1: {
				MutableLiveData<Boolean> model = (MutableLiveData<Boolean>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 2L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 2: {
				MutableLiveData<String> model = (MutableLiveData<String>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 4L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 3: {
				MutableLiveData<Boolean> model = (MutableLiveData<Boolean>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 8L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 4: {
				MutableLiveData<CharSequence> model = (MutableLiveData<CharSequence>) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 16L;
						dirty = true;
					}
				}

				return dirty;
			}
			case 5: {
				ActivityMyGroups.GroupItemViewModel model = (ActivityMyGroups.GroupItemViewModel) object;

				final boolean observable = fieldId == 0;
				if (observable) {
					synchronized (this) {
						this.dirtyFlags |= 32L;
						dirty = true;
					}
				}

				return dirty;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean result = false;

		switch (variableId) {
			case 2: {
				setHandler((ActivityMyGroups.GroupItemViewModel) variable);
				result = true;
				break;
			}
		}
		return result;
	}
}
