/*
 * Binds an account-editing screen to a ModifyAccountViewModel in mItem. Four LiveData values
 * supply the input field's hint and text, countText's text and saveText's text. A text watcher
 * copies what the user types back into the account LiveData. There is no click handling. Observer
 * callbacks and setVariable only set bits in mDirtyFlags. executeBindings clears them under the
 * lock, rereads the LiveData whose masks match, re-registers their observers and writes the
 * matching views before flushing the included toolbar.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityModifyAccount;

public class ModifyAccountBinding2 extends ModifyAccountBinding {


    /**
     * The toolbar sits inside the view at index 0 and fills slot 4 of 5. Every other view has an
     * expression, so mapBindings is given no id map.
     */
    public static  final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"header_common_databinding"},
                new int[]{4},
                new int[]{R.layout.header_common_databinding});
    }


    public final RelativeLayout rootLayout;
    /**
     * Copies the typed text into mItem.getAccount(). Nothing happens when mItem or account is null.
     */
    public InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each change to inputField's text. The text is read as a String and stored as
        // the account value, but only when both mItem and account exist.
        @Override
        public void onChange() {
            // Inverse of mItem.getAccount().getValue()
            String inputFieldAndroidTextAttrGetValue = TextViewBindingAdapter.getTextString(inputField);
            // mItem != null
            boolean itemJavaLangObjectNull = (mItem) != (null);
            // mItem.getAccount() != null
            boolean itemAccountJavaLangObjectNull = false;
            // mItem.getAccount()
            MutableLiveData<CharSequence> itemAccount = null;
            if (itemJavaLangObjectNull) {
                itemAccount = mItem.getAccount();
                itemAccountJavaLangObjectNull = (itemAccount) != (null);
            }
            if (itemAccountJavaLangObjectNull) {
                // If account is observed, this write sets 0x8 and the next pass writes the same
                // text back. setText skips equal text, so there is no loop.
                itemAccount.setValue((CharSequence) inputFieldAndroidTextAttrGetValue);
            }
        }
    }
                    ;
    /**
     * Slot 3. It shows the accountTip value.
     */
    public final TextView countText;
    /**
     * Bits: 0x1 accountHint, 0x2 header, 0x4 accountTip, 0x8 account, 0x10 accountLabel, 0x20
     * mItem, 0x40 full rebind.
     */
    public long mDirtyFlags = -1L;

    public ModifyAccountBinding2(DataBindingComponent bindingComponent, View view) {
        // The 5 slots are 0 root, 1 saveText, 2 inputField, 3 countText and 4 toolbar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, null));
    }

    private ModifyAccountBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 5 observer slots: 0 hint, 1 toolbar, 2 tip, 3 account and 4 label, matching
        // onFieldChange.
        super(bindingComponent, view, 5,
                (EditText) bindings[2],
                (HeaderBarBinding) bindings[4],
                (TextView) bindings[1]
        );
        inputField.setTag(null);
        ViewDataBinding _binding = this.toolbar;
        if (_binding != null) {
            setContainedBinding(_binding);
        }
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag(null);
        countText = (TextView)bindings[3];
        countText.setTag(null);
        saveText.setTag(null);
        setRootTag(view);
        // Sets 0x40, which is in every mask, so the first pass writes all four values and attaches
        // the watcher.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

         ActivityModifyAccount.ModifyAccountViewModel mItem = ModifyAccountBinding2.this.mItem;
        java.lang.CharSequence itemAccountHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> itemAccountTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> itemAccountLabel = null;
        java.lang.CharSequence itemAccountTipGetValue = null;
        java.lang.CharSequence itemAccountLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> itemAccountHint = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> itemAccount = null;
        java.lang.CharSequence itemAccountGetValue = null;

        // 0x7d is every bit except 0x2, so a change only in the header skips all the mItem reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Example: typing sets 0x8, which is in 0x68 but not in 0x61, 0x64 or 0x70. Only the
            // account is reread and only inputField's text is written. countText changes only when
            // accountTip itself changes or mItem is replaced.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read mItem.getAccountHint()
                    itemAccountHint = (mItem != null) ? mItem.getAccountHint() : null;
                    // read mItem.getAccountHint().getValue()
                    updateLiveDataRegistration(0, itemAccountHint);
                    itemAccountHintGetValue = (itemAccountHint != null) ? itemAccountHint.getValue() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // read mItem.getAccountTip()
                    itemAccountTip = (mItem != null) ? mItem.getAccountTip() : null;
                    // read mItem.getAccountTip().getValue()
                    updateLiveDataRegistration(2, itemAccountTip);
                    itemAccountTipGetValue = (itemAccountTip != null) ? itemAccountTip.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // read mItem.getAccount()
                    itemAccount = (mItem != null) ? mItem.getAccount() : null;
                    // read mItem.getAccount().getValue()
                    updateLiveDataRegistration(3, itemAccount);
                    itemAccountGetValue = (itemAccount != null) ? itemAccount.getValue() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // read mItem.getAccountLabel()
                    itemAccountLabel = (mItem != null) ? mItem.getAccountLabel() : null;
                    // read mItem.getAccountLabel().getValue()
                    updateLiveDataRegistration(4, itemAccountLabel);
                    itemAccountLabelGetValue = (itemAccountLabel != null) ? itemAccountLabel.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The hint is set directly on the view, and a null value leaves no hint.
            this.inputField.setHint(itemAccountHintGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                TextViewBindingAdapter.setText(this.inputField, itemAccountGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // The watcher is attached only on a full rebind because the listener is fixed. It
                // is installed after this pass has already written the text, so that first write
                // does not call it.
                TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                TextViewBindingAdapter.setText(this.countText, itemAccountTipGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                // saveText comes from the base class and shows accountLabel.
                TextViewBindingAdapter.setText(this.saveText, itemAccountLabelGetValue);
        }
        // The toolbar's pending bindings are flushed on every pass.
        this.toolbar.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any bit here is set or the toolbar has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 over any single-field bits, since 0x40 alone runs every block.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Only id 2 is handled. A null model clears the input's text and hint, countText and saveText
     * on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (2 == variableId) {
                this.mItem = (ActivityModifyAccount.ModifyAccountViewModel  ) variable;
                synchronized(this) {
                    // Replacing the mItem sets 0x20, which every mItem mask contains.
                    mDirtyFlags |= 0x20L;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData observers share this lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemAccountHint((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((HeaderBarBinding) object, fieldId);
            case 2 :
                return onChangeItemAccountTip((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeItemAccount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeItemAccountLabel((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAccountHint(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemAccountHint, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit. Other ids return false, and every
        // handler here follows this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is left out of 0x7d and of every write mask, so a toolbar change only leads to a toolbar
     * flush.
     */
    private boolean onChangeHeaderBinding(HeaderBarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAccountTip(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemAccountTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAccount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAccountLabel(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ItemAccountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
