/*
 * Binds a layout with a RelativeLayout root and one TextView, label, whose text follows a
 * CharSequence LiveData from a view model set as variable 2. setVariable and the LiveData observer
 * set dirty bits. executeBindings takes and clears them, re-registers the LiveData under local
 * field id 0 and copies its value into label.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.welvefen.ddstudy.R;

public class TextHolderWithDialogBinding extends TextHolderBinding {

    // dirty flags, -1 until the first invalidateAll()
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;

    public TextHolderWithDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the label. There are no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private TextHolderWithDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for
                // invalidateAll.
                mDirtyFlags = 0x4L;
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
        // variable id 2 holds the view model
        if (2 == variableId) {
            // A value of another type throws ClassCastException. Setting 0x2 makes the next pass
            // call getText() again on the new object.
            this.mViewModel = (app.ui.dialog.ActivationDialog2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only id registered, by the updateLiveDataRegistration call in
                // executeBindings. Any other id returns false.
                return onChangeViewModelTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.CharSequence viewModelTitleLiveDataGet = null;
        app.ui.dialog.ActivationDialog2 viewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTitleLiveData = null;
    
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;
        // 0x7 covers all three bits, so any change re-reads the LiveData. With a null view model,
        // null is registered under id 0, which drops the old observer, and label gets null text.
        if ((dirtyFlags & 0x7L) != 0) {
                if(viewModel != null) {
                    // read viewModel.titleLiveData
                    viewModelTitleLiveData = viewModel.getText();
                }
                updateLiveDataRegistration(0, viewModelTitleLiveData);


                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleLiveDataGet = viewModelTitleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelTitleLiveDataGet);
        }
    }
}
