/*
 * Binds a single clickable text row to a ListItemAction. The item's title LiveData becomes the row
 * text, and a click anywhere on the row root calls the item's onLongClick. Two observer slots, 0
 * for the title LiveData and 1 for the item, set bits in mDirtyFlags. executeBindings takes and
 * clears those bits and rewrites the text whenever any bit is set.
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

import app.ui.click.PositionClickListener;
import app.ui.contact.ListItemAction;

import com.welvefen.ddstudy.R;

public class RowClickableTextBinding extends GroupSearchItemBinding implements PositionClickListener.ClickHandler {
    public final RelativeLayout mboundView0;
    public final View.OnClickListener clickListener;

    public RowClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds two tagged views: the row root at index 0 and the title at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RowClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The position 1 given here is never read by onItemClick.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first pass sets the text and also attaches the
            // click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 2 is handled; any other id returns false.
        if (2 == variableId) {
            setItem((ListItemAction) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setItem(ListItemAction Item) {
        // Slot 1 now observes the new item, so change notifications from it reach onChangeItem.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    // this is the actual onClick callback.
    @Override
    public final void onItemClick(int position, View clickedView) {
        ListItemAction viewModel = this.item;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no item bound the click is dropped. Neither the position nor the clicked view is
        // used.
        if (viewModelJavaLangObjectNull) {
            viewModel.onLongClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItem((ListItemAction) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(MutableLiveData ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItem(ListItemAction Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // This is the same bit setItem sets, so a change on the item re-reads its
                    // title.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change during the pass sets new bits and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData title2 = null;
        CharSequence titleJavaLangObjectNullItemTitleLiveDataValue = null;
        ListItemAction Item = this.item;
        CharSequence titleItemTitleLiveDataValue = null;

        // Any of the three bits re-reads the title, so there is no per-value mask here.
        if ((dirtyFlags & 0x7L) != 0) {


            // The title comes from the item's public title field. With no item it stays null.
            if (Item != null) {
                // read Item.getTitle()
                title2 = Item.title;
            }
            // Slot 0 is registered even with null, so it follows whichever item is bound now.
            updateLiveDataRegistration(0, title2);


            if (title2 != null) {
                // read Item.getTitle().getValue()
                titleItemTitleLiveDataValue = (CharSequence) title2.getValue();
            }

            titleJavaLangObjectNullItemTitleLiveDataValue = (titleItemTitleLiveDataValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no item or no title value, the row text is set to null.
            TextViewBindingAdapter.setText(this.title, titleJavaLangObjectNullItemTitleLiveDataValue);
        }
    }

    // dirty flags: 0x1 item title, 0x2 item, 0x4 first binding (click listener)
    public long mDirtyFlags = 0xffffffffffffffffL;
}
