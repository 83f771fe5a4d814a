/*
 * Keeps a nickname input row in step with an ActivityGroupNickname.InputItem. Observer callbacks
 * and setVariable() set bits in mDirtyFlags. executeBindings() copies and clears those bits, reads
 * only the LiveData values they cover and pushes them into the views. Typed text flows back
 * through nicknameWatcher into the clearText LiveData, so clearText both fills inputEdit and is
 * written by it. Taps on the edit field and the close icon arrive in onItemClick() as positions 1
 * and 2. invalidateAll() in the constructor makes the first pass attach the listeners and read
 * every value.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;

/**
 * Binding for the group nickname input row. Bits 0x1, 0x2, 0x4 and 0x8 of mDirtyFlags mark
 * errorText, clearText, textValue and the bound handler as changed, and 0x10 marks a full rebind.
 * Bits 0x20 to 0x400 are set only on the local copy inside executeBindings() and are never stored back.
 */
public class GroupNicknameBinding3 extends GroupNicknameBinding2 implements PositionClickListener.ClickHandler {

    /**
     * Reads the current text of inputEdit and stores it in the handler's clearText LiveData. With
     * no handler bound, or a null clearText, the typed text is not stored anywhere. Once slot 1
     * observes clearText, storing a value marks bit 0x2, so the next executeBindings() pass writes
     * the text back into inputEdit and recomputes the close icon.
     */
    public InverseBindingListener nicknameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inputEdit
            java.lang.String inputEditString = TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel
            ActivityGroupNickname.InputItem viewModel = handler;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.getClearText()
                MutableLiveData<java.lang.CharSequence> viewModelClearText = viewModel.getClearText();
                if (viewModelClearText != null) {
                    viewModelClearText.setValue(inputEditString);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so any dirty check before invalidateAll() runs reports pending work. invalidateAll() then
     * replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    /**
     * Label whose text follows the handler's textValue.
     */
    public final TextView mboundView1;
    /**
     * Forwards taps as position 1 to onItemClick(). It is attached to inputEdit during a full
     * rebind.
     */
    public final View.OnClickListener mClickListener;
    /**
     * Forwards taps as position 2 to onItemClick(). It is attached to ivClose during a full
     * rebind.
     */
    public final View.OnClickListener mSecondClickListener;

    /**
     * Four is the number of observed slots, 0 to 3. It matches the cases in onFieldChange().
     */
    public GroupNicknameBinding3(DataBindingComponent bindingComponent, View root) {
        // The returned array holds the tagged views at indexes 0 to 3, and the private constructor
        // casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private GroupNicknameBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 must be an EditText and index 3 an ImageView. A view of another type at either
        // index throws ClassCastException here.
        super(bindingComponent, root, 4, (EditText) bindings[2], (ImageView) bindings[3]);
        this.inputEdit.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The root keeps a reference to this binding under R.id.dataBinding, while the child views
        // have their tags cleared above.
        root.setTag(R.id.dataBinding, this);
        // These positions must match the cases in onItemClick(): 1 for the edit field, 2 for the
        // close icon.
        mClickListener = new PositionClickListener(this, 1);
        mSecondClickListener = new PositionClickListener(this, 2);
        // Sets only the full-rebind bit 0x10 and schedules a pass. That first pass is the one that
        // attaches the click listeners and the text watcher.
        invalidateAll();
    }

    /**
     * Both positions do the same thing: they pass the clicked view's id to the handler's
     * onClick(), so the handler tells the edit field from the close icon by id. Nothing happens
     * when no handler is bound or the view is null.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                // viewModel
                ActivityGroupNickname.InputItem viewModel = handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    viewModel.onClick(view.getId());
                }
                break;
            }
            case 2: {
                // viewModel
                ActivityGroupNickname.InputItem viewModel = handler;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && view != null) {
                    viewModel.onClick(view.getId());
                }
                break;
            }
        }
    }

    /**
     * Works on a snapshot of mDirtyFlags taken under the lock, with the field zeroed. Changes
     * arriving during the pass set fresh bits for the next pass instead of being lost. Each group
     * of views is refreshed only when its own bit, the handler bit 0x8 or the full-rebind bit 0x10
     * is in the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ActivityGroupNickname.InputItem viewModel = handler;
        // viewModel.getErrorText().getValue()
        java.lang.CharSequence viewModelErrorTextGetValue = null;
        // viewModel.getClearText().getValue()
        java.lang.CharSequence viewModelClearTextGetValue = null;
        // viewModel.getClearText().getValue() == null
        boolean viewModelClearTextGetValueJavaLangObjectNull = false;
        // viewModel.getTextValue().getValue()
        java.lang.CharSequence viewModelTextValueGetValue = null;
        // viewModel.getEditable()
        boolean viewModelEditable = false;
        // !viewModel.getEditable()
        boolean viewModelEditableNot = false;

        // 0x1f covers every stored bit. With none set, no value is read and the checks below see
        // only their defaults.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is errorText 0x1, handler 0x8 and full 0x10 together. Example: a snapshot of
            // 0x2 (only clearText changed) fails this test, so the hint is neither re-read nor set
            // again.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.getErrorText()
                LiveData viewModelErrorText = null;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getErrorText();
                }
                // Points slot 0 at the current handler's errorText. Passing null, when no handler
                // is bound, leaves slot 0 observing nothing.
                updateLiveDataRegistration(0, viewModelErrorText);

                if (viewModelErrorText != null) {
                    // read viewModel.getErrorText().getValue()
                    viewModelErrorTextGetValue = (java.lang.CharSequence) viewModelErrorText.getValue();
                }
            }
            // 0x1a is clearText 0x2, handler 0x8 and full 0x10. This group also drives the close
            // icon.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.getClearText()
                LiveData viewModelClearText = null;
                if (viewModel != null) {
                    viewModelClearText = viewModel.getClearText();
                }
                updateLiveDataRegistration(1, viewModelClearText);

                if (viewModelClearText != null) {
                    // read viewModel.getClearText().getValue()
                    viewModelClearTextGetValue = (java.lang.CharSequence) viewModelClearText.getValue();
                }

                // read viewModel.getClearText().getValue() == null
                viewModelClearTextGetValueJavaLangObjectNull = (viewModelClearTextGetValue) == (null);
                // Records null or non-null on the local snapshot only. 0x400 means null and 0x200
                // means a value; 0x200 gates the length check after this block.
                if (viewModelClearTextGetValueJavaLangObjectNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.getTextValue()
                LiveData viewModelTextValue = null;
                if (viewModel != null) {
                    viewModelTextValue = viewModel.getTextValue();
                }
                updateLiveDataRegistration(2, viewModelTextValue);

                if (viewModelTextValue != null) {
                    // read viewModel.getTextValue().getValue()
                    viewModelTextValueGetValue = (java.lang.CharSequence) viewModelTextValue.getValue();
                }
            }
            // 0x18 is handler 0x8 and full 0x10. Editable has no LiveData slot, so it is re-read
            // only when the handler changes or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.getEditable()
                if (viewModel != null) {
                    viewModelEditable = viewModel.getEditable();
                }

                // read !viewModel.getEditable()
                viewModelEditableNot = !viewModelEditable;
            }
        }

        // read viewModel.getClearText().getValue().length() == 0
        boolean viewModelClearTextGetValueLength0 = (dirtyFlags & 0x200L) != 0
                && (viewModelClearTextGetValue != null ? viewModelClearTextGetValue.length() : 0) == 0;

        // clear text is null or empty
        boolean viewModelClearTextEmpty = false;
        // Example: clearText "" sets 0x200 with length 0, so empty is true and 0x100 is set. "ab"
        // sets 0x80. null sets 0x400 and then 0x100.
        if ((dirtyFlags & 0x1aL) != 0) {
            viewModelClearTextEmpty = viewModelClearTextGetValueJavaLangObjectNull || viewModelClearTextGetValueLength0;
            if (viewModelClearTextEmpty) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }

        // viewModel.getEditable() is only read when the text is not empty
        boolean viewModelEditableWithText = (dirtyFlags & 0x80L) != 0
                && (viewModel != null ? viewModel.getEditable() : viewModelEditable);

        // the close icon is hidden for empty text or when editable is set
        int ivCloseVisibility = 0;
        // The icon keeps 0, View.VISIBLE, only when the text is non-empty and getEditable()
        // returns false. For example, "ab" with editable false shows it, while "" or editable true
        // sets View.GONE.
        if ((dirtyFlags & 0x1aL) != 0) {
            boolean hideClose = viewModelClearTextEmpty || viewModelEditableWithText;
            if (hideClose) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if (hideClose) {
                ivCloseVisibility = android.view.View.GONE;
            }
        }

        // The error text is shown as the hint of the field, and a null value clears the hint.
        if ((dirtyFlags & 0x19L) != 0) {
            this.inputEdit.setHint(viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Text and close icon share one mask, so the icon's visibility is recomputed every
            // time this text is written.
            TextViewBindingAdapter.setText(this.inputEdit, viewModelClearTextGetValue);
            this.ivClose.setVisibility(ivCloseVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The value is inverted: focusable in touch mode is true when getEditable() returns
            // false or no handler is bound, and false when it returns true.
            this.inputEdit.setFocusableInTouchMode(viewModelEditableNot);
        }
        // Listeners are wired only on passes that carry the full-rebind bit, such as the first one
        // after invalidateAll(). The three plain TextWatcher arguments are null, so only
        // nicknameWatcher hears edits.
        if ((dirtyFlags & 0x10L) != 0) {
            this.inputEdit.setOnClickListener(mClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, nicknameWatcher);
            this.ivClose.setOnClickListener(mSecondClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // 0x1c is textValue 0x4, handler 0x8 and full 0x10.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTextValueGetValue);
        }
    }

    /**
     * Routes an observer callback by slot to the method that sets that slot's bit. Slots 0 to 2
     * are the LiveData registered in executeBindings() and slot 3 is the handler registered in
     * setVariable(). Any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelClearText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTextValue((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModel((ActivityGroupNickname.InputItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on; any other fieldId returns false and leaves the flags unchanged.
     * The same rule holds for the three methods below.
     */
    private boolean onChangeViewModelErrorText(MutableLiveData ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearText(MutableLiveData ViewModelClearText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextValue(MutableLiveData ViewModelTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the handler itself. A change to it sets 0x8, and 0x8 is in every group mask, so
     * all four values are re-read.
     */
    private boolean onChangeViewModel(ActivityGroupNickname.InputItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
                return false;
    }

    /**
     * Only variable id 2 is accepted; any other id returns false and changes nothing. The handler
     * is registered on slot 3 before it is stored, and bit 0x8 makes the next pass re-read every
     * value from the new handler and move slots 0 to 2 onto its LiveData.
     */
    @Override
    public boolean setVariable(int variableId, Object variable){
        boolean variableSet = true;
        if (2 == variableId) {
            updateRegistration(3, (ActivityGroupNickname.InputItem) variable);
        this.handler = (ActivityGroupNickname.InputItem) variable;
        synchronized(this) {
                this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overwrites rather than adds to the pending bits. Nothing is lost, because 0x10 alone is in
     * every mask that executeBindings() tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * True while any bit waits; executeBindings() zeroes the field at the start of each pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    }
