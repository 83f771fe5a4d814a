/*
 * Binds a text-entry layout to a BottomDialog. The dialog's LiveData supply the field's hint,
 * text, single-line mode and maximum length, and the submit button's text and enabled state.
 * setVariable stores the dialog and sets bit 0x40, each LiveData change sets its own bit through
 * onFieldChange, and invalidateAll sets 0x80. executeBindings then reads only the fields whose
 * bits are set and writes the matching views. Typed text flows back into the dialog's title
 * LiveData through searchTextListener, and a tap on the submit button reaches the dialog through
 * onItemClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.WeakViewHolder;
import app.ui.dialog.BottomDialog;
import app.ui.click.PositionClickListener;

public class SearchFieldBinding extends EditTextBinding implements PositionClickListener.ClickHandler {

    // Inverse Binding Event Handlers
    public InverseBindingListener searchTextListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Inverse of dialog.getTitle()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // dialog.getTitle()
            MutableLiveData<java.lang.CharSequence> dialogTitle = null;
            // dialog
            BottomDialog dialog = SearchFieldBinding.this.dialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.getTitle() != null
            boolean dialogTitleJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogTitle = dialog.getTitle();

                dialogTitleJavaLangObjectNull = (dialogTitle) != (null);
                if (dialogTitleJavaLangObjectNull) {




                    dialogTitle.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers.
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootRelativeLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public SearchFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no include or id tables, all three slots come from the views' binding tags: root at
        // 0, submit button at 1 and field at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, one slot for each dialog LiveData,
        // numbered 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.editText.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        // Id 1 is passed back to onItemClick, which does not look at it.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask executeBindings tests, so a full invalidate rereads all
                // six fields. It is also the only bit that attaches the text watcher and the click
                // listener.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // 0x40 is in every read mask, so the next bind rereads all six LiveData and moves
            // their observers to the new dialog. With a null dialog they are unregistered and the
            // views get null or false values.
            this.dialog = (BottomDialog) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 subtitle, 1 title, 2 confirm-enabled, 3 visible, 4 counter, 5 message, the same
        // numbers the updateLiveDataRegistration calls use. Each handler sets its bit only for
        // fieldId 0, what a LiveData observer reports, and a true result makes the library
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSubtitle((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeDialogTitle((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeDialogConfirmEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDialogVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDialogCounter((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeDialogMessage((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSubtitle(MutableLiveData<java.lang.CharSequence> DialogSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(MutableLiveData<java.lang.CharSequence> DialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogConfirmEnabled(MutableLiveData<java.lang.Boolean> DialogConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogVisible(MutableLiveData<java.lang.Boolean> DialogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCounter(MutableLiveData<java.lang.Integer> DialogCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMessage(MutableLiveData<java.lang.CharSequence> DialogMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change that arrives mid-bind set a
        // fresh bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence dialogSubtitleGet = null;
        BottomDialog dialog = this.dialog;
        MutableLiveData<java.lang.CharSequence> dialogSubtitle = null;
        MutableLiveData<java.lang.CharSequence> dialogTitle = null;
        java.lang.CharSequence dialogMessageGet = null;
        java.lang.Integer dialogCounterGet = null;
        java.lang.CharSequence dialogTitleGet = null;
        MutableLiveData<java.lang.Boolean> dialogConfirmEnabled = null;
        boolean dialogVisibleJavaLangObjectNull = false;
        java.lang.Boolean dialogConfirmEnabledGet = null;
        MutableLiveData<java.lang.Boolean> dialogVisible = null;
        MutableLiveData<java.lang.CharSequence> dialogMessage = null;
        MutableLiveData<java.lang.Integer> dialogCounter = null;
        boolean dialogConfirmEnabledJavaLangObjectNull = false;

        // 0xff covers every bit from 0x1 to 0x80, so any pending flag enters the read block.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a new subtitle value sets 0x1. 0x1 & 0xc1 is nonzero while every other mask
            // gives zero, so only the subtitle is reread and only the hint is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (dialog != null) {
                        // read dialog.getSubtitle()
                        dialogSubtitle = dialog.getSubtitle();
                    }
                    updateLiveDataRegistration(0, dialogSubtitle);


                if (dialogSubtitle != null) {
                    // read dialog.getSubtitle().getValue()
                    dialogSubtitleGet = dialogSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (dialog != null) {
                        // read dialog.getTitle()
                        dialogTitle = dialog.getTitle();
                    }
                    updateLiveDataRegistration(1, dialogTitle);


                if (dialogTitle != null) {
                    // read dialog.getTitle().getValue()
                    dialogTitleGet = dialogTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (dialog != null) {
                        // read dialog.getConfirmEnabled()
                        dialogConfirmEnabled = dialog.getConfirmEnabled();
                    }
                    updateLiveDataRegistration(2, dialogConfirmEnabled);


                if (dialogConfirmEnabled != null) {
                    // read dialog.getConfirmEnabled().getValue()
                    dialogConfirmEnabledGet = dialogConfirmEnabled.getValue();
                }


                // a missing value counts as false
                dialogConfirmEnabledJavaLangObjectNull = safeUnbox(dialogConfirmEnabledGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (dialog != null) {
                        // read dialog.getVisible()
                        dialogVisible = dialog.visible;
                    }
                    updateLiveDataRegistration(3, dialogVisible);


                if (dialogVisible != null) {
                    // read dialog.getVisible().getValue(), a missing value counts as false
                    dialogVisibleJavaLangObjectNull = safeUnbox(dialogVisible.getValue());
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (dialog != null) {
                        // read dialog.getCounter()
                        dialogCounter = dialog.getCounter();
                    }
                    updateLiveDataRegistration(4, dialogCounter);


                if (dialogCounter != null) {
                    // read dialog.getCounter().getValue()
                    dialogCounterGet = dialogCounter.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (dialog != null) {
                        // read dialog.getMessage()
                        dialogMessage = dialog.getMessage();
                    }
                    updateLiveDataRegistration(5, dialogMessage);


                if (dialogMessage != null) {
                    // read dialog.getMessage().getValue()
                    dialogMessageGet = dialogMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The counter may still be null here if the dialog, its LiveData or its value is
            // missing, and setMaxLength receives it unchanged.
            BindingAdapters.setMaxLength(this.editText, dialogCounterGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.editText.setSingleLine(dialogConfirmEnabledJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.editText.setHint(dialogSubtitleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Equal contents make TextViewBindingAdapter.setText return early, so writing back a
            // title that came from typing leaves the field untouched.
            TextViewBindingAdapter.setText(this.editText, dialogTitleGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the inverse listener is given, so each text change calls searchTextListener and
            // nothing else.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, searchTextListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The button is enabled only when the visible LiveData holds true. A missing dialog,
            // LiveData or value leaves it disabled.
            this.submitButton.setEnabled(dialogVisibleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, dialogMessageGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): dialog.getSubtitle()
        flag 1 (0x2L): dialog.getTitle()
        flag 2 (0x4L): dialog.getConfirmEnabled()
        flag 3 (0x8L): dialog.getVisible()
        flag 4 (0x10L): dialog.getCounter()
        flag 5 (0x20L): dialog.getMessage()
        flag 6 (0x40L): dialog
        flag 7 (0x80L): null
    flag mapping end*/
    @Override
    public final void onItemClick(int callbackId, android.view.View sourceView) {
        // localize variables for thread safety
        // dialog
        BottomDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;

        // Every callback id takes this path. A null dialog drops the click; otherwise the clicked
        // view reaches the dialog wrapped in a WeakViewHolder.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.onClick(new WeakViewHolder(sourceView));
        }
    }
}
