/*
 * Binds one strategy-list cell: the item's image URL is loaded into an ImageView, and its selected
 * flag drives a selection indicator view. Changes set bits in dirtyFlags, and executeBindings
 * takes and clears them and updates only the affected views. A tap on the root layout goes through
 * a PositionClickListener to onItemClick. That method flips the item's selected flag, adds or
 * removes the strategy id in the shared selection list, and enables the title bar's right-hand
 * text while that list is not empty.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityStrategyList;

import app.ui.click.PositionClickListener;

import java.util.Objects;

public class StrategyItemBinding extends StrategyListBinding3 implements PositionClickListener.ClickHandler  {

    public final ConstraintLayout rootLayout;
    public final View selectionIndicator;
    public final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 imageUrl (slot 0), 0x2 the item itself (slot 1), 0x4 selected (slot 2), 0x8 full
     * refresh.
     */
    public long dirtyFlags = -1L;

    public StrategyItemBinding(DataBindingComponent db, View root) {
        this(db, root, ViewDataBinding.mapBindings(db, root, 3, null, null));
    }

    private StrategyItemBinding(DataBindingComponent db, View root, Object[] bindings) {
        super(db, root, 3, (ImageView) bindings[1]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectionIndicator = (View) bindings[2];
        this.selectionIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String itemImageUrlGetValue = null;
        java.lang.Boolean itemSelectedGetValue = null;
        com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyItemViewModel item = this.item;

        // 0xf covers all four bits. 0xb = 0x8 | 0x2 | 0x1 guards the image and 0xe = 0x8 | 0x4 |
        // 0x2 guards the indicator, so a new item or a refresh updates both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                LiveData itemImageUrlGet = null;
                if (item != null) {
                    itemImageUrlGet = item.getImageUrl();
                }
                updateLiveDataRegistration(0, itemImageUrlGet);
                if (itemImageUrlGet != null) {
                    itemImageUrlGetValue = (java.lang.String) itemImageUrlGet.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData itemSelectedGet = null;
                if (item != null) {
                    itemSelectedGet = item.getSelected();
                }
                // The selected value uses slot 2 because setItem uses slot 1 for the item.
                updateLiveDataRegistration(2, itemSelectedGet);
                if (itemSelectedGet != null) {
                    itemSelectedGetValue = (java.lang.Boolean) itemSelectedGet.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.loadImage(this.image, itemImageUrlGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on the 0x8 refresh bit, which invalidateAll sets from
            // the constructor, so setItem does not attach it again.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // itemSelectedGetValue is null when there is no item or no value yet, and it is passed
            // to setSelected unchanged.
            BindingAdapters.setSelected(this.selectionIndicator, itemSelectedGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyItemViewModel Item) {
        // Slot 1 watches the item; its notifications reach onChangeItem and set the same 0x2 bit.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemImageUrl((MutableLiveData) object, fieldId);
            case 1:
                return onChangeItem((com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyItemViewModel) object, fieldId);
            case 2:
                return onChangeItemSelected((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemImageUrl(LiveData Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(LiveData Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        // localize variables for thread safety
        com.welvefen.ddstudy.android.activity.ActivityStrategyList.StrategyItemViewModel item = this.item;
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull && clickedView != null) {
            // toggle the selection state of this item
            MutableLiveData<Boolean> itemSelected = item.getSelected();
            Object itemSelectedGet = itemSelected.getValue();
            // A null or FALSE value becomes TRUE, and TRUE becomes FALSE. While the binding
            // observes this LiveData, setValue sets bit 0x4, so the indicator is redrawn on the
            // next pass.
            itemSelected.setValue(!Objects.equals(itemSelectedGet, Boolean.TRUE));

            // keep the list of selected entries in sync and enable the toolbar action when anything is selected
            ActivityStrategyList.StrategyViewModel selection = item.getViewModelOfActivity();
            if (Objects.equals(item.getSelected().getValue(), Boolean.TRUE)) {
                // The contains check keeps each strategy id in the list at most once, even if the
                // same item is marked again.
                if (!selection.getSelectedIds().contains(item.getStrategyId())) {
                    selection.getSelectedIds().add(item.getStrategyId());
                }
            } else {
                selection.getSelectedIds().remove(item.getStrategyId());
            }
            // Example: with two ids selected, unselecting one leaves size 1 and the action stays
            // enabled; unselecting the last one gives size 0 and disables it.
            selection.getTitleBarViewModel().getRightTextIsEnabled().setValue(selection.getSelectedIds().size() > 0);
        }
    }
}
