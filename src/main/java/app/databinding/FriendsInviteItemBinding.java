/*
 * Binds one row of a friend invite list. It shows the friend's avatar, info line, note and button
 * text, decides which of two text views and whether a divider is visible, and turns clicks and
 * long presses into calls on the row's item model. Each observed LiveData owns one bit in
 * mDirtyFlags, with bit 0x40 for the item and 0x80 for a full refresh. Setters and change
 * callbacks set bits under the lock, and executeBindings takes and clears them together. Every
 * read mask includes 0x40 and 0x80, so a new item refreshes every view, while a single LiveData
 * change refreshes only its own views.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityFriendsInvite;
import com.welvefen.ddstudy.view.MaskImageView;

public class FriendsInviteItemBinding extends FriendsInviteBinding implements app.ui.click.PositionClickListener.ClickHandler, app.ui.click.PositionLongClickListener.LongClickHandler {

    /**
     * Bits 0x1 to 0x20 mark buttonText, avatar, buttonEnabled, info, note and buttonVisible, 0x40
     * a new item and 0x80 a full refresh; it is only accessed under the object lock.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView nameText3;
    /**
     * statusText and nameText both show the button text, and buttonEnabled decides which one is
     * visible.
     */
    public final TextView statusText;
    public final View divider;
    // listeners
    public final View.OnClickListener clickListener;
    /**
     * Built with number 3 and attached to nameText, while clickListener (number 1) and
     * longClickListener (number 2) go on itemLayout.
     */
    public final View.OnClickListener inviteListener;
    public final View.OnLongClickListener longClickListener;

    public FriendsInviteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven tagged views are collected and handed to the private constructor by binding index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private FriendsInviteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local field ids, 0 to 6, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (MaskImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
        );
        this.avatarMask.setTag(null);
        this.nameText3 = (TextView) bindings[3];
        this.nameText3.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new app.ui.click.PositionClickListener(this, 1);
        this.inviteListener = new app.ui.click.PositionClickListener(this, 3);
        this.longClickListener = new app.ui.click.PositionLongClickListener(this, 2);
        // Starts with a full refresh, so the first pass reads every source and attaches all three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is part of every mask executeBindings tests, so overwriting
                // narrower pending bits loses nothing.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this row accepts; any other id returns false without
        // touching state.
        if (2 == variableId) {
            setViewModel((ActivityFriendsInvite.FriendItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ActivityFriendsInvite.FriendItemViewModel Item) {
        // Local field id 6 routes change reports from the item through onFieldChange case 6 to bit
        // 0x40.
        updateRegistration(6, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x40 is in every read mask, so the next pass re-reads all six LiveData fields of
            // the new item.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots used with updateRegistration and updateLiveDataRegistration;
        // unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemButtonText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemAvatar((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemButtonEnabled((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeItemInfo((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeItemNote((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeItemButtonVisible((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeItem((ActivityFriendsInvite.FriendItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemButtonText(MutableLiveData ItemButtonText, int fieldId) {
        // Only fieldId 0 marks a change; every other id returns false, and the same holds in each
        // onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAvatar(MutableLiveData ItemAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonEnabled(MutableLiveData ItemButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInfo(MutableLiveData ItemInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNote(MutableLiveData ItemNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonVisible(MutableLiveData ItemButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ActivityFriendsInvite.FriendItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets updates that arrive during this
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemButtonText = null;
        LiveData itemButtonText1 = null;
        java.lang.String itemAvatar = null;
        LiveData itemAvatar1 = null;
        LiveData itemButtonEnabled1 = null;
        java.lang.String itemInfo = null;
        LiveData itemInfo1 = null;
        java.lang.CharSequence itemNote = null;
        LiveData itemNote1 = null;
        LiveData itemButtonVisible1 = null;
        ActivityFriendsInvite.FriendItemViewModel item = this.item;
        // Both booleans start false and are only applied under the same masks that compute them.
        boolean androidxDatabindingViewDataBindingSafeUnboxItemButtonEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemButtonVisible = false;
        int statusTextVisibility = 0;
        int nameTextVisibility = 0;
        int dividerVisibility = 0;

        // 0xff covers the eight bits that mDirtyFlags can hold; with none set nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is buttonText 0x1 plus the item and full-refresh bits; a new button text alone
            // gives flags 0x1, which runs only this block and the two setText calls for statusText
            // and nameText.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (item != null) {
                        // read item.buttonText
                        itemButtonText1 = item.buttonText;
                    }
                // Registering even a null LiveData keeps slot 0 on the current item's buttonText,
                // or releases it when there is no item.
                updateLiveDataRegistration(0, itemButtonText1);


                if (itemButtonText1 != null) {
                    // read item.buttonText.getValue()
                    itemButtonText = (java.lang.CharSequence) itemButtonText1.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (item != null) {
                        // read item.avatar
                        itemAvatar1 = item.avatar;
                    }
                updateLiveDataRegistration(1, itemAvatar1);


                if (itemAvatar1 != null) {
                    // read item.avatar.getValue()
                    itemAvatar = (java.lang.String) itemAvatar1.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (item != null) {
                        // read item.buttonEnabled
                        itemButtonEnabled1 = item.buttonEnabled;
                    }
                // safeUnbox turns a missing item, a null LiveData or a null value into false, so
                // statusText ends up GONE and nameText VISIBLE.
                updateLiveDataRegistration(2, itemButtonEnabled1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.buttonEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(itemButtonEnabled1 != null ? (java.lang.Boolean) itemButtonEnabled1.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemButtonEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.buttonEnabled.getValue()) ? View.VISIBLE : View.GONE
                statusTextVisibility = androidxDatabindingViewDataBindingSafeUnboxItemButtonEnabled? View.VISIBLE : View.GONE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.buttonEnabled.getValue()) ? View.GONE : View.VISIBLE
                nameTextVisibility = androidxDatabindingViewDataBindingSafeUnboxItemButtonEnabled? View.GONE : View.VISIBLE;
            }
            // info 0x8 and note 0x10 below follow the same pattern, being re-read on their own
            // change, a new item or a full refresh.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (item != null) {
                        // read item.info
                        itemInfo1 = item.info;
                    }
                updateLiveDataRegistration(3, itemInfo1);


                if (itemInfo1 != null) {
                    // read item.info.getValue()
                    itemInfo = (java.lang.String) itemInfo1.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (item != null) {
                        // read item.note
                        itemNote1 = item.note;
                    }
                updateLiveDataRegistration(4, itemNote1);


                if (itemNote1 != null) {
                    // read item.note.getValue()
                    itemNote = (java.lang.CharSequence) itemNote1.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (item != null) {
                        // read item.buttonVisible
                        itemButtonVisible1 = item.buttonVisible;
                    }
                // A missing or null buttonVisible unboxes to false, which hides the divider.
                updateLiveDataRegistration(5, itemButtonVisible1);


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.buttonVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(itemButtonVisible1 != null ? (java.lang.Boolean) itemButtonVisible1.getValue() : null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemButtonVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.buttonVisible.getValue()) ? View.VISIBLE : View.GONE
                dividerVisibility = androidxDatabindingViewDataBindingSafeUnboxItemButtonVisible? View.VISIBLE : View.GONE;
            }
        }
        // Each write uses the mask that read its value, so a view is touched only when its source
        // may have changed.
        if ((dirtyFlags & 0xc2L) != 0) {

            BindingAdapters.loadImage(this.avatarMask, itemAvatar);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.nameText3, itemInfo);
        }
        // Both visibilities come from one buttonEnabled value: true shows statusText and hides
        // nameText, while false or null does the reverse.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.statusText.setVisibility(statusTextVisibility);
            this.nameText.setVisibility(nameTextVisibility);
        }
        // The same button text goes to both views, so whichever one is visible shows it.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, itemButtonText);
            TextViewBindingAdapter.setText(this.nameText, itemButtonText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.divider.setVisibility(dividerVisibility);
        }
        // The listener objects are fixed, so they are attached on a full refresh and not on each
        // item change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.itemLayout.setOnClickListener(clickListener);
            this.itemLayout.setOnLongClickListener(longClickListener);
            this.nameText.setOnClickListener(inviteListener);
        }
        // The note goes to infoText whenever the note bit 0x10, the item bit or the full-refresh
        // bit is set.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.infoText, itemNote);
        }
    }
    /**
     * Returns true only when an item is bound, the view is non-null and its id is
     * relativeLayout_root; every other case returns false.
     */
    @Override
    public final boolean onItemLongClick(int position, View v) {
        // localize variables for thread safety
        // item
        ActivityFriendsInvite.FriendItemViewModel item = this.item;
        boolean handled = true;
        boolean result = false;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull && v != null) {
            v.getId();
            int viewId = v.getId();
            // A long press on any other view id is marked not handled.
            if (viewId != R.id.relativeLayout_root) {
                handled = false;
            } else {
                // a long press on the row hands the friend's uid to the page model
                ActivityFriendsInvite.FriendsInviteViewModel itemViewModel = item.viewModel;
                String itemUid = item.uid;
                // The uid is set before the page's dialog request, so whatever reacts to it sees
                // the new uid.
                itemViewModel.deleteDialog.uid = itemUid;
                itemViewModel.dismissRequest.setValue(Boolean.TRUE);
            }
            // handled stays true only on the root-layout branch, and result remains false when the
            // item or view is missing.
            result = handled;
        }
        return result;
    }
    /**
     * Positions 1 (row layout) and 3 (name text) both pass the clicked view's id to item.onClick,
     * which lets the item tell the two apart; other positions and a missing item or view do
     * nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ActivityFriendsInvite.FriendItemViewModel item = this.item;




        switch(position) {
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull && v != null) {


                    v.getId();
                    item.onClick(v.getId());
                }
                break;
            }
            case 3: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull && v != null) {


                    v.getId();
                    item.onClick(v.getId());
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.buttonText
        flag 1 (0x2L): item.avatar
        flag 2 (0x4L): item.buttonEnabled
        flag 3 (0x8L): item.info
        flag 4 (0x10L): item.note
        flag 5 (0x20L): item.buttonVisible
        flag 6 (0x40L): item
        flag 7 (0x80L): null
        flag 8 (0x100L): !item.buttonEnabled.getValue()
        flag 9 (0x200L): item.buttonEnabled.getValue()
        flag 10 (0x400L): !item.buttonEnabled.getValue()
        flag 11 (0x800L): item.buttonEnabled.getValue()
        flag 12 (0x1000L): !item.buttonVisible.getValue()
        flag 13 (0x2000L): item.buttonVisible.getValue()
    flag mapping end*/
}
