/*
 * Binds one list item of the business-marks screen: a frame whose width comes from the item's
 * LiveData and whose click opens the tag edit dialog. The item itself is observed as local field 0
 * and its width LiveData as field 1. A change to either sets a dirty bit, and executeBindings
 * reads that bit to reapply the width. A click goes to the parent tag group's view model, records
 * the group as the one being edited, and raises the dialog's show flag.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;

import app.ui.click.PositionClickListener;

public class ItemBusinessMarksBindingImpl extends BusinessMarksBinding4 implements PositionClickListener.ClickHandler {
    public final View.OnClickListener mCallback56;
    /**
     * Dirty bits: 1 item replaced or changed, 2 width LiveData changed, 4 full refresh with the
     * click listener.
     */
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    public ItemBusinessMarksBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemBusinessMarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the item and its width LiveData.
        super(bindingComponent, root, 2);
        mDirtyFlags = -1L;
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback56 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (2 == variableId) {
            ActivityBusinessMarks.AddTagItem item = (ActivityBusinessMarks.AddTagItem) variable;
            // Observes the item itself, so a whole-object change from it sets bit 1 through
            // onChangeViewModel; a null item drops the old registration.
            updateRegistration(0, item);
            viewModel = item;
            synchronized (this) {
                // Bit 1 is in mask 7, so the width is re-read on the next pass.
                mDirtyFlags |= 1L;
            }

            notifyPropertyChanged(2);
            requestRebind();
            handled = true;
        }

        return handled;
    }

    @Override
    public final void onItemClick(int sourceId, View clickView) {
        ActivityBusinessMarks.AddTagItem viewModel = this.viewModel;
        if (viewModel != null && clickView != null) {
            clickView.getId();
            clickView.getId();
            // Marks the clicked tag as selected and asks the owner to show it
            ActivityBusinessMarks.TagGroupItem tagsItem = viewModel.getParentTagGroup();
            // Reads the tag group and its view model without null checks, so the item must carry
            // both before it is clicked.
            ActivityBusinessMarks.BusinessMarksViewModel tagsViewModel = tagsItem.getViewModel();
            // The editing tag is set before the show flag, so anything reacting to the flag can
            // already read which group is being edited.
            tagsViewModel.getTagDialogModel().setEditingTag(tagsItem);
            tagsViewModel.getShowEditDialog().setValue(Boolean.TRUE);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer width = null;
        ActivityBusinessMarks.AddTagItem viewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4. Example: if only the width LiveData changed, this gives
        // 2, so the width is re-read and applied; with no item, width stays null and null is
        // passed on.
        long widthDirty = dirtyFlags & 7L;
        if (widthDirty != 0L) {
            LiveData itemWidth;
            if (viewModel != null) {
                itemWidth = viewModel.getItemWidth();
            } else {
                itemWidth = null;
            }

            // Field 1 follows the width LiveData of the current item and replaces the observer on
            // the previous item's LiveData.
            updateLiveDataRegistration(1, itemWidth);
            if (itemWidth != null) {
                width = (Integer) itemWidth.getValue();
            }
        }

        if (widthDirty != 0L) {
            BindingAdapters.setLayoutWidth(this.mboundView0, width);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on a full refresh, since the callback is created once.
            this.mboundView0.setOnClickListener(this.mCallback56);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ActivityBusinessMarks.AddTagItem) object, fieldId);
            case 1:
                return onChangeViewModelItemWidth((MutableLiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActivityBusinessMarks.AddTagItem viewModel, int fieldId) {
        boolean changed = false;
        // Field id 0 is the whole-object change; other field ids are reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChangeViewModelItemWidth(MutableLiveData<?> itemWidth, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }
}
