/*
 * Binds the invitation-to-answer layout to a RecentContactsViewModel. Four LiveData fields of the
 * item drive the visibility of a container, a divider, a header and an empty-text view, plus that
 * view's hint. A change callback sets a bit in mDirtyFlags and requestRebind schedules
 * executeBindings, which snapshots and clears the flags and recomputes only the masked values. Two
 * click listeners route taps on the header and the empty-text view to item.viewModel.onClick with
 * the tapped view's id.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class InvitationToAnswerBinding4 extends InvitationToAnswerBinding3
		implements app.ui.click.PositionClickListener.ClickHandler {

	/**
	 * The recycler view has an id but no binding tag. This map tells mapBindings to put it at
	 * index 5 of the bindings array.
	 */
	@Nullable
	public static final android.util.SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new android.util.SparseIntArray();
		viewsWithIds.put(com.welvefen.ddstudy.R.id.recycler_invitation_recent_contacts, 5);
	}
	// views
	@NonNull
	public final android.widget.LinearLayout rootLayout;
	/**
	 * divider follows the inverse of item.showSearch: GONE when it is true and VISIBLE otherwise.
	 */
	@NonNull
	public final android.view.View divider;
	/**
	 * The two listeners carry commands 2 and 1. Both are attached only on the full-invalidation
	 * bit 0x20.
	 */
	@Nullable
	public final android.view.View.OnClickListener clickListener2;
	@Nullable
	public final android.view.View.OnClickListener clickListener1;

	public InvitationToAnswerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 6 is the size of the bindings array (indices 0–5). viewsWithIds supplies the untagged
		// recycler view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
	}

	private InvitationToAnswerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 4 is the number of observable slots (0–3), matching the cases of onFieldChange.
		super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
		this.container.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.divider = (android.view.View) bindings[2];
		this.divider.setTag(null);
		this.headerLayout.setTag(null);
		this.emptyText.setTag(null);
		// Tagging the root with this binding lets the view be mapped back to it.
		root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
		// listeners
		clickListener2 = new app.ui.click.PositionClickListener(this, 2);
		clickListener1 = new app.ui.click.PositionClickListener(this, 1);
		// invalidateAll replaces the all-ones initial value with 0x20 before the first pass.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (2 == variableId) {
			setItem((com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer.RecentContactsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer.RecentContactsViewModel Item) {
		// The item itself is not registered for change events. Only its four LiveData fields are,
		// and that happens inside executeBindings.
		this.item = Item;
		synchronized(this) {
			// Bit 0x10 is in every property mask (0x31, 0x32, 0x34, 0x38), so a new item
			// recomputes all four values.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
    public final void onItemClick(int command, android.view.View view) {
        // Both commands make the same call. The view model tells the header and the empty-text
        // view apart by view id, not by command.
        switch (command) {
          case 2: {
              com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer.RecentContactsViewModel item = this.item;
            
            
            boolean itemNotNull = false;
            itemNotNull  = (item) != (null);
            // With no item or a null view the tap is dropped; otherwise item.viewModel must be
            // non-null.
            if (itemNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      item.viewModel.onClick( viewId);
            }
            break;
          }
          case 1: {
              com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer.RecentContactsViewModel item = this.item;
            
            
            boolean itemNotNull = false;
            itemNotNull  = (item) != (null);
            if (itemNotNull && view != null) {
                view.getId();
                int viewId = view.getId();
                      item.viewModel.onClick( viewId);
            }
            break;
          }
        }
    }

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing under the lock keeps bits set during this pass for the next one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer.RecentContactsViewModel item = this.item;
		java.lang.String itemSearchHintGetValue = null;
		int itemShowContactViewVISIBLEGONE = 0;
		int itemShowSearchViewGONEViewVISIBLE = 0;
		int itemShowSearchViewVISIBLEGONE = 0;
		int itemEmptyViewVISIBLEGONE = 0;
		androidx.lifecycle.LiveData itemSearchHint = null;
		androidx.lifecycle.LiveData itemShowContact = null;
		androidx.lifecycle.LiveData itemShowSearch = null;
		androidx.lifecycle.LiveData itemEmpty = null;
		java.lang.Boolean itemShowContactGetValue = null;
		boolean itemShowContactSafeUnbox = false;
		java.lang.Boolean itemShowSearchGetValue = null;
		boolean itemShowSearchSafeUnbox = false;
		java.lang.Boolean itemEmptyGetValue = null;
		boolean itemEmptySafeUnbox = false;

		// Run dirty field expressions and stash results.
		if ((dirtyFlags & 0x3fL) != 0) {
			// Mask 0x31 is the searchHint bit 0x1 plus the item bit 0x10 and the full bit 0x20.
			if ((dirtyFlags & 0x31L) != 0) {

					if (item != null) {
						// read Item.searchHint
						itemSearchHint = item.searchHint;
					}
				// Registering slot 0 on each pass moves the observer to the current item's
				// LiveData, or clears the slot when there is no item.
				updateLiveDataRegistration(0, itemSearchHint);


				if (itemSearchHint != null) {
					// read Item.searchHint.getValue()
					itemSearchHintGetValue = (java.lang.String) itemSearchHint.getValue();
				}
			}
			if ((dirtyFlags & 0x32L) != 0) {

					if (item != null) {
						// read Item.showContact
						itemShowContact = item.showContact;
					}
				updateLiveDataRegistration(1, itemShowContact);


				if (itemShowContact != null) {
					// read Item.showContact.getValue()
					itemShowContactGetValue = (java.lang.Boolean) itemShowContact.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.showContact.getValue())
				itemShowContactSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemShowContactGetValue);
			if((dirtyFlags & 0x32L) != 0) {
				if(itemShowContactSafeUnbox) {
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x1000L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.showContact.getValue()) ? View.VISIBLE : View.GONE
				itemShowContactViewVISIBLEGONE = (itemShowContactSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			// Example: only showSearch changes, so the snapshot is 0x4. 0x4 & 0x31, 0x32 and 0x38
			// are all zero, so only this block and the divider and emptyText updates run.
			if ((dirtyFlags & 0x34L) != 0) {

					if (item != null) {
						// read Item.showSearch
						itemShowSearch = item.showSearch;
					}
				updateLiveDataRegistration(2, itemShowSearch);


				if (itemShowSearch != null) {
					// read Item.showSearch.getValue()
					itemShowSearchGetValue = (java.lang.Boolean) itemShowSearch.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.showSearch.getValue())
				itemShowSearchSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemShowSearchGetValue);
			// Two bit pairs record the branch of each showSearch ternary. A null showSearch
			// unboxes to false, which gives divider VISIBLE and emptyText GONE.
			if((dirtyFlags & 0x34L) != 0) {
				if(itemShowSearchSafeUnbox) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			if((dirtyFlags & 0x34L) != 0) {
				if(itemShowSearchSafeUnbox) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.showSearch.getValue()) ? View.GONE : View.VISIBLE
				itemShowSearchViewGONEViewVISIBLE = (itemShowSearchSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.showSearch.getValue()) ? View.VISIBLE : View.GONE
				itemShowSearchViewVISIBLEGONE = (itemShowSearchSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			if ((dirtyFlags & 0x38L) != 0) {

					if (item != null) {
						// read Item.empty
						itemEmpty = item.empty;
					}
				updateLiveDataRegistration(3, itemEmpty);


				if (itemEmpty != null) {
					// read Item.empty.getValue()
					itemEmptyGetValue = (java.lang.Boolean) itemEmpty.getValue();
				}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.empty.getValue())
				itemEmptySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemEmptyGetValue);
			// item.empty makes container VISIBLE only when true. A null value hides it.
			if((dirtyFlags & 0x38L) != 0) {
				if(itemEmptySafeUnbox) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}


				// read androidx.databinding.ViewDataBinding.safeUnbox(Item.empty.getValue()) ? View.VISIBLE : View.GONE
				itemEmptyViewVISIBLEGONE = (itemEmptySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
		}
		// Each apply check reuses its compute mask, so no view receives a value whose read was
		// skipped.
		if ((dirtyFlags & 0x38L) != 0) {
			this.container.setVisibility(itemEmptyViewVISIBLEGONE);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			this.divider.setVisibility(itemShowSearchViewGONEViewVISIBLE);
			this.emptyText.setVisibility(itemShowSearchViewVISIBLEGONE);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			this.headerLayout.setVisibility(itemShowContactViewVISIBLEGONE);
		}
		// Only invalidateAll sets 0x20, so listeners are attached on the first pass and after each
		// full invalidation.
		if ((dirtyFlags & 0x20L) != 0) {
			this.headerLayout.setOnClickListener(clickListener2);
			this.emptyText.setOnClickListener(clickListener1);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			// The searchHint string is passed as-is as emptyText's hint.
			this.emptyText.setHint(itemSearchHintGetValue);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Plain assignment replaces pending bits with 0x20, which every mask in
				// executeBindings includes.
				mDirtyFlags = 0x20L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeItemSearchHint((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeItemShowContact((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeItemShowSearch((MutableLiveData) object, fieldId);
			case 3 :
				return onChangeItemEmpty((MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeItemSearchHint(MutableLiveData ItemSearchHint, int fieldId) {
		// LiveData changes come with fieldId 0. Other ids return false without touching the flags.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemShowContact(MutableLiveData ItemShowContact, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemShowSearch(MutableLiveData ItemShowSearch, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeItemEmpty(MutableLiveData ItemEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): item.searchHint
        flag 1 (0x2L): item.showContact
        flag 2 (0x4L): item.showSearch
        flag 3 (0x8L): item.empty
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): item.showSearch ? View.GONE : View.VISIBLE
        flag 7 (0x80L): item.showSearch ? View.GONE : View.VISIBLE
        flag 8 (0x100L): item.showSearch ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.showSearch ? View.VISIBLE : View.GONE
        flag 10 (0x400L): item.empty ? View.VISIBLE : View.GONE
        flag 11 (0x800L): item.empty ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): item.showContact ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): item.showContact ? View.VISIBLE : View.GONE
    flag mapping end*/
}
