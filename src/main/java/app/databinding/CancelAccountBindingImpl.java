/*
 * Concrete data binding for an account-cancellation layout that maps five views, including an
 * included header, and keeps a title and a content text view in step with two LiveData fields of
 * the view model. Change callbacks and setVariable only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock, re-registers the
 * LiveData observers, writes the texts and then runs the header's pass. Cancel button clicks reach
 * the model's onClick with the view id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCancelAccount.CancelAccountViewModel;

/**
 * Concrete binding for the cancel-viewModel screen. Dirty bits: 0x1 title, 0x2 header, 0x4 content,
 * 0x8 view model, 0x10 full rebind.
 */
public class CancelAccountBindingImpl extends CancelAccountBinding implements PositionClickListener.ClickHandler {
    /**
     * Root index 0 includes the header layout, which fills slot 4 of the five-slot array that
     * mapBindings returns.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] {"header_common_databinding"}, new int[] {4}, new int[] {R.layout.header_common_databinding});
    }

    /**
     * Guarded by this object's lock; -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    /**
     * Created once in the constructor with id 1, and attached to the cancel button only on a full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public CancelAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, null));
    }
    private CancelAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (HeaderBarBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.headerBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.cancelButton.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        // Must run after the view and listener fields are assigned, because it schedules the first
        // executeBindings, which uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits are replaced by the full-rebind
                // bit, and every mask in executeBindings includes that bit.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any bit set, or otherwise when the header binding
     * does.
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
     * Stores the model for variable id 2, sets bit 0x8 and requests a rebind; any other id changes
     * nothing and returns false. A null model is allowed and blanks both texts on the next pass,
     * since every read checks for null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            this.viewModel = (CancelAccountViewModel) variable;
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
        // The header gets the same lifecycle owner, so its LiveData observers follow this
        // binding's lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title LiveData and 2 the content LiveData, the ids passed to
     * updateLiveDataRegistration; 1 is the header binding. Each handler sets its bit only when
     * fieldId is 0 and returns whether it did; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 2 :
                return onChangeAccountContent((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> AccountTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountContent(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> AccountContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are copied and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass and is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> accountTitle = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> accountContent = null;
        java.lang.CharSequence accountContentGetValue = null;
        java.lang.CharSequence accountTitleGetValue = null;
        CancelAccountViewModel accountVar = viewModel;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, so a header-only change (0x2) skips every model read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a title change leaves dirtyFlags at 0x1, and 0x1 & 0x19 is non-zero, so the
            // title is re-read while the content branch (0x1 & 0x1c = 0) is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (accountVar != null) {
                        // read viewModel.title
                        accountTitle = accountVar.title;
                    }
                    // Re-registering moves the observer onto the model's current title LiveData,
                    // or drops it when the model or field is null.
                    updateLiveDataRegistration(0, accountTitle);


                    if (accountTitle != null) {
                        // read viewModel.title.getValue()
                        accountTitleGetValue = accountTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (accountVar != null) {
                        // read viewModel.content
                        accountContent = accountVar.content;
                    }
                    updateLiveDataRegistration(2, accountContent);


                    if (accountContent != null) {
                        // read viewModel.content.getValue()
                        accountContentGetValue = accountContent.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes use the same masks as the reads, so a text view is never set from a value
            // that was not read in this pass.
            TextViewBindingAdapter.setText(this.mboundView2, accountTitleGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The constructor's invalidateAll guarantees one full rebind, so the listener is
            // attached at least once.
            this.cancelButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.contentText, accountContentGetValue);
        }
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // viewModel
        CancelAccountViewModel accountVar = viewModel;
        // viewModel != null
        boolean accountJavaLangObjectNull = false;
        // view.getId()
        int viewGetId = 0;
        // viewModel
        accountJavaLangObjectNull = (accountVar) != (null);
        // viewModel != null
        if (accountJavaLangObjectNull && v != null) {


            // view.getId()
            viewGetId = v.getId();


            // viewModel.onClick(view.getId())
            accountVar.onClick(viewGetId);
        }
    }
}
