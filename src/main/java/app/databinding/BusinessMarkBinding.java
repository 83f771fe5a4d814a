/*
 * Keeps one tag row in step with an ActivityBusinessMarks.TagItem. Five LiveData sources on the
 * item drive what the row shows: isEditable, getTextWidth, getText, isSelected and getTextHeight.
 * They set the select icon, the view in binding slot 3, and the size, selected state and text of
 * tagText. Each source owns one dirty bit, and onFieldChange and setVariable set bits under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose masks they hit. Taps on the select icon and on the tag container both come
 * back through onItemClick and end in the item's onClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

/**
 * The binding is its own click handler, so each PositionClickListener calls back into onItemClick
 * with the source id it was built with.
 */
public class BusinessMarkBinding extends BusinessMarkItemBinding implements PositionClickListener.ClickHandler {

    // one bit per observed field, 0x40 requests a full rebind
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final View mboundView3;
    public final View.OnClickListener checkClickListener;
    public final View.OnClickListener rowClickListener;

    public BusinessMarkBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns five views, indexed by the binding slots 0
        // to 4 that the layout assigns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private BusinessMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed slots (0 to 5) that onFieldChange can receive. Array
        // slots 4, 1 and 2 become selectIcon, tagContainer and tagText in the base class.
        super(bindingComponent, root, 6, (ImageView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[2]);
        // Once a view has been located, its layout tag is no longer needed here and is cleared.
        this.selectIcon.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (View) bindings[3];
        mboundView3.setTag(null);
        this.tagContainer.setTag(null);
        this.tagText.setTag(null);
        // Tagging the root with the binding lets the binding be looked up again from its view.
        root.setTag(R.id.dataBinding, this);
        checkClickListener = new PositionClickListener(this, 1);
        rowClickListener = new PositionClickListener(this, 2);
        // Setting the full-rebind bit makes the first executeBindings read every source and attach
        // both click listeners, which are attached on no other bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, which is all bits, so this reports pending work even before
            // the constructor's invalidateAll narrows them to 0x40.
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed, because 0x40 is part of every mask in
            // executeBindings and so alone makes every block run.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the slot given to updateRegistration or updateLiveDataRegistration, and slot n
        // sets bit 1 << n. For example, slot 2 (getText) sets 0x4 and slot 4 (the item) sets 0x10.
        // Returning true tells the framework that a rebind is needed.
        switch (index) {
            case 5:
                return onChangeTextHeight((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModel((ActivityBusinessMarks.TagItem) object, fieldId);
            case 3:
                return onChangeSelected((MutableLiveData) object, fieldId);
            case 2:
                return onChangeText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTextWidth((MutableLiveData) object, fieldId);
            case 0:
                return onChangeSelectable((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTextHeight(MutableLiveData liveData, int fieldId) {
        // Only field id 0, a change of the whole observed object, marks the row dirty. Any other
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ActivityBusinessMarks.TagItem mViewModel, int fieldId) {
        // The item's bit 0x10 is in every read mask (0x51, 0x52, 0x54, 0x58, 0x70), so a change of
        // the item re-reads all five LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextWidth(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectable(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            ActivityBusinessMarks.TagItem mViewModel = (ActivityBusinessMarks.TagItem) variable;
            // Slot 4 routes the item's own change notices to onChangeViewModel, replacing whatever
            // was observed in that slot before.
            updateRegistration(4, mViewModel);
            this.mViewModel = mViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            // The bit is set before requestRebind so that the scheduled pass sees it.
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and cleared in one locked step. A change that arrives while the views
            // are being written therefore sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityBusinessMarks.TagItem mViewModel = BusinessMarkBinding.this.mViewModel;
        int selectIconVisibility = 0;
        int mboundView3Visibility = 0;
        Integer textWidth = null;
        Boolean isSelected = null;
        CharSequence text = null;
        Integer textHeight = null;

        // 0x7f covers bits 0 to 6. If none of them is set there is nothing to read, and every view
        // write below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                LiveData isSelectableData = null;
                // With no item, the LiveData stays null. updateLiveDataRegistration then stops
                // observing slot 0, and safeUnbox turns the missing value into false.
                if (mViewModel != null) {
                    isSelectableData = mViewModel.isEditable();
                }
                updateLiveDataRegistration(0, isSelectableData);

                boolean selectable = ViewDataBinding.safeUnbox(isSelectableData != null ? (Boolean) isSelectableData.getValue() : null);

                if ((dirtyFlags & 0x51L) != 0) {
                    if (selectable) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (!selectable) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // The two views trade places. A true isEditable gives selectIcon VISIBLE and
                // mboundView3 GONE, while false or null gives the reverse, so exactly one of them
                // shows.
                selectIconVisibility = selectable ? View.VISIBLE : View.GONE;
                mboundView3Visibility = !selectable ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData textWidthData = null;
                if (mViewModel != null) {
                    textWidthData = mViewModel.getTextWidth();
                }
                updateLiveDataRegistration(1, textWidthData);

                if (textWidthData != null) {
                    // A null source or value leaves textWidth null, and that null is still handed
                    // to setLayoutWidth below.
                    textWidth = (Integer) textWidthData.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData textData = null;
                if (mViewModel != null) {
                    textData = mViewModel.getText();
                }
                updateLiveDataRegistration(2, textData);

                if (textData != null) {
                    text = (CharSequence) textData.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData isSelectedData = null;
                if (mViewModel != null) {
                    isSelectedData = mViewModel.isSelected();
                }
                updateLiveDataRegistration(3, isSelectedData);

                if (isSelectedData != null) {
                    isSelected = (Boolean) isSelectedData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData textHeightData = null;
                if (mViewModel != null) {
                    textHeightData = mViewModel.getTextHeight();
                }
                updateLiveDataRegistration(5, textHeightData);

                if (textHeightData != null) {
                    textHeight = (Integer) textHeightData.getValue();
                }
            }
        }
        // Each write uses the same mask as the block that computed its value. Example: only
        // getText changes, so the flags are 0x4. 0x4 & 0x54 is nonzero, so tagText gets new text,
        // while every other mask gives zero and those views are left alone.
        if ((dirtyFlags & 0x51L) != 0) {
            this.selectIcon.setVisibility(selectIconVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        // Listeners are attached only on a full rebind: the select icon gets source id 2 and the
        // container gets source id 1.
        if ((dirtyFlags & 0x40L) != 0) {
            this.selectIcon.setOnClickListener(rowClickListener);
            this.tagContainer.setOnClickListener(checkClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdapters.setLayoutWidth(this.tagText, textWidth);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setLayoutHeight(this.tagText, textHeight);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            BindingAdapters.setSelected(this.tagText, isSelected);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, text);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both ids lead to the same call, the item's onClick with a WeakViewHolder around the
        // tapped view. Nothing happens while no item is set.
        switch (sourceId) {
            case 1: {
                ActivityBusinessMarks.TagItem mViewModel = BusinessMarkBinding.this.mViewModel;
                boolean hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    new WeakReference<>(view);
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 2: {
                ActivityBusinessMarks.TagItem mViewModel = BusinessMarkBinding.this.mViewModel;
                boolean hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    new WeakReference<>(view);
                    mViewModel.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }
}
