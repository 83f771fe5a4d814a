/*
 * Binds one info row: the root layout's background resource and the name text come from the item's
 * LiveData, and a tap on the root calls the item's onClick. setItem or setVariable stores the item
 * as slot 1 and sets bit 0x2; the background LiveData is slot 0 (bit 0x1) and the title is slot 2
 * (bit 0x4). executeBindings takes and clears the bits under the lock, re-observes the LiveData
 * those bits point to, and updates the views. invalidateAll sets 0x8, which every mask includes.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import java.lang.ref.WeakReference;

public class UserInfoDetailBinding extends UserInfoDetailsBinding2 implements PositionClickListener.ClickHandler {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // listeners
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;

    public UserInfoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id table: index 0 is the root layout and index 1 is the TextView passed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private UserInfoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 3 observed slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[1]);

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((ActivityUserInfoDetails.SimpleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ActivityUserInfoDetails.SimpleItem Item) {
        // Observing the item as slot 1 sends its own change notifications to onChangeItem, which
        // sets the same bit 0x2.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 0x2 is in both masks (0xb and 0xe), so a new item refreshes the background and
            // the title and re-points both LiveData observers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot ids match the registrations: 0 is the background LiveData, 1 the item and 2 the
        // title LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeItemLiveBackgroundRes((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItem((ActivityUserInfoDetails.SimpleItem) object, fieldId);
            case 2:
                return onChangeItemLiveTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemLiveBackgroundRes(MutableLiveData itemLiveBackgroundRes, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, sets the bit. Returning true makes
        // the base class request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeItemLiveTitle(MutableLiveData itemLiveTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeItem(ActivityUserInfoDetails.SimpleItem itemObj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Integer itemLiveBackgroundRes = null;
        CharSequence itemLiveTitle = null;
        LiveData itemLiveBackgroundResGetLiveData = null;
        LiveData itemLiveTitleGetLiveData = null;

        synchronized (this) {
            // Snapshot and clear under the lock, so changes during this pass get their own later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityUserInfoDetails.BaseItem item = this.item;

        // Mask 0xb is background bit 0x1 plus 0x2 and 0x8. Example: if only the title changed,
        // dirtyFlags is 0x4; 0x4 & 0xb is zero and 0x4 & 0xe is non-zero, so only the name text is
        // rewritten.
        if ((dirtyFlags & 0xbL) != 0) {

            if (item != null) {
                // read item.getBackgroundRes()
                itemLiveBackgroundResGetLiveData = item.getBackgroundRes();
            }
            updateLiveDataRegistration(0, itemLiveBackgroundResGetLiveData);


            // A null item or LiveData leaves the resource null, and that null is still passed to
            // setBackgroundRes below.
            if (itemLiveBackgroundResGetLiveData != null) {
                // read item.getBackgroundRes().getValue()
                itemLiveBackgroundRes = (Integer) itemLiveBackgroundResGetLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (item != null) {
                // read item.getTitle()
                itemLiveTitleGetLiveData = item.getTitle();
            }
            updateLiveDataRegistration(2, itemLiveTitleGetLiveData);


            if (itemLiveTitleGetLiveData != null) {
                // read item.getTitle().getValue()
                itemLiveTitle = (CharSequence) itemLiveTitleGetLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setBackgroundRes(this.rootLayout, itemLiveBackgroundRes);
        }
        // Only the full-refresh bit attaches the listener. Later item swaps need no re-attach,
        // since onItemClick reads this.item at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemLiveTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which both masks contain.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the initial all-bits value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int index, @Nullable View view) {
        // index is ignored. The item bound now receives the click, wrapped with the clicked view,
        // and a click with no item does nothing.
        ActivityUserInfoDetails.BaseItem item = this.item;
        boolean viewModelNotNull = (item) != null;
        if (viewModelNotNull) {
            // reference to item(ActivityUserInfoDetails.BaseItem)'s method onClick(WeakViewHolder)
            new WeakReference<>(view);
            item.onClick(new WeakViewHolder(view));
        }
    }

}
