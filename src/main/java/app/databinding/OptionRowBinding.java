/*
 * Binds a title-bar row of six views (a root RelativeLayout, a title TextView, two Buttons and two
 * ImageButtons) to a TitleBarModel. The model's 32 LiveData properties drive text, typeface,
 * colour, text size, visibility, enabled and selected state, paddings, margins, backgrounds and
 * layout size. All changes meet in one 64-bit dirty mask: setViewModel, invalidateAll and the
 * onChange handlers set bits under a lock. executeBindings then takes and clears that mask,
 * rereads only the dirty properties, refreshes their observers and pushes the values to the views.
 * Clicks on the five clickable views pass through PositionClickListener instances to onItemClick,
 * which hands them to the current model's onClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.dialog.TitleBarModel;
import app.ui.click.PositionClickListener;

/**
 * Implements PositionClickListener.ClickHandler so that the five listeners built in the
 * constructor can call back into onItemClick with their fixed position number. Besides dirtyFlags
 * and those listeners, the views and mViewModel used here are fields of HeaderBarBinding, since
 * this class assigns them without declaring them.
 */
public class OptionRowBinding extends HeaderBarBinding implements PositionClickListener.ClickHandler {

    // One bit per observed LiveData (0-31), one for the item (32) and one for a full rebind (33).
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns an array sized by the count 6, which the
     * private constructor casts by index. The count must match those six casts; a smaller array
     * would fail at bindings[5].
     */
    public OptionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // Receives the views collected by mapBindings.
    private OptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order fixes which view lands in which field: 0 is the root RelativeLayout, 1
        // and 4 the ImageButtons, 2 and 5 the Buttons, 3 the title TextView. The 33 passed up
        // matches the observed slots 0 through 32 used with updateLiveDataRegistration and
        // updateRegistration. Bit 32 belongs to the item and bit 33 to a full rebind, so adding a
        // property means moving those bits and every mask that contains 0x300000000.
        super(bindingComponent, root, 33,
                (Button) bindings[2], (Button) bindings[5], (ImageButton) bindings[1],
                (ImageButton) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[3]
        );
        // Clears the plain tag on each of the six views once they are located; the binding itself
        // is kept under a keyed tag instead, so the two do not clash.
        buttonFirst.setTag(null);
        buttonSecond.setTag(null);
        imageButtonFirst.setTag(null);
        imageButtonSecond.setTag(null);
        // this.root names the RelativeLayout field set by the super constructor from bindings[0],
        // while the unqualified root on the next line is the constructor's View parameter.
        this.root.setTag(null);
        titleText.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view find
        // this binding again.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the position number that onItemClick will receive. They are built
        // once and kept final, so repeated full rebinds reattach the same instances.
        callbackOne = new PositionClickListener(this, 1);
        callbackFive = new PositionClickListener(this, 5);
        callbackTwo = new PositionClickListener(this, 2);
        callbackThree = new PositionClickListener(this, 3);
        callbackFour = new PositionClickListener(this, 4);
        // Replaces the initial -1 mask with only the full-rebind bit 0x200000000 and schedules a
        // rebind. Because every section mask includes bit 33, the first executeBindings reads all
        // 32 properties and also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Swaps the model: it registers the new item as observed slot 32, stores it, marks bit 32 so
     * every property section reruns, announces variable id 2 and requests a rebind. The click
     * listeners are not reattached, because bit 33 stays clear, but they read mViewModel at click
     * time and so still reach the new item.
     */
    @Override
    public void setViewModel(TitleBarModel Item) {
        // Passing null unregisters slot 32; the following pass then skips every getter and
        // registers null for all 32 LiveData slots.
        updateRegistration(32, Item);
        this.mViewModel = Item;
        synchronized (this) {
            // Bit 32 sits in every section mask, so all sections rerun; for example 0x100000000 &
            // 0x300000040 is non-zero, so the title is read again.
            dirtyFlags |= 0x100000000L;
        }
        // 2 is the same variable id that setVariable accepts for this model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Attached to the root RelativeLayout on a full rebind; clicks arrive at onItemClick as
     * position 1.
     */
    public final View.OnClickListener callbackOne;
    /**
     * Attached to buttonSecond; clicks arrive as position 5.
     */
    public final View.OnClickListener callbackFive;
    /**
     * Attached to imageButtonFirst; clicks arrive as position 2.
     */
    public final View.OnClickListener callbackTwo;
    /**
     * Attached to buttonFirst; clicks arrive as position 3.
     */
    public final View.OnClickListener callbackThree;
    /**
     * Attached to imageButtonSecond; clicks arrive as position 4.
     */
    public final View.OnClickListener callbackFour;

    /**
     * Receives clicks from the five PositionClickListener instances. With no model set the click
     * is dropped, and a position outside 1 to 5 matches no case and is ignored as well. Every case
     * wraps the clicked view in a WeakViewHolder and calls the model's onClick, so the position
     * only selects a branch and the outcome is the same for all five views.
     */
    @Override
    public final void onItemClick(int clickPosition, View view) {
        // Reads mViewModel once into a local, so the null check and the onClick call see the same
        // object even if setViewModel runs in between.
        TitleBarModel Item = mViewModel;
        boolean ItemJavaLangObjectNull = false;

        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {
            switch (clickPosition) {
                case 1: {
                    WeakReference<View> outerViewWeakRef = new WeakReference<>(view);
                    WeakViewHolder viewHolderWeakRef = new WeakViewHolder(view);

                    // The model gets no position number, only the wrapped view, so telling the
                    // five views apart is left to what it does with that view.
                    Item.onClick(viewHolderWeakRef);
                    break;
                }
                case 2: {
                    WeakReference<View> outerViewWeakRef = new WeakReference<>(view);
                    WeakViewHolder viewHolderWeakRef = new WeakViewHolder(view);

                    Item.onClick(viewHolderWeakRef);
                    break;
                }
                case 3: {
                    WeakReference<View> outerViewWeakRef = new WeakReference<>(view);
                    WeakViewHolder viewHolderWeakRef = new WeakViewHolder(view);

                    Item.onClick(viewHolderWeakRef);
                    break;
                }
                case 4: {
                    WeakReference<View> outerViewWeakRef = new WeakReference<>(view);
                    WeakViewHolder viewHolderWeakRef = new WeakViewHolder(view);

                    Item.onClick(viewHolderWeakRef);
                    break;
                }
                case 5: {
                    WeakReference<View> outerViewWeakRef = new WeakReference<>(view);
                    WeakViewHolder viewHolderWeakRef = new WeakViewHolder(view);

                    Item.onClick(viewHolderWeakRef);
                    break;
                }
            }
        }
    }

    /**
     * Works in two phases. First it reads every property whose section is dirty into locals and
     * refreshes that slot's observer; then it writes to each view whose mask is dirty. Each mask
     * is the property's own bit plus 0x300000000, so one LiveData change touches one view setter
     * while a new item or invalidateAll touches them all. Example: a new title value makes
     * onChangeItemTitle set 0x40, and here only the title section and the titleText.setText step
     * test non-zero against 0x300000040.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the same lock the change handlers use means a change
        // arriving during this pass sets a bit in the fresh field and is kept for the next pass
        // instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Defaults for a skipped section or a missing LiveData: null for objects and 0 or false
        // for primitives. A skipped section's local is never written to a view, because each apply
        // step below tests the same mask as the section that fills it.
        CharSequence itemLeftTextGetValueJavaLangCharSequence = null;
        Typeface itemTitleTypefaceGetValue = null;
        ColorStateList itemLeftTextColorGetValue = null;
        Integer itemRightSrcGetValue = null;
        Boolean itemRightImageIsSelectedGet = null;
        Integer[] itemMarginsOfRightButtonGetValue = null;
        CharSequence itemTitleGetValueJavaLangCharSequence = null;
        int itemLeftTextSizeGetValueInt = 0;
        Integer itemLeftButtonBackgroundGetValue = null;
        Boolean itemLeftImageIsSelectedGet = null;
        Integer[] itemPaddingsOfLeftButtonGetValue = null;
        Integer itemLeftImageWidthGetValue = null;
        Integer[] itemPaddingsOfLeftImageGetValue = null;
        Integer itemRightImageWidthGetValue = null;
        Integer itemLeftSrcGetValue = null;
        int itemLeftSrcVisibility = 0;
        CharSequence itemRightTextGetValueJavaLangCharSequence = null;
        Typeface itemRightTypefaceGetValue = null;
        Integer[] itemMarginsOfLeftButtonGetValue = null;
        Integer[] itemPaddingsOfRightButtonGetValue = null;
        int itemRightSrcVisibility = 0;
        Integer itemLeftImageBackgroundGetValue = null;
        int itemRightTextSizeGetValueInt = 0;
        Typeface itemLeftTypefaceGetValue = null;
        Integer[] itemPaddingsOfRightImageGetValue = null;
        int itemRightTextVisibility = 0;
        Integer itemBackgroundGetValue = null;
        Integer itemRightButtonBackgroundGetValue = null;
        int itemTitleColorGetValueInt = 0;
        int itemLeftTextVisibility = 0;
        boolean itemLeftTextIsEnabledGetJavaLangBooleanFalse = false;
        ColorStateList itemRightTextColorGetValue = null;
        int itemTextSizeOfTitleGetValueInt = 0;
        boolean itemRightTextIsEnabledGetJavaLangBooleanFalse = false;
        Integer itemRightImageBackgroundGetValue = null;
        Integer itemLayoutHeightGetValue = null;
        // With no item, every getter is skipped, every slot is registered with null and the views
        // receive the defaults above.
        TitleBarModel item = this.mViewModel;

        // 0x3ffffffffL covers bits 0 to 33, so the whole read phase is skipped only when no bit at
        // all is set.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {

            // Bit 0 together with bits 32 and 33: this section reruns when its LiveData changes,
            // when the item is replaced or on a full rebind.
            if (((dirtyFlags & 0x300000001L) != 0)) {
                LiveData<?> itemLeftTextIsEnabled = null;
                if (item != null) {
                    // read item.getLeftTextIsEnabled()
                    itemLeftTextIsEnabled = item.getLeftTextIsEnabled();
                }
                // Points slot 0 at whatever LiveData the current item returns, so after a model
                // swap later changes come from the new item's LiveData and the old one is no
                // longer observed in this slot.
                updateLiveDataRegistration(0, itemLeftTextIsEnabled);

                // safeUnbox turns a missing LiveData or a null value into false, so with no item
                // buttonFirst ends up disabled.
                itemLeftTextIsEnabledGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(itemLeftTextIsEnabled != null ? (Boolean) itemLeftTextIsEnabled.getValue() : null);
            }
            if (((dirtyFlags & 0x300000002L) != 0)) {
                LiveData<?> itemRightImageIsSelected = null;
                if (item != null) {
                    // read item.getRightImageIsSelected()
                    itemRightImageIsSelected = item.getRightImageIsSelected();
                }
                updateLiveDataRegistration(1, itemRightImageIsSelected);

                // Stays null when there is no LiveData, and BindingAdapters.setSelected then
                // receives null.
                if (itemRightImageIsSelected != null) {
                    itemRightImageIsSelectedGet = (Boolean) itemRightImageIsSelected.getValue();
                }
            }
            if (((dirtyFlags & 0x300000004L) != 0)) {
                LiveData<?> itemPaddingsOfRightButton = null;
                if (item != null) {
                    // read item.getPaddingsOfRightButton()
                    itemPaddingsOfRightButton = item.getPaddingsOfRightButton();
                }
                updateLiveDataRegistration(2, itemPaddingsOfRightButton);

                if (itemPaddingsOfRightButton != null) {
                    itemPaddingsOfRightButtonGetValue = (Integer[]) itemPaddingsOfRightButton.getValue();
                }
            }
            if (((dirtyFlags & 0x300000008L) != 0)) {
                LiveData<?> itemLeftTypeface = null;
                if (item != null) {
                    // read item.getLeftTypeface()
                    itemLeftTypeface = item.getLeftTypeface();
                }
                updateLiveDataRegistration(3, itemLeftTypeface);

                if (itemLeftTypeface != null) {
                    itemLeftTypefaceGetValue = (Typeface) itemLeftTypeface.getValue();
                }
            }
            if (((dirtyFlags & 0x300000010L) != 0)) {
                LiveData<?> itemLeftButtonBackground = null;
                if (item != null) {
                    // read item.getLeftButtonBackground()
                    itemLeftButtonBackground = item.getLeftButtonBackground();
                }
                updateLiveDataRegistration(4, itemLeftButtonBackground);

                if (itemLeftButtonBackground != null) {
                    itemLeftButtonBackgroundGetValue = (Integer) itemLeftButtonBackground.getValue();
                }
            }
            if (((dirtyFlags & 0x300000020L) != 0)) {
                LiveData<?> itemRightTextIsEnabled = null;
                if (item != null) {
                    // read item.getRightTextIsEnabled()
                    itemRightTextIsEnabled = item.getRightTextIsEnabled();
                }
                updateLiveDataRegistration(5, itemRightTextIsEnabled);

                // Same unboxing as slot 0: a null value or no item disables buttonSecond.
                itemRightTextIsEnabledGetJavaLangBooleanFalse = ViewDataBinding.safeUnbox(itemRightTextIsEnabled != null ? (Boolean) itemRightTextIsEnabled.getValue() : null);
            }
            if (((dirtyFlags & 0x300000040L) != 0)) {
                LiveData<?> itemTitle = null;
                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
                updateLiveDataRegistration(6, itemTitle);

                if (itemTitle != null) {
                    itemTitleGetValueJavaLangCharSequence = (CharSequence) itemTitle.getValue();
                }
            }
            if (((dirtyFlags & 0x300000080L) != 0)) {
                LiveData<?> itemTitleTypeface = null;
                if (item != null) {
                    // read item.getTitleTypeface()
                    itemTitleTypeface = item.getTitleTypeface();
                }
                updateLiveDataRegistration(7, itemTitleTypeface);

                if (itemTitleTypeface != null) {
                    itemTitleTypefaceGetValue = (Typeface) itemTitleTypeface.getValue();
                }
            }
            if (((dirtyFlags & 0x300000100L) != 0)) {
                LiveData<?> itemLeftTextSize = null;
                if (item != null) {
                    // read item.getLeftTextSize()
                    itemLeftTextSize = item.getLeftTextSize();
                }
                updateLiveDataRegistration(8, itemLeftTextSize);

                // safeUnbox turns null into 0, which the apply phase then passes on as a text size
                // of 0 pixels.
                itemLeftTextSizeGetValueInt = ViewDataBinding.safeUnbox(itemLeftTextSize != null ? (Integer) itemLeftTextSize.getValue() : null);
            }
            if (((dirtyFlags & 0x300000200L) != 0)) {
                LiveData<?> itemRightButtonBackground = null;
                if (item != null) {
                    // read item.getRightButtonBackground()
                    itemRightButtonBackground = item.getRightButtonBackground();
                }
                updateLiveDataRegistration(9, itemRightButtonBackground);

                if (itemRightButtonBackground != null) {
                    itemRightButtonBackgroundGetValue = (Integer) itemRightButtonBackground.getValue();
                }
            }
            if (((dirtyFlags & 0x300000400L) != 0)) {
                LiveData<?> itemLeftSrc = null;
                if (item != null) {
                    // read item.getLeftSrc()
                    itemLeftSrc = item.getLeftSrc();
                }
                updateLiveDataRegistration(10, itemLeftSrc);

                if (itemLeftSrc != null) {
                    itemLeftSrcGetValue = (Integer) itemLeftSrc.getValue();
                }
                // The left image's visibility depends only on whether a drawable id is present,
                // not on its value.
                boolean itemLeftSrcGetValueJavaLangObjectNull = itemLeftSrcGetValue != null;

                if ((dirtyFlags & 0x300000400L) != 0) {
                    if (itemLeftSrcGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // 0x8 is View.GONE and 0x0 is View.VISIBLE. A null id, as with no item, removes
                // imageButtonFirst from the layout, while any id, even 0, shows it.
                if (!itemLeftSrcGetValueJavaLangObjectNull) {
                    itemLeftSrcVisibility = 0x8;
                }
                else {
                    itemLeftSrcVisibility = 0x0;
                }
            }
            if (((dirtyFlags & 0x300000800L) != 0)) {
                LiveData<?> itemLeftImageWidth = null;
                if (item != null) {
                    // read item.getLeftImageWidth()
                    itemLeftImageWidth = item.getLeftImageWidth();
                }
                updateLiveDataRegistration(11, itemLeftImageWidth);

                if (itemLeftImageWidth != null) {
                    itemLeftImageWidthGetValue = (Integer) itemLeftImageWidth.getValue();
                }
            }
            if (((dirtyFlags & 0x300001000L) != 0)) {
                LiveData<?> itemRightTextSize = null;
                if (item != null) {
                    // read item.getRightTextSize()
                    itemRightTextSize = item.getRightTextSize();
                }
                updateLiveDataRegistration(12, itemRightTextSize);

                itemRightTextSizeGetValueInt = ViewDataBinding.safeUnbox(itemRightTextSize != null ? (Integer) itemRightTextSize.getValue() : null);
            }
            if (((dirtyFlags & 0x300002000L) != 0)) {
                LiveData<?> itemRightText = null;
                if (item != null) {
                    // read item.getRightText()
                    itemRightText = item.getRightText();
                }
                updateLiveDataRegistration(13, itemRightText);

                if (itemRightText != null) {
                    itemRightTextGetValueJavaLangCharSequence = (CharSequence) itemRightText.getValue();
                }
                boolean itemRightTextGetValueJavaLangCharSequenceJavaLangObjectNull = false;
                // A null right text hides buttonSecond, but an empty string still counts as
                // present and keeps it visible.
                itemRightTextGetValueJavaLangCharSequenceJavaLangObjectNull = (itemRightTextGetValueJavaLangCharSequence) != (null);

                if ((dirtyFlags & 0x300002000L) != 0) {
                    if (itemRightTextGetValueJavaLangCharSequenceJavaLangObjectNull) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // GONE for null and VISIBLE otherwise, the same rule as for the left image.
                if (!itemRightTextGetValueJavaLangCharSequenceJavaLangObjectNull) {
                    itemRightTextVisibility = 0x8;
                }
                else {
                    itemRightTextVisibility = 0x0;
                }
            }
            if (((dirtyFlags & 0x300004000L) != 0)) {
                LiveData<?> itemLeftImageIsSelected = null;
                if (item != null) {
                    // read item.getLeftImageIsSelected()
                    itemLeftImageIsSelected = item.getLeftImageIsSelected();
                }
                updateLiveDataRegistration(14, itemLeftImageIsSelected);

                if (itemLeftImageIsSelected != null) {
                    itemLeftImageIsSelectedGet = (Boolean) itemLeftImageIsSelected.getValue();
                }
            }
            if (((dirtyFlags & 0x300008000L) != 0)) {
                LiveData<?> itemTextSizeOfTitle = null;
                if (item != null) {
                    // read item.getTextSizeOfTitle()
                    itemTextSizeOfTitle = item.getTextSizeOfTitle();
                }
                updateLiveDataRegistration(15, itemTextSizeOfTitle);

                itemTextSizeOfTitleGetValueInt = ViewDataBinding.safeUnbox(itemTextSizeOfTitle != null ? (Integer) itemTextSizeOfTitle.getValue() : null);
            }
            if (((dirtyFlags & 0x300010000L) != 0)) {
                LiveData<?> itemMarginsOfLeftButton = null;
                if (item != null) {
                    // read item.getMarginsOfLeftButton()
                    itemMarginsOfLeftButton = item.getMarginsOfLeftButton();
                }
                updateLiveDataRegistration(16, itemMarginsOfLeftButton);

                if (itemMarginsOfLeftButton != null) {
                    itemMarginsOfLeftButtonGetValue = (Integer[]) itemMarginsOfLeftButton.getValue();
                }
            }
            if (((dirtyFlags & 0x300020000L) != 0)) {
                LiveData<?> itemBackground = null;
                if (item != null) {
                    // read item.getBackground()
                    itemBackground = item.getBackground();
                }
                updateLiveDataRegistration(17, itemBackground);

                if (itemBackground != null) {
                    itemBackgroundGetValue = (Integer) itemBackground.getValue();
                }
            }
            if (((dirtyFlags & 0x300040000L) != 0)) {
                LiveData<?> itemLeftText = null;
                if (item != null) {
                    // read item.getLeftText()
                    itemLeftText = item.getLeftText();
                }
                updateLiveDataRegistration(18, itemLeftText);

                if (itemLeftText != null) {
                    itemLeftTextGetValueJavaLangCharSequence = (CharSequence) itemLeftText.getValue();
                }
                // A null left text hides buttonFirst; an empty string keeps it visible.
                boolean itemLeftTextGetValueJavaLangCharSequenceJavaLangObjectNull = false;
                itemLeftTextGetValueJavaLangCharSequenceJavaLangObjectNull = (itemLeftTextGetValueJavaLangCharSequence) != (null);

                if ((dirtyFlags & 0x300040000L) != 0) {
                    if (itemLeftTextGetValueJavaLangCharSequenceJavaLangObjectNull) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // GONE for null and VISIBLE otherwise, applied to buttonFirst together with its
                // text.
                if (!itemLeftTextGetValueJavaLangCharSequenceJavaLangObjectNull) {
                    itemLeftTextVisibility = 0x8;
                }
                else {
                    itemLeftTextVisibility = 0x0;
                }
            }
            if (((dirtyFlags & 0x300080000L) != 0)) {
                LiveData<?> itemPaddingsOfLeftButton = null;
                if (item != null) {
                    // read item.getPaddingsOfLeftButton()
                    itemPaddingsOfLeftButton = item.getPaddingsOfLeftButton();
                }
                updateLiveDataRegistration(19, itemPaddingsOfLeftButton);

                if (itemPaddingsOfLeftButton != null) {
                    itemPaddingsOfLeftButtonGetValue = (Integer[]) itemPaddingsOfLeftButton.getValue();
                }
            }
            if (((dirtyFlags & 0x300100000L) != 0)) {
                LiveData<?> itemLeftImageBackground = null;
                if (item != null) {
                    // read item.getLeftImageBackground()
                    itemLeftImageBackground = item.getLeftImageBackground();
                }
                updateLiveDataRegistration(20, itemLeftImageBackground);

                if (itemLeftImageBackground != null) {
                    itemLeftImageBackgroundGetValue = (Integer) itemLeftImageBackground.getValue();
                }
            }
            if (((dirtyFlags & 0x300200000L) != 0)) {
                LiveData<?> itemRightTypeface = null;
                if (item != null) {
                    // read item.getRightTypeface()
                    itemRightTypeface = item.getRightTypeface();
                }
                updateLiveDataRegistration(21, itemRightTypeface);

                if (itemRightTypeface != null) {
                    itemRightTypefaceGetValue = (Typeface) itemRightTypeface.getValue();
                }
            }
            if (((dirtyFlags & 0x300400000L) != 0)) {
                LiveData<?> itemMarginsOfRightButton = null;
                if (item != null) {
                    // read item.getMarginsOfRightButton()
                    itemMarginsOfRightButton = item.getMarginsOfRightButton();
                }
                updateLiveDataRegistration(22, itemMarginsOfRightButton);

                if (itemMarginsOfRightButton != null) {
                    itemMarginsOfRightButtonGetValue = (Integer[]) itemMarginsOfRightButton.getValue();
                }
            }
            if (((dirtyFlags & 0x300800000L) != 0)) {
                LiveData<?> itemLayoutHeight = null;
                if (item != null) {
                    // read item.getLayoutHeight()
                    itemLayoutHeight = item.getLayoutHeight();
                }
                updateLiveDataRegistration(23, itemLayoutHeight);

                if (itemLayoutHeight != null) {
                    itemLayoutHeightGetValue = (Integer) itemLayoutHeight.getValue();
                }
            }
            if (((dirtyFlags & 0x301000000L) != 0)) {
                LiveData<?> itemRightImageWidth = null;
                if (item != null) {
                    // read item.getRightImageWidth()
                    itemRightImageWidth = item.getRightImageWidth();
                }
                updateLiveDataRegistration(24, itemRightImageWidth);

                if (itemRightImageWidth != null) {
                    itemRightImageWidthGetValue = (Integer) itemRightImageWidth.getValue();
                }
            }
            if (((dirtyFlags & 0x302000000L) != 0)) {
                LiveData<?> itemTitleColor = null;
                if (item != null) {
                    // read item.getTitleColor()
                    itemTitleColor = item.getTitleColor();
                }
                updateLiveDataRegistration(25, itemTitleColor);

                // A null colour unboxes to 0, the colour int for fully transparent black, and
                // titleText.setTextColor applies it as it is.
                itemTitleColorGetValueInt = ViewDataBinding.safeUnbox(itemTitleColor != null ? (Integer) itemTitleColor.getValue() : null);
            }
            if (((dirtyFlags & 0x304000000L) != 0)) {
                LiveData<?> itemRightSrc = null;
                if (item != null) {
                    // read item.getRightSrc()
                    itemRightSrc = item.getRightSrc();
                }
                updateLiveDataRegistration(26, itemRightSrc);

                if (itemRightSrc != null) {
                    itemRightSrcGetValue = (Integer) itemRightSrc.getValue();
                }
                // The right image follows the same presence rule as the left one, for
                // imageButtonSecond.
                boolean itemRightSrcGetValueJavaLangObjectNull = itemRightSrcGetValue != null;

                if ((dirtyFlags & 0x304000000L) != 0) {
                    if (itemRightSrcGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // GONE for a null id and VISIBLE for any id.
                if (!itemRightSrcGetValueJavaLangObjectNull) {
                    itemRightSrcVisibility = 0x8;
                }
                else {
                    itemRightSrcVisibility = 0x0;
                }
            }
            if (((dirtyFlags & 0x308000000L) != 0)) {
                LiveData<?> itemLeftTextColor = null;
                if (item != null) {
                    // read item.getLeftTextColor()
                    itemLeftTextColor = item.getLeftTextColor();
                }
                updateLiveDataRegistration(27, itemLeftTextColor);

                if (itemLeftTextColor != null) {
                    itemLeftTextColorGetValue = (ColorStateList) itemLeftTextColor.getValue();
                }
            }
            if (((dirtyFlags & 0x310000000L) != 0)) {
                LiveData<?> itemPaddingsOfRightImage = null;
                if (item != null) {
                    // read item.getPaddingsOfRightImage()
                    itemPaddingsOfRightImage = item.getPaddingsOfRightImage();
                }
                updateLiveDataRegistration(28, itemPaddingsOfRightImage);

                if (itemPaddingsOfRightImage != null) {
                    itemPaddingsOfRightImageGetValue = (Integer[]) itemPaddingsOfRightImage.getValue();
                }
            }
            if (((dirtyFlags & 0x320000000L) != 0)) {
                LiveData<?> itemPaddingsOfLeftImage = null;
                if (item != null) {
                    // read item.getPaddingsOfLeftImage()
                    itemPaddingsOfLeftImage = item.getPaddingsOfLeftImage();
                }
                updateLiveDataRegistration(29, itemPaddingsOfLeftImage);

                if (itemPaddingsOfLeftImage != null) {
                    itemPaddingsOfLeftImageGetValue = (Integer[]) itemPaddingsOfLeftImage.getValue();
                }
            }
            if (((dirtyFlags & 0x340000000L) != 0)) {
                LiveData<?> itemRightImageBackground = null;
                if (item != null) {
                    // read item.getRightImageBackground()
                    itemRightImageBackground = item.getRightImageBackground();
                }
                updateLiveDataRegistration(30, itemRightImageBackground);

                if (itemRightImageBackground != null) {
                    itemRightImageBackgroundGetValue = (Integer) itemRightImageBackground.getValue();
                }
            }
            if (((dirtyFlags & 0x380000000L) != 0)) {
                LiveData<?> itemRightTextColor = null;
                if (item != null) {
                    // read item.getRightTextColor()
                    itemRightTextColor = item.getRightTextColor();
                }
                updateLiveDataRegistration(31, itemRightTextColor);

                if (itemRightTextColor != null) {
                    itemRightTextColorGetValue = (ColorStateList) itemRightTextColor.getValue();
                }
            }
        }
        // Apply phase: each setter below tests the same mask as the read section that produced its
        // value, so it never writes a default left over from a skipped section.
        if ((dirtyFlags & 0x300000001L) != 0) {
            this.buttonFirst.setEnabled(itemLeftTextIsEnabledGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x300000008L) != 0) {
            BindingAdapters.setTypeface(this.buttonFirst, itemLeftTypefaceGetValue);
        }
        if ((dirtyFlags & 0x308000000L) != 0) {
            BindingAdapters.setTextColor(this.buttonFirst, itemLeftTextColorGetValue);
        }
        if ((dirtyFlags & 0x300000100L) != 0) {
            // COMPLEX_UNIT_PX takes the integer as raw pixels rather than sp, so the user's font
            // scale does not change it.
            this.buttonFirst.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, itemLeftTextSizeGetValueInt);
        }
        if ((dirtyFlags & 0x300040000L) != 0) {
            // Text and visibility share one mask, so buttonFirst is hidden in the same pass in
            // which its text becomes null.
            TextViewBindingAdapter.setText(this.buttonFirst, itemLeftTextGetValueJavaLangCharSequence);
            this.buttonFirst.setVisibility(itemLeftTextVisibility);
        }
        // Only bit 33 attaches listeners, so they are set by invalidateAll, including the
        // constructor's call, and never by item swaps or property changes.
        if ((dirtyFlags & 0x200000000L) != 0) {
            this.buttonFirst.setOnClickListener(callbackThree);
            this.buttonSecond.setOnClickListener(callbackFive);
            this.imageButtonFirst.setOnClickListener(callbackTwo);
            this.imageButtonSecond.setOnClickListener(callbackFour);
            this.root.setOnClickListener(callbackOne);
        }
        if ((dirtyFlags & 0x300080000L) != 0) {
            BindingAdapters.setPaddings(this.buttonFirst, itemPaddingsOfLeftButtonGetValue);
        }
        if ((dirtyFlags & 0x300010000L) != 0) {
            BindingAdapters.setMargins(this.buttonFirst, itemMarginsOfLeftButtonGetValue);
        }
        if ((dirtyFlags & 0x300000010L) != 0) {
            BindingAdapters.setBackgroundRes(this.buttonFirst, itemLeftButtonBackgroundGetValue);
        }
        if ((dirtyFlags & 0x300000020L) != 0) {
            this.buttonSecond.setEnabled(itemRightTextIsEnabledGetJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x300200000L) != 0) {
            BindingAdapters.setTypeface(this.buttonSecond, itemRightTypefaceGetValue);
        }
        if ((dirtyFlags & 0x380000000L) != 0) {
            BindingAdapters.setTextColor(this.buttonSecond, itemRightTextColorGetValue);
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            this.buttonSecond.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, itemRightTextSizeGetValueInt);
        }
        if ((dirtyFlags & 0x300002000L) != 0) {
            TextViewBindingAdapter.setText(this.buttonSecond, itemRightTextGetValueJavaLangCharSequence);
            this.buttonSecond.setVisibility(itemRightTextVisibility);
        }
        if ((dirtyFlags & 0x300000004L) != 0) {
            BindingAdapters.setPaddings(this.buttonSecond, itemPaddingsOfRightButtonGetValue);
        }
        if ((dirtyFlags & 0x300400000L) != 0) {
            BindingAdapters.setMargins(this.buttonSecond, itemMarginsOfRightButtonGetValue);
        }
        if ((dirtyFlags & 0x300000200L) != 0) {
            BindingAdapters.setBackgroundRes(this.buttonSecond, itemRightButtonBackgroundGetValue);
        }
        // Visibility is applied before the image id; with a null id the button is GONE and
        // setImageRes receives null.
        if ((dirtyFlags & 0x300000400L) != 0) {
            this.imageButtonFirst.setVisibility(itemLeftSrcVisibility);
            BindingAdapters.setImageRes(this.imageButtonFirst, itemLeftSrcGetValue);
        }
        if ((dirtyFlags & 0x300000800L) != 0) {
            BindingAdapters.setLayoutWidth(this.imageButtonFirst, itemLeftImageWidthGetValue);
        }
        if ((dirtyFlags & 0x320000000L) != 0) {
            BindingAdapters.setPaddings(this.imageButtonFirst, itemPaddingsOfLeftImageGetValue);
        }
        if ((dirtyFlags & 0x300100000L) != 0) {
            BindingAdapters.setBackgroundRes(this.imageButtonFirst, itemLeftImageBackgroundGetValue);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            BindingAdapters.setSelected(this.imageButtonFirst, itemLeftImageIsSelectedGet);
        }
        if ((dirtyFlags & 0x304000000L) != 0) {
            this.imageButtonSecond.setVisibility(itemRightSrcVisibility);
            BindingAdapters.setImageRes(this.imageButtonSecond, itemRightSrcGetValue);
        }
        if ((dirtyFlags & 0x301000000L) != 0) {
            BindingAdapters.setLayoutWidth(this.imageButtonSecond, itemRightImageWidthGetValue);
        }
        if ((dirtyFlags & 0x310000000L) != 0) {
            BindingAdapters.setPaddings(this.imageButtonSecond, itemPaddingsOfRightImageGetValue);
        }
        if ((dirtyFlags & 0x340000000L) != 0) {
            BindingAdapters.setBackgroundRes(this.imageButtonSecond, itemRightImageBackgroundGetValue);
        }
        if ((dirtyFlags & 0x300000002L) != 0) {
            BindingAdapters.setSelected(this.imageButtonSecond, itemRightImageIsSelectedGet);
        }
        if ((dirtyFlags & 0x300800000L) != 0) {
            // The root's height and background follow slots 23 and 17, and a new item or full
            // rebind reapplies both.
            BindingAdapters.setLayoutHeight(this.root, itemLayoutHeightGetValue);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            BindingAdapters.setBackgroundRes(this.root, itemBackgroundGetValue);
        }
        if ((dirtyFlags & 0x300000040L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleGetValueJavaLangCharSequence);
        }
        if ((dirtyFlags & 0x302000000L) != 0) {
            this.titleText.setTextColor(itemTitleColorGetValueInt);
        }
        if ((dirtyFlags & 0x300008000L) != 0) {
            // Title size is also raw pixels, and 0 when the value is null.
            this.titleText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, itemTextSizeOfTitleGetValueInt);
        }
        if ((dirtyFlags & 0x300000080L) != 0) {
            BindingAdapters.setTypeface(this.titleText, itemTitleTypefaceGetValue);
        }
    }

    /**
     * Returns true while any bit remains set, including right after construction, because
     * invalidateAll leaves bit 33 set until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is handled, and it goes through setViewModel so that registration and
     * dirty bits stay in step. Any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((TitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overwrites the mask instead of ORing into it. Pending property bits are dropped, which loses
     * nothing, since bit 33 reruns every section anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200000000 is bit 33 alone, the full-rebind bit.
            dirtyFlags = 0x200000000L;
        }
        requestRebind();
    }

    /**
     * Receives change notices from observed objects. localFieldId is the slot number given to
     * updateLiveDataRegistration (0 to 31) or updateRegistration (32), so each case must match the
     * slot used for that property in executeBindings. Unknown slots return false and mark nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast expects the model's getter for this slot to return a MutableLiveData
                // of the listed value type.
                return onChangeItemLeftTextIsEnabledGet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemRightImageIsSelectedGet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemPaddingsOfRightButtonGetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer[]>) object, fieldId);
            case 3 :
                return onChangeItemLeftTypeface((androidx.lifecycle.MutableLiveData<android.graphics.Typeface>) object, fieldId);
            case 4 :
                return onChangeItemLeftButtonBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeItemRightTextIsEnabledGet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeItemTitleTypeface((androidx.lifecycle.MutableLiveData<android.graphics.Typeface>) object, fieldId);
            case 8 :
                return onChangeItemLeftTextSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeItemRightButtonBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeItemLeftSrc((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeItemLeftImageWidth((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeItemRightTextSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeItemRightText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 14 :
                return onChangeItemLeftImageIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemTextSizeOfTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeItemMarginsOfLeftButton((androidx.lifecycle.MutableLiveData<java.lang.Integer[]>) object, fieldId);
            case 17 :
                return onChangeItemBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeItemLeftText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 19 :
                return onChangeItemPaddingsOfLeftButtonGetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer[]>) object, fieldId);
            case 20 :
                return onChangeItemLeftImageBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onChangeItemRightTypeface((androidx.lifecycle.MutableLiveData<android.graphics.Typeface>) object, fieldId);
            case 22 :
                return onChangeItemMarginsOfRightButtonGetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer[]>) object, fieldId);
            case 23 :
                return onChangeItemLayoutHeight((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeItemRightImageWidth((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 25 :
                return onChangeItemTitleColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeItemRightSrc((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeItemLeftTextColor((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
            case 28 :
                return onChangeItemPaddingsOfRightImageGetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer[]>) object, fieldId);
            case 29 :
                return onChangeItemPaddingsOfLeftImageGetValue((androidx.lifecycle.MutableLiveData<java.lang.Integer[]>) object, fieldId);
            case 30 :
                return onChangeItemRightImageBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 31 :
                return onChangeItemRightTextColor((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
            // Slot 32 is the model itself, registered in setViewModel.
            case 32 :
                return onChangeItem((TitleBarModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: for fieldId 0 it ORs its slot's bit into dirtyFlags
     * under the lock and returns true, which tells the base class a rebind is needed; any other
     * fieldId is ignored and returns false. This one sets 0x1, which reruns buttonFirst's enabled
     * state.
     */
    private boolean onChangeItemLeftTextIsEnabledGet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemLeftTextIsEnabledGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 reruns the selected state of imageButtonSecond.
     */
    private boolean onChangeItemRightImageIsSelectedGet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemRightImageIsSelectedGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 reruns the paddings of buttonSecond.
     */
    private boolean onChangeItemPaddingsOfRightButtonGetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer[]> ItemPaddingsOfRightButtonGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 reruns the typeface of buttonFirst.
     */
    private boolean onChangeItemLeftTypeface(androidx.lifecycle.MutableLiveData<android.graphics.Typeface> ItemLeftTypeface, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 reruns the background resource of buttonFirst.
     */
    private boolean onChangeItemLeftButtonBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemLeftButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 reruns the enabled state of buttonSecond.
     */
    private boolean onChangeItemRightTextIsEnabledGet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemRightTextIsEnabledGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 reruns the text of titleText.
     */
    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 reruns the typeface of titleText.
     */
    private boolean onChangeItemTitleTypeface(androidx.lifecycle.MutableLiveData<android.graphics.Typeface> ItemTitleTypeface, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 reruns the pixel text size of buttonFirst.
     */
    private boolean onChangeItemLeftTextSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemLeftTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 reruns the background resource of buttonSecond.
     */
    private boolean onChangeItemRightButtonBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRightButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 reruns both the visibility and the image of imageButtonFirst.
     */
    private boolean onChangeItemLeftSrc(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemLeftSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 reruns the layout width of imageButtonFirst.
     */
    private boolean onChangeItemLeftImageWidth(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemLeftImageWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 reruns the pixel text size of buttonSecond.
     */
    private boolean onChangeItemRightTextSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRightTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2000 reruns both the text and the visibility of buttonSecond.
     */
    private boolean onChangeItemRightText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4000 reruns the selected state of imageButtonFirst.
     */
    private boolean onChangeItemLeftImageIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemLeftImageIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8000 reruns the pixel text size of titleText.
     */
    private boolean onChangeItemTextSizeOfTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemTextSizeOfTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10000 reruns the margins of buttonFirst.
     */
    private boolean onChangeItemMarginsOfLeftButton(androidx.lifecycle.MutableLiveData<java.lang.Integer[]> ItemMarginsOfLeftButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20000 reruns the background resource of the root layout.
     */
    private boolean onChangeItemBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40000 reruns both the text and the visibility of buttonFirst.
     */
    private boolean onChangeItemLeftText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80000 reruns the paddings of buttonFirst.
     */
    private boolean onChangeItemPaddingsOfLeftButtonGetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer[]> ItemPaddingsOfLeftButtonGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100000 reruns the background resource of imageButtonFirst.
     */
    private boolean onChangeItemLeftImageBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemLeftImageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200000 reruns the typeface of buttonSecond.
     */
    private boolean onChangeItemRightTypeface(androidx.lifecycle.MutableLiveData<android.graphics.Typeface> ItemRightTypeface, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400000 reruns the margins of buttonSecond.
     */
    private boolean onChangeItemMarginsOfRightButtonGetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer[]> ItemMarginsOfRightButtonGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800000 reruns the layout height of the root layout.
     */
    private boolean onChangeItemLayoutHeight(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemLayoutHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000000 reruns the layout width of imageButtonSecond.
     */
    private boolean onChangeItemRightImageWidth(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRightImageWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2000000 reruns the text colour of titleText.
     */
    private boolean onChangeItemTitleColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4000000 reruns both the visibility and the image of imageButtonSecond.
     */
    private boolean onChangeItemRightSrc(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRightSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8000000 reruns the text colour of buttonFirst.
     */
    private boolean onChangeItemLeftTextColor(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> ItemLeftTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10000000 reruns the paddings of imageButtonSecond.
     */
    private boolean onChangeItemPaddingsOfRightImageGetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer[]> ItemPaddingsOfRightImageGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20000000 reruns the paddings of imageButtonFirst.
     */
    private boolean onChangeItemPaddingsOfLeftImageGetValue(androidx.lifecycle.MutableLiveData<java.lang.Integer[]> ItemPaddingsOfLeftImageGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40000000 reruns the background resource of imageButtonSecond.
     */
    private boolean onChangeItemRightImageBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemRightImageBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80000000 reruns the text colour of buttonSecond, the last of the 32 property bits.
     */
    private boolean onChangeItemRightTextColor(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> ItemRightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100000000 is the same bit setViewModel sets, so a change reported by the model itself
     * rereads all 32 LiveData and refreshes their observers, but does not reattach the click
     * listeners.
     */
    private boolean onChangeItem(TitleBarModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
}
