/*
 * Concrete two-way binding for the introduction editor. The input's hint and text follow two
 * LiveData fields of the view model, and user edits are written back into the text LiveData.
 * Callbacks and setVariable only set bits in mDirtyFlags (0x1 hint, 0x2 text, 0x4 header, 0x8
 * model, 0x10 full rebind). executeBindings clears those bits under the lock, re-registers
 * observers, updates the input and then runs the header's pass. The watcher that carries edits
 * back is attached on a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityEditIntroduction.EditIntroductionViewModel;

public class EditIntroductionBindingImpl extends EditIntroductionBinding  {

    /**
     * Root index 0 includes the header layout into slot 2 of the three-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"header_common_databinding"}
            , new int[] {2}
            , new int[] {R.layout.header_common_databinding});
    }
    /**
     * Guarded by this object's lock; -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    public InverseBindingListener viewModelTextAndroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path: pushes the current input text back into viewModel.getText().
        @Override
        public void onChange() {
            // Inverse of viewModel.getText().getValue()
            //         is viewModel.getText().setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(introductionInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getText() != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel
            EditIntroductionViewModel viewModel = EditIntroductionBindingImpl.this.viewModel;
            // viewModel.getText()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelText = null;

            // An edit typed while no model or no text LiveData is set is dropped, not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.getText();

                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    // TextViewBindingAdapter.setText skips identical text, so the observer round
                    // trip this value triggers does not rewrite the input or loop.
                    viewModelText.setValue(((java.lang.CharSequence) (callbackArg0)));
                }
            }
        }
    };

    public EditIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private EditIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (HeaderBarBinding) bindings[2]
            );
        this.introductionInput.setTag(null);
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit, which every mask in
                // executeBindings contains.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when any local bit is set, or otherwise when the header still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 2. It stores the model, sets bit 0x8 and requests a rebind; 0x8 is
     * in both 0x19 and 0x1a, so both hint and text are re-read from the new model. Any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.viewModel = (EditIntroductionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the hint LiveData and 1 the text LiveData, the slots passed to
     * updateLiveDataRegistration; 2 is the header binding. A handler sets its bit only for fieldId
     * 0, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so changes that arrive mid-pass are kept for the
     * next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelHint = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelText = null;
        java.lang.CharSequence viewModelHintGetValue = null;
        EditIntroductionViewModel viewModel = this.viewModel;
        java.lang.CharSequence viewModelTextGetValue = null;

        // 0x1b is 0x10 | 0x8 | 0x2 | 0x1; a header-only change (0x4) reads nothing from the model.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a text change alone gives 0x2 & 0x19 = 0, so the hint stays as it is while
            // the text branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHint()
                        viewModelHint = viewModel.getHint();
                    }
                    // Re-registering moves the observer onto the current hint LiveData, or drops
                    // it when the model or hint is null; in that case the hint is cleared below.
                    updateLiveDataRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.getHint().getValue()
                        viewModelHintGetValue = viewModelHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getText()
                        viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(1, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.getText().getValue()
                        viewModelTextGetValue = viewModelText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            this.introductionInput.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.introductionInput, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind. It does not need refreshing when the model changes,
            // because the watcher reads the current model each time it fires.
            TextViewBindingAdapter.setTextWatcher(this.introductionInput, null, null, null, viewModelTextAndroidTextAttrChanged);
        }
        executeBindingsOn(headerBinding);
    }
}
