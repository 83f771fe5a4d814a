/*
 * Binds a VerifyCodeModel's eight LiveData fields to a phone-binding layout, and passes text edits
 * and clicks back to the model. Model changes arrive in onFieldChange, which sets one dirty bit
 * per field. setItem and invalidateAll set the two high bits, and requestRebind leads to
 * executeBindings. That method takes and clears the flags under the lock, re-reads only the
 * flagged fields and updates the matching views. Text typed into phoneInput or codeInput flows
 * back into mItem.phone or mItem.code through the two inverse listeners. The three
 * PositionClickListeners report clicks through onItemClick to mItem.onClick. Three things must
 * stay in step for each field: the index given to updateLiveDataRegistration, the case in
 * onFieldChange, and the bit its onChange method sets.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.ui.click.PositionClickListener;


public class ActivityBindingPhoneBinding extends BindingPhoneBinding implements PositionClickListener.ClickHandler {

    /**
     * mapBindings() finds slot 7 by this view id, and the constructor casts that slot to
     * LinearLayout.
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.linearLayout_binding_code, 7);
    }

    public final RelativeLayout rootLayout;
    /**
     * Each listener carries the position that onItemClick switches on: 2 for submitButton, 3 for
     * codeText and 1 for tipText, as wired in executeBindings.
     */
    public final android.view.View.OnClickListener clickListenerTwo;
    public final android.view.View.OnClickListener clickListenerThree;
    public final android.view.View.OnClickListener clickListenerOne;
    // Inverse Binding Event Handlers
    public InverseBindingListener phoneCallback = new InverseBindingListener() {
        // Runs on text changes in phoneInput once executeBindings has attached it through
        // setTextWatcher, and copies the current text into mItem.phone.
        @Override
        public void onChange() {
            // getTextString(phoneInput)
            String bindingAdaptersGetTextStringPhoneInput = null;
            // mItem != null
            boolean itemJavaLangObjectNull = false;
            // mItem.phone != null
            boolean itemPhoneJavaLangObjectNull = false;
            // mItem
            ActivityBindingPhone.VerifyCodeModel mItem = null;
            // mItem.phone
            MutableLiveData<String> itemPhone1 = null;

            bindingAdaptersGetTextStringPhoneInput = TextViewBindingAdapter.getTextString(phoneInput);
            mItem = ActivityBindingPhoneBinding.this.mItem;

            itemJavaLangObjectNull = (mItem) != (null);
            // With no mItem, or an mItem whose phone is null, the typed text is dropped rather than
            // causing a crash.
            if (itemJavaLangObjectNull) {
                itemPhone1 = mItem.phone;

                itemPhoneJavaLangObjectNull = (itemPhone1) != (null);
                if (itemPhoneJavaLangObjectNull) {
                    // This setValue comes back through onChangeItemPhone as a rebind of
                    // phoneInput. TextViewBindingAdapter.setText leaves the view alone when the
                    // text is unchanged, which stops the round trip from looping.
                    itemPhone1.setValue(bindingAdaptersGetTextStringPhoneInput);
                }
            }
        }
    };
    /**
     * Same as the phone callback, but for codeInput and mItem.code.
     */
    public InverseBindingListener codeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString(codeInput)
            String bindingAdaptersGetTextStringCodeInput = null;
            // mItem != null
            boolean itemJavaLangObjectNull = false;
            // mItem
            ActivityBindingPhone.VerifyCodeModel mItem = null;
            // mItem.code != null
            boolean itemCodeJavaLangObjectNull = false;
            // mItem.code
            MutableLiveData<String> itemCode = null;

            bindingAdaptersGetTextStringCodeInput = TextViewBindingAdapter.getTextString(codeInput);
            mItem = ActivityBindingPhoneBinding.this.mItem;

            itemJavaLangObjectNull = (mItem) != (null);
            if (itemJavaLangObjectNull) {
                itemCode = mItem.code;

                itemCodeJavaLangObjectNull = (itemCode) != (null);
                if (itemCodeJavaLangObjectNull) {
                    itemCode.setValue(bindingAdaptersGetTextStringCodeInput);
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     * Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ActivityBindingPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root layout, 1 to 6 are the bound views, and 7 is the LinearLayout
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdsMap));
    }

    private ActivityBindingPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 8, is the number of observed LiveData slots, matching cases 0 to 7
        // in onFieldChange.
        super(bindingComponent, root, 8, (Button) bindings[5], (CleanableEditText) bindings[2], (CleanableEditText) bindings[1],
                (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // Clearing the tags that mapBindings() used to find the views leaves them free for other
        // use.
        this.submitButton.setTag(null);
        this.codeInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeText.setTag(null);
        this.hintText.setTag(null);
        this.tipText.setTag(null);

        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it.
        root.setTag(R.id.dataBinding, this);
            // The listeners must exist before invalidateAll, because the first pass (bit 0x200)
            // attaches them.
            this.clickListenerTwo = new PositionClickListener(this, 2);
            this.clickListenerThree = new PositionClickListener(this, 3);
            this.clickListenerOne = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 is the full-rebind bit. Bits 0x1 to 0x80 map to local fields 0 to 7, and
                // 0x100 means the mItem was replaced.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 2 is the only one this layout takes. It goes through setItem, so the
            // dirty bit and the rebind request apply as well. Any other id returns false.
            if (2 == variableId) {
                setItem((ActivityBindingPhone.VerifyCodeModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId must match the index given to updateLiveDataRegistration() in executeBindings(), or a change would set the
        // wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItemProgressVisibility((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeItemCountdownEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeItemPhone((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeItemCode((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeItemButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeItemTitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeItemHintText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeItemErrorMessage((MutableLiveData<String>) object, fieldId);
        }
        // An unknown index requests no rebind.
        return false;
    }
    /**
     * LiveData observers report fieldId 0. Returning true makes the base class request a rebind.
     * The seven methods below follow the same pattern with bits 0x2 to 0x80; for example, a change
     * to field 3 (code) sets 0x8.
     */
    private boolean onChangeItemProgressVisibility(MutableLiveData<Integer> ItemProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCountdownEnabled(MutableLiveData<Boolean> ItemCountdownEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCode(MutableLiveData<String> ItemCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPhone(MutableLiveData<String> ItemPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonEnabled(MutableLiveData<Boolean> ItemButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(MutableLiveData<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHintText(MutableLiveData<String> ItemHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemErrorMessage(MutableLiveData<String> ItemErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the flags under the lock means a change made during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem
        ActivityBindingPhone.VerifyCodeModel mItem = ActivityBindingPhoneBinding.this.mItem;
        // mItem.code.getValue()
        java.lang.String itemCode = null;
        // mItem.title.getValue()
        java.lang.String itemTitle = null;
        // mItem.hintText.getValue()
        java.lang.String itemHintText = null;
        // mItem.errorMessage.getValue()
        java.lang.String itemErrorMessage = null;
        // unboxed mItem.countdownEnabled.getValue()
        boolean itemCountdownEnabled = false;
        // unboxed mItem.progressVisibility.getValue()
        int itemProgressVisibleInt = 0;
        // mItem.phone.getValue()
        java.lang.String itemPhone = null;
        // unboxed mItem.buttonEnabled.getValue()
        boolean itemButtonEnabled = false;

        // 0x3ff covers all ten bits. Each block below also checks 0x300, so a new mItem or a full
        // rebind re-reads every field.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Example: typing a phone number sets only 0x4. Since 0x4 & 0x301 is 0, this block is
            // skipped. Since 0x4 & 0x304 is non-zero, only the phone block below runs.
            if ((dirtyFlags & 0x301L) != 0) {
                // mItem.progressVisibility
                LiveData itemProgressVisibility = null;
                if (mItem != null) {
                    itemProgressVisibility = mItem.progressVisibility;
                }
                // Registers or replaces the observer for field 0; passing null stops observing
                // when there is no mItem.
                updateLiveDataRegistration(0, itemProgressVisibility);
                // A null mItem or null value unboxes to the default, 0 here and false for the
                // Boolean fields.
                itemProgressVisibleInt = ViewDataBinding.safeUnbox(itemProgressVisibility != null ? (Integer) itemProgressVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // mItem.countdownEnabled
                LiveData itemCountdownEnabled1 = null;
                if (mItem != null) {
                    itemCountdownEnabled1 = mItem.countdownEnabled;
                }
                updateLiveDataRegistration(1, itemCountdownEnabled1);
                itemCountdownEnabled = ViewDataBinding.safeUnbox(itemCountdownEnabled1 != null ? (Boolean) itemCountdownEnabled1.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // mItem.phone
                LiveData itemPhone1 = null;
                if (mItem != null) {
                    itemPhone1 = mItem.phone;
                }
                updateLiveDataRegistration(2, itemPhone1);
                // With no phone LiveData, itemPhone stays null and setText below empties
                // phoneInput.
                if (itemPhone1 != null) {
                    itemPhone = (String) itemPhone1.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // mItem.code
                LiveData itemCode1 = null;
                if (mItem != null) {
                    itemCode1 = mItem.code;
                }
                updateLiveDataRegistration(3, itemCode1);
                if (itemCode1 != null) {
                    itemCode = (String) itemCode1.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // mItem.buttonEnabled
                LiveData itemButtonEnabled1 = null;
                if (mItem != null) {
                    itemButtonEnabled1 = mItem.buttonEnabled;
                }
                updateLiveDataRegistration(4, itemButtonEnabled1);
                itemButtonEnabled = ViewDataBinding.safeUnbox(itemButtonEnabled1 != null ? (Boolean) itemButtonEnabled1.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // mItem.title
                LiveData itemTitle1 = null;
                if (mItem != null) {
                    itemTitle1 = mItem.title;
                }
                updateLiveDataRegistration(5, itemTitle1);
                if (itemTitle1 != null) {
                    itemTitle = (String) itemTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // mItem.hintText
                LiveData itemHintText1 = null;
                if (mItem != null) {
                    itemHintText1 = mItem.hintText;
                }
                updateLiveDataRegistration(6, itemHintText1);
                if (itemHintText1 != null) {
                    itemHintText = (String) itemHintText1.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // mItem.errorMessage
                LiveData itemErrorMessage1 = null;
                if (mItem != null) {
                    itemErrorMessage1 = mItem.errorMessage;
                }
                updateLiveDataRegistration(7, itemErrorMessage1);
                if (itemErrorMessage1 != null) {
                    itemErrorMessage = (String) itemErrorMessage1.getValue();
                }
            }
        }
        // The view updates reuse the same masks, so only views whose source changed are touched.
        if ((dirtyFlags & 0x310L) != 0) {
                this.submitButton.setEnabled(itemButtonEnabled);
        }
        // Listeners and text watchers are attached only on a full rebind. Setting a new mItem
        // (0x100) does not reattach them, because they read mItem when they fire.
        if ((dirtyFlags & 0x200L) != 0) {
            this.submitButton.setOnClickListener(clickListenerTwo);
            // No before or on-change listeners are given. phoneCallback runs as the text-attribute
            // listener and writes the text back.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneCallback);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeCallback);
            this.codeText.setOnClickListener(clickListenerThree);
            this.tipText.setOnClickListener(clickListenerOne);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                TextViewBindingAdapter.setText(this.phoneInput, itemPhone);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                this.phoneInput.setHint(itemHintText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                TextViewBindingAdapter.setText(this.codeInput, itemCode);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                // hintText shows the error message, while its visibility comes from
                // progressVisibility below.
                TextViewBindingAdapter.setText(this.hintText, itemErrorMessage);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // The value is used as a View visibility constant. The unboxed default 0 equals
                // View.VISIBLE, so with no mItem the view is shown.
                this.hintText.setVisibility(itemProgressVisibleInt);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                // tipText shows the title, and countdownEnabled switches its clicks on or off.
                TextViewBindingAdapter.setText(this.tipText, itemTitle);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                this.tipText.setEnabled(itemCountdownEnabled);
        }
    }

    /**
     * Called by PositionClickListener with its position. All three cases pass the clicked view's
     * id to mItem.onClick, so the model tells the views apart by view id, not by sourceId.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // mItem != null
        boolean itemJavaLangObjectNull = false;
        // mItem
        ActivityBindingPhone.VerifyCodeModel mItem = ActivityBindingPhoneBinding.this.mItem;
        // view != null
        boolean viewJavaLangObjectNull = false;

        itemJavaLangObjectNull = (mItem) != (null);
        // Clicks are ignored until an mItem is set.
        if (itemJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    // A null view makes no call.
                    viewJavaLangObjectNull = (callbackArg_0) != (null);
                    if (viewJavaLangObjectNull) {
                        callbackArg_0.getId();
                        mItem.onClick(callbackArg_0.getId());
                    }
                    break;
                }
                case 3: {
                    viewJavaLangObjectNull = (callbackArg_0) != (null);
                    if (viewJavaLangObjectNull) {
                        callbackArg_0.getId();
                        mItem.onClick(callbackArg_0.getId());
                    }
                    break;
                }
                case 1: {
                    viewJavaLangObjectNull = (callbackArg_0) != (null);
                    if (viewJavaLangObjectNull) {
                        callbackArg_0.getId();
                        mItem.onClick(callbackArg_0.getId());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setItem(ActivityBindingPhone.VerifyCodeModel Item) {
            // mItem is written outside the lock, and only the dirty bit is set inside it.
            this.mItem = Item;
        synchronized(this) {
            // Bit 0x100 makes the next executeBindings() re-read and re-observe all eight fields of the new
            // mItem.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
