/*
 * Binds a set-new-password screen: an included header, an input field synced with a LiveData in
 * both directions, an icon whose selected state follows a Boolean, a tip text, and a message text
 * enabled by another Boolean. Four LiveData getters of the SetNewPasswordViewModel in handler are
 * registered on slots 1 to 4, and the header on slot 0. onFieldChange turns each change into one
 * dirty bit, and executeBindings re-reads only the values whose masks match. Text typed into input
 * flows back through passwordWatcher, and taps on icon and messageText reach handler.onClick with
 * the view id.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;

public class SetNewPasswordBinding2 extends SetNewPasswordBinding implements app.ui.click.PositionClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final TextView tipText;
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;
    // two-way binding: writes the edited text back into handler.getPhoneNumber()
    public androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of input so it can be pushed into handler.getPhoneNumber(); when
            // handler or its phoneNumber is null the edit is dropped.
            java.lang.String phoneNumberBinding = TextViewBindingAdapter.getTextString(input);
            // The local copy makes the null check and the getPhoneNumber call see the same
            // handler.
            com.welvefen.ddstudy.android.activity.ActivitySetNewPassword.SetNewPasswordViewModel handlerPhoneNumber = handler;
            // handler != null
            boolean handlerJavaLangObjectNull = (handlerPhoneNumber) != (null);

            if (handlerJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> phoneNumber = handlerPhoneNumber.getPhoneNumber();
                if (phoneNumber != null) {
                    // setValue on a MutableLiveData must run on the main thread; the change
                    // returns through slot 2 and rewrites input, which
                    // TextViewBindingAdapter.setText skips when the text is unchanged, so the loop
                    // stops there.
                    phoneNumber.setValue(phoneNumberBinding);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;

    static {
        // Sized 7 to match the bindings array; the header include goes to slot 5, under the root
        // in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{5}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textView1 is found by view id, at slot 6; tipText is taken from slot 3 in the
        // constructor.
        sViewsWithIds.put(R.id.textView1, 6);
    }

    public SetNewPasswordBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SetNewPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0 to 4: the header plus the four LiveData values.
        super(bindingComponent, root, 5
                , (com.welvefen.ddstudy.view.CleanableEditText) bindings[1]
                , (app.databinding.HeaderBarBinding) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );

        this.input.setTag(null);


        // Makes header a child binding, which is run at the end of each executeBindings.
        setContainedBinding(this.header);


        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (android.widget.TextView) bindings[3];
        this.tipText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new app.ui.click.PositionClickListener(this, 1);
        // Position 1 goes on icon and position 2 on messageText.
        this.secondClickListener = new app.ui.click.PositionClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit and lies in every mask of executeBindings: 0x7e, 0x62,
            // 0x64, 0x68 and 0x70.
            mDirtyFlags = 0x40L;
        }
        // Invalidating the header rebinds both bindings in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passing the owner down lets LiveData bindings inside the header observe under the same
        // lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            this.handler = (com.welvefen.ddstudy.android.activity.ActivitySetNewPassword.SetNewPasswordViewModel) variable;
            synchronized (this) {
                // 0x20 is part of every LiveData mask, so all four values are re-read from the new
                // handler.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateLiveDataRegistration in executeBindings, and
        // only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((app.databinding.HeaderBarBinding) object, fieldId);
            case 1:
                return onChangeHandlerPasswordVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeHandlerPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3:
                return onChangeHandlerCodeSent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeHandlerTipMessage((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(app.databinding.HeaderBarBinding header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Header bit 0x1 is in no mask, so it only leads to executeBindingsOn(header).
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHandlerPasswordVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> handlerPasswordVisible, int fieldId) {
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

    private boolean onChangeHandlerPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> handlerPhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 matches only mask 0x64, which rewrites input; this also happens
                    // after each edit that passwordWatcher pushes back.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHandlerCodeSent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> handlerCodeSent, int fieldId) {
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

    private boolean onChangeHandlerTipMessage(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> handlerTipMessage, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one handler for the whole pass.
        com.welvefen.ddstudy.android.activity.ActivitySetNewPassword.SetNewPasswordViewModel handler = this.handler;
        java.lang.Boolean handlerPasswordVisibleValue = null;
        java.lang.CharSequence handlerPhoneNumberValue = null;
        boolean handlerCodeSentValue = false;
        java.lang.CharSequence handlerTipMessageValue = null;

        // 0x7e covers bits 1 to 6, so a header-only change (0x1) skips all reads.
        if ((dirtyFlags & 0x7eL) != 0) {
            // 0x62 = 0x40 | 0x20 | 0x2: a full rebind, a new handler or a visibility change.
            if ((dirtyFlags & 0x62L) != 0) {
                // read handler.getPasswordVisible()
                LiveData handlerPasswordVisible = handler != null ? handler.getPasswordVisible() : null;
                updateLiveDataRegistration(1, handlerPasswordVisible);
                handlerPasswordVisibleValue = handlerPasswordVisible != null ? (java.lang.Boolean) handlerPasswordVisible.getValue() : null;
            }
            // 0x64 adds the phone number bit 0x4 to the same two bits.
            if ((dirtyFlags & 0x64L) != 0) {
                // read handler.getPhoneNumber()
                LiveData handlerPhoneNumber = handler != null ? handler.getPhoneNumber() : null;
                updateLiveDataRegistration(2, handlerPhoneNumber);
                handlerPhoneNumberValue = handlerPhoneNumber != null ? (java.lang.CharSequence) handlerPhoneNumber.getValue() : null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read handler.codeSent
                LiveData handlerCodeSent = handler != null ? handler.getPasswordValid() : null;
                // The LiveData read here is handler.getPasswordValid(), registered on slot 3; its
                // value drives messageText.setEnabled below.
                updateLiveDataRegistration(3, handlerCodeSent);
                // safeUnbox turns a missing handler, LiveData or value into false, which leaves
                // messageText disabled.
                handlerCodeSentValue = androidx.databinding.ViewDataBinding.safeUnbox(handlerCodeSent != null ? (java.lang.Boolean) handlerCodeSent.getValue() : null);
            }
            // 0x70 = 0x40 | 0x20 | 0x10, for the tip message.
            if ((dirtyFlags & 0x70L) != 0) {
                // read handler.getTipMessage()
                LiveData handlerTipMessage = handler != null ? handler.getTipMessage() : null;
                updateLiveDataRegistration(4, handlerTipMessage);
                handlerTipMessageValue = handlerTipMessage != null ? (java.lang.CharSequence) handlerTipMessage.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.input, handlerPhoneNumberValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is attached once, on a full invalidation; the three nulls give no
            // before, on or after text callbacks, only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, passwordWatcher);
            this.icon.setOnClickListener(firstClickListener);
            this.messageText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Receives the Boolean as is, which may be null when the handler or its value is
            // missing.
            BindingAdapters.setSelected(this.icon, handlerPasswordVisibleValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, handlerTipMessageValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.messageText.setEnabled(handlerCodeSentValue);
        }
        // Runs the header's bindings last, on every pass.
        executeBindingsOn(this.header);
    }

    // callbacks
    @Override
    public final void onItemClick(int positionClick, android.view.View callbackArg) {
        // Both positions run the same code, so the handler tells icon from messageText by view id.
        switch (positionClick) {
            case 1:
            {
                com.welvefen.ddstudy.android.activity.ActivitySetNewPassword.SetNewPasswordViewModel handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                // The tap is ignored unless both the handler and the view are non-null.
                if ((handlerJavaLangObjectNull) && (callbackArg) != null) {
                    int callbackArgId = callbackArg.getId();
                    handler.onClick(callbackArgId);
                }
                break;
            }
            case 2:
            {
                com.welvefen.ddstudy.android.activity.ActivitySetNewPassword.SetNewPasswordViewModel handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);

                if ((handlerJavaLangObjectNull) && (callbackArg) != null) {
                    int callbackArgId = callbackArg.getId();
                    handler.onClick(callbackArgId);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): handler.getPasswordVisible()
        flag 2 (0x4L): handler.getPhoneNumber()
        flag 3 (0x8L): handler.codeSent
        flag 4 (0x10L): handler.getTipMessage()
        flag 5 (0x20L): handler
        flag 6 (0x40L): null
    flag mapping end*/
}
