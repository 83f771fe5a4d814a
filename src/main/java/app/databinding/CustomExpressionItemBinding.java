/*
 * Keeps one list row's two image views in step with an expression item model. A click on the first
 * image is handed to the item, and the second image's margins, width, height and loaded picture
 * follow the item's LiveData values. Each observed source owns one bit in mDirtyFlags. setItem,
 * onFieldChange and invalidateAll set bits under the object lock, and executeBindings takes and
 * clears them in one step before re-reading only the sources whose bits are set. Until an item is
 * supplied through setItem or setVariable, every value read is null.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions;

import java.lang.ref.WeakReference;

import app.dialog.BaseImageViewModel;
import app.ui.base.WeakViewHolder;

public class CustomExpressionItemBinding extends ManageExpressionsBinding2 implements app.ui.click.PositionClickListener.ClickHandler {

    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 mark the title, layout height, margins and text size LiveData,
     * 0x8 a new item and 0x20 a full refresh; it is only read or written inside synchronized
     * blocks.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public final View.OnClickListener clickListener;

    public CustomExpressionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three tagged views into an array indexed by binding
        // position, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CustomExpressionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local field ids, 0 to 4, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 5
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
        );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new app.ui.click.PositionClickListener(this, 1);
        // Starts with a full refresh, so the first executeBindings reads every source and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because bit 0x20 alone is part of every mask tested
                // in executeBindings, so narrower pending bits are covered anyway.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setItem((ActivityManageCustomExpressions.ExpressionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ActivityManageCustomExpressions.ExpressionItemViewModel Item) {
        // Registering under local field id 3 routes change reports from the item through
        // onFieldChange case 3 to bit 0x8.
        updateRegistration(3, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 is in all four read masks, so a pass with flags 0x8 re-reads title, height,
            // margins and text size but skips the click listener, which needs 0x20.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under; an id outside 0 to 4 returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemLayoutHeight((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemMargins((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeItem((ActivityManageCustomExpressions.ExpressionItemViewModel) object, fieldId);
            case 4 :
                return onChangeItemTextSize((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(MutableLiveData ItemTitle, int fieldId) {
        // Only fieldId 0 marks a change; every other id returns false, and the same rule holds in
        // each onChange method below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLayoutHeight(MutableLiveData ItemLayoutHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMargins(MutableLiveData ItemMargins, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ActivityManageCustomExpressions.ExpressionItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextSize(MutableLiveData ItemTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step lets a change that arrives during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        LiveData itemTitle1 = null;
        java.lang.Integer[] itemMargins = null;
        LiveData itemMargins1 = null;
        java.lang.Integer itemTextSize = null;
        LiveData itemTextSize1 = null;
        java.lang.Integer itemLayoutHeight = null;
        LiveData itemLayoutHeight1 = null;
        BaseImageViewModel item = this.item;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x29 is title 0x1, item 0x8 and full refresh 0x20; a title change alone gives flags
            // 0x1, which runs only this block and the loadImage call.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (item != null) {
                        // read item.getTitle()
                        itemTitle1 = item.getTitle();
                    }
                // Called even with a null LiveData, so slot 0 follows the current item's title or
                // is released when there is no item.
                updateLiveDataRegistration(0, itemTitle1);


                if (itemTitle1 != null) {
                    // read item.getTitle().getValue()
                    itemTitle = (java.lang.String) itemTitle1.getValue();
                }
            }
            // 0x2a, 0x2c and 0x38 pair layout height 0x2, margins 0x4 and text size 0x10 with the
            // item and full-refresh bits in the same way.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (item != null) {
                        // read item.getLayoutHeight()
                        itemLayoutHeight1 = item.getLayoutHeight();
                    }
                updateLiveDataRegistration(1, itemLayoutHeight1);


                if (itemLayoutHeight1 != null) {
                    // read item.getLayoutHeight().getValue()
                    itemLayoutHeight = (java.lang.Integer) itemLayoutHeight1.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (item != null) {
                        // read item.getMargins()
                        itemMargins1 = item.getMargins();
                    }
                updateLiveDataRegistration(2, itemMargins1);


                if (itemMargins1 != null) {
                    // read item.getMargins().getValue()
                    itemMargins = (java.lang.Integer[]) itemMargins1.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (item != null) {
                        // read item.getTextSize()
                        itemTextSize1 = item.getTextSize();
                    }
                updateLiveDataRegistration(4, itemTextSize1);


                if (itemTextSize1 != null) {
                    // read item.getTextSize().getValue()
                    itemTextSize = (java.lang.Integer) itemTextSize1.getValue();
                }
            }
        }

        // The listener object is fixed, so it is attached on a full refresh and not again when the
        // item changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstImage.setOnClickListener(clickListener);
        }
        // Each write uses the mask that read its value, so a view is only touched when its source
        // may have changed.
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.setMargins(this.secondImage, itemMargins);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            BindingAdapters.setLayoutWidth(this.secondImage, itemLayoutHeight);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setLayoutHeight(this.secondImage, itemTextSize);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            BindingAdapters.loadImage(this.secondImage, itemTitle);
        }
    }
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // item
        ActivityManageCustomExpressions.ExpressionItemViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // With no item bound the click is dropped; the position argument is not used here.
        if (itemJavaLangObjectNull) {
            new WeakReference<>(v);
            item.onClick(new WeakViewHolder(v));
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.getTitle()
        flag 1 (0x2L): item.getLayoutHeight()
        flag 2 (0x4L): item.getMargins()
        flag 3 (0x8L): item
        flag 4 (0x10L): item.getTextSize()
        flag 5 (0x20L): null
    flag mapping end*/
}
