/*
 * Binds the forgot-password screen's views to a view model's LiveData values and copies edits in
 * the mobile field back into that view model. setVariable and onFieldChange record what changed as
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, re-reads and
 * re-observes only the LiveData whose bits are set, and writes text, visibility and enabled state
 * to the views. The included header binding is invalidated, checked for pending work, given the
 * lifecycle owner and flushed together with this binding. The submit button gets a
 * PositionClickListener built around this binding, and its onItemClick passes the clicked view's
 * id to the view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityForgetPassword;
import com.welvefen.ddstudy.view.CleanableEditText;

public class ForgetPasswordBinding2 extends ForgetPasswordBinding implements PositionClickListener.ClickHandler {

    /**
     * Describes a bindings array of seven slots: the root in slot 0 includes
     * header_common_databinding in slot 5, and sViewsWithIds puts textView1 in slot 6. The casts
     * in the private constructor depend on these slot numbers.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{5},
                new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView1, 6);
    }

    public final RelativeLayout mboundView0;
    public final TextView mboundView2;
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 header, 0x2 serverUnavailable, 0x4 mobileInput, 0x8 tokenValid, 0x10 errorTip,
     * 0x20 view model set, 0x40 full rebind. The -1 start value is replaced when the constructor
     * ends with invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ForgetPasswordBinding2(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // mapBindings walks the inflated tree and fills the seven-entry array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5, (CleanableEditText) bindings[1], (HeaderBarBinding) bindings[5],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // Once mapBindings has found the bound views, their layout tags are cleared.
        this.mobileEdit.setTag((Object) null);
        // Links the included header binding to this one as a child.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.tipView.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // This single listener is attached to the submit button only on a full rebind (bit 0x40).
        this.mCallback2 = new PositionClickListener(this, 1);
        // Runs last because it calls toolbar.invalidateAll, which needs toolbar already assigned
        // by the super constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 alone makes every mask in executeBindings match,
            // because each mask contains it.
            this.mDirtyFlags = 0x40L;
        }
        // The header tracks its own flags, so it is invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because executeBindings flushes the header on
        // every pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header uses the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Ids 1 to 4 match the ids passed to updateLiveDataRegistration in executeBindings, and id
        // 0 is treated as the header. Each handler sets one bit and returns true, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeViewModelServerUnavailable((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelMobileInput((MutableLiveData<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelTokenValid((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelErrorTip((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other property id returns false and leaves the flags
        // unchanged.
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

    private boolean onChangeViewModelServerUnavailable(MutableLiveData<Boolean> ViewModelServerUnavailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMobileInput(MutableLiveData<CharSequence> ViewModelMobileInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTokenValid(MutableLiveData<Boolean> ViewModelTokenValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelErrorTip(MutableLiveData<CharSequence> ViewModelErrorTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing in one locked step means a change arriving during the rest of
            // this method sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityForgetPassword.ForgetPasswordViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelServerUnavailable = null;
        int viewModelTokenValid1 = 0;
        CharSequence viewModelMobileInputGet = null;
        boolean viewModelTokenValid = false;
        MutableLiveData<CharSequence> viewModelMobileInput = null;
        MutableLiveData<CharSequence> viewModelErrorTip = null;
        CharSequence viewModelErrorTipGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelServerUnavailable = false;

        // 0x7e is every bit except the header's 0x1. A header-only change therefore skips the view
        // model and only flushes the header at the end.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is full rebind (0x40), new view model (0x20) or serverUnavailable changed
            // (0x2).
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelServerUnavailable = viewModel.getServerUnavailable();
                }
                // Re-registered on each matching pass so field 1 observes the current view model's
                // LiveData. With no view model, null is passed.
                updateLiveDataRegistration(1, viewModelServerUnavailable);


                // A null LiveData or null value unboxes to false. For example, serverUnavailable
                // true gives VISIBLE for the tip view, while false or unset gives GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelServerUnavailable = ViewDataBinding.safeUnbox(viewModelServerUnavailable != null ? viewModelServerUnavailable.getValue() : null);
                // The 0x100 and 0x80 bits record the chosen branch in the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelServerUnavailable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // viewModelTokenValid1 holds the tip view's visibility. It is only applied below
                // under the same 0x62 mask.
                viewModelTokenValid1 = ((dirtyFlags & 0x62L) != 0) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelServerUnavailable ? View.VISIBLE
                        : View.GONE) : 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    viewModelMobileInput = viewModel.getMobileInput();
                }
                updateLiveDataRegistration(2, viewModelMobileInput);


                if (viewModelMobileInput != null) {
                    viewModelMobileInputGet = viewModelMobileInput.getValue();
                }
            }
            // 0x68 is full rebind, new view model or tokenValid changed. The tokenValid LiveData
            // is held in the viewModelServerUnavailable local and registered as field 3.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    viewModelServerUnavailable = viewModel.getTokenValid();
                }
                updateLiveDataRegistration(3, viewModelServerUnavailable);


                // An unset tokenValid unboxes to false, which leaves the submit button disabled.
                viewModelTokenValid = ViewDataBinding.safeUnbox(viewModelServerUnavailable != null ? viewModelServerUnavailable.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    viewModelErrorTip = viewModel.getErrorTip();
                }
                updateLiveDataRegistration(4, viewModelErrorTip);


                if (viewModelErrorTip != null) {
                    viewModelErrorTipGet = viewModelErrorTip.getValue();
                }
            }
        }
        // Writes mobileInput's current value into the edit field. A null value from a missing view
        // model or LiveData is passed through to the adapter.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mobileEdit, viewModelMobileInputGet);
        }
        // Only a full rebind attaches the text watcher and the click listener, so data changes do
        // not attach them again.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, textWatcher);
            this.submitButton.setOnClickListener(mCallback2);
        }
        // 0x70 is full rebind, new view model or errorTip changed; the tip text goes into
        // mboundView2.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.tipView.setVisibility(viewModelTokenValid1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.submitButton.setEnabled(viewModelTokenValid);
        }
        // The header is flushed on every pass, after this layout's own views.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // The cast is unchecked until run time, so a value of another type throws
            // ClassCastException here. Other ids return false.
            this.viewModel = (ActivityForgetPassword.ForgetPasswordViewModel) variable;
            synchronized (this) {
                // 0x20 is part of every view model mask, so the next pass re-reads all four
                // LiveData from the new view model.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // The view model is read when the click happens, so the one set most recently is used. The
        // position argument is ignored, and only the view's id is passed on.
        ActivityForgetPassword.ForgetPasswordViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // viewModel != null
            if(view!=null) {
            view.getId();
            viewModel.onClick(view.getId());
            }
        }
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called when the edit field's text changes. The text is stored in mobileInput, and
            // nothing happens if the view model or its mobileInput is null.
            String JavalangStringmobileEditandroidtextgetTextString = TextViewBindingAdapter.getTextString(mobileEdit);
            // viewModel != null
            boolean viewModelNotNull = viewModel != null;
            // viewModel.mobileInput != null
            boolean viewModelmobileInputNotNull = false;
            MutableLiveData<CharSequence> androidtextViewModelmobileInput = null;

            if (viewModelNotNull) {


                androidtextViewModelmobileInput = viewModel.getMobileInput();

                viewModelmobileInputNotNull = androidtextViewModelmobileInput != null;
                if (viewModelmobileInputNotNull) {
                    androidtextViewModelmobileInput.setValue(((java.lang.CharSequence) (JavalangStringmobileEditandroidtextgetTextString)));
                }
            }
        }
    };
}
