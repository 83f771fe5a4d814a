/*
 * Drives a loading progress bar from the view model. The showDialog value sets its visibility, and
 * the value of getLoadingArgs is passed to BindingAdapters.setMargins. Bits in mDirtyFlags: 0x1
 * showDialog, 0x2 loading args, 0x4 a new view model, and 0x8 a full invalidate. executeBindings
 * re-reads each source only when its own bit, 0x4 or 0x8 is set, then writes the matching
 * property.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.R;

public class ProgressBarBinding extends ProgressBinding {

    // goes from dirty to clean
    public long mDirtyFlags = -1L;
    public final LinearLayout progressContainer;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        // No included layouts or id-only views: slot 0 is progressContainer and slot 1 the
        // progress bar, both found through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes showDialog and slot 1 the loading args.
        super(bindingComponent, root, 2, (ProgressBar) bindings[1]);
        this.progressContainer = (LinearLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both 0xd and 0xe, so the first pass sets both the visibility and
            // the margins.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 2 is the view model variable; other ids return false.
        if (2 == variableId) {
            this.viewModel = (BaseActivity.LoadingDialogViewModel) variable;
            synchronized (this) {
                // 0x4 is in both masks, so a new view model re-registers both slots.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowDialog((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelLoadingArgs((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts; it marks 0x1, which reaches the 0xd visibility block only.
     */
    private boolean onChangeViewModelShowDialog(MutableLiveData ViewModelShowDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, which reaches only the 0xe margins block.
     */
    private boolean onChangeViewModelLoadingArgs(MutableLiveData ViewModelLoadingArgs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copied and cleared under the lock so that changes made during the pass set new bits.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowDialogViewGoneViewVisibleInvisible = 0;
        boolean viewModelShowDialog = false;
        Integer[] viewModelLoadingArgs = null;
        LiveData viewModelShowDialog_1 = null;
        BaseActivity.LoadingDialogViewModel viewModel = this.viewModel;
        LiveData viewModelLoadingArgs_1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers showDialog, a new view model or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                 if(viewModel != null) {
                     // read viewModel.showDialog
                     viewModelShowDialog_1 = viewModel.showDialog;
                 }
                 // Slot 0 must match case 0 in onFieldChange; with no view model the slot observes
                 // nothing.
                 updateLiveDataRegistration(0, viewModelShowDialog_1);
                 // read ViewDataBinding.safeUnbox(viewModel.showDialog.getValue())
                 viewModelShowDialog = ViewDataBinding.safeUnbox(viewModelShowDialog_1 != null ? (Boolean) viewModelShowDialog_1.getValue() : null);

                // A null value unboxes to false and gives INVISIBLE, not GONE, so the bar stays
                // hidden but keeps its layout space.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowDialog) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read ViewDataBinding.safeUnbox(viewModel.showDialog.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelShowDialogViewGoneViewVisibleInvisible = ((viewModelShowDialog) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xe covers the loading args, a new view model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                 // read viewModel.getLoadingArgs()
                 viewModelLoadingArgs_1 = viewModel != null ? viewModel.getLoadingArgs() : null;
                 // Slot 1 pairs with onChangeViewModelLoadingArgs; the Integer[] value is read
                 // unchanged and may be null.
                 updateLiveDataRegistration(1, viewModelLoadingArgs_1);
                 // read viewModel.getLoadingArgs().getValue()
                 viewModelLoadingArgs = (viewModelLoadingArgs_1 != null ? (Integer[]) viewModelLoadingArgs_1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The array, possibly null, goes straight to BindingAdapters.setMargins, which decides
            // how to apply it.
            BindingAdapters.setMargins(this.progressBar, viewModelLoadingArgs);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility is written only when one of the showDialog, view model or invalidate bits
            // changed.
            this.progressBar.setVisibility(viewModelShowDialogViewGoneViewVisibleInvisible);
        }

    }
}
