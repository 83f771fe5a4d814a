/*
 * Binds a text-input row (label view, edit field, action view) to a TextInputDialog view model
 * held in mViewModel. Four LiveData values of the view model sit in observer slots 0–3, and a
 * change in slot n sets bit 1<<n in dirtyFlags. Bit 0x10 marks a new view model and bit 0x20 a
 * full rebind. executeBindings takes and clears those bits, re-reads only the flagged LiveData and
 * pushes the values into the views. Typed text flows the other way: the text watcher hands it to
 * inputFieldandroidTextAttrChanged, which writes it into the input-text LiveData. Clicks on the
 * label and action views reach the view model through onItemClick.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.dialog.TextInputDialog;
import app.ui.click.PositionClickListener;
import app.ui.base.WeakViewHolder;

import com.welvefen.ddstudy.R;

import java.lang.ref.WeakReference;

/**
 * Implements ClickHandler so that each PositionClickListener created below can call back into
 * onItemClick with its own source id.
 */
public class InputFieldBinding extends EditTextBinding2 implements PositionClickListener.ClickHandler {

    public final RelativeLayout rootLayout;
    
    /**
     * Both listeners are built once in the constructor and attached only during a full rebind.
     * labelView gets the first one, with source id 1, and actionView gets the second, with id 2.
     */
    public final View.OnClickListener clickListenerOne;
    public final View.OnClickListener clickListenerTwo;
    
    /**
     * Pending-change bits, read and written only under synchronized(this). The bits are 0x1
     * keyboard visible, 0x2 input text, 0x4 hint, 0x8 commit color, 0x10 new view model and 0x20
     * full rebind.
     */
    public long dirtyFlags;

    /**
     * mapBindings walks the inflated tree and returns the 4 bound views indexed by binding
     * position, and the private constructor unpacks that array.
     */
    public InputFieldBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 4, null, null));
    }

    private InputFieldBinding(DataBindingComponent bindings, View root, Object[] bindings1) {
        // The 4 sizes the observer table, so the slots 0–3 used by updateLiveDataRegistration must
        // stay below it. Indexes 3, 1 and 2 decide which views become inputField, labelView and
        // actionView.
        super(bindings, root, 4
                , (EditText) bindings1[3]
                , (TextView) bindings1[1]
                , (TextView) bindings1[2]
                );

        // Every bit is set here, but invalidateAll at the end of the constructor overwrites this
        // with 0x20.
        this.dirtyFlags = -1L;

        // Clears the binding tags the layout used to locate these views.
        this.inputField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings1[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.actionView.setTag(null);
        
        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListenerOne = new PositionClickListener(this, 1);
        this.clickListenerTwo = new PositionClickListener(this, 2);
        // Schedules the first binding pass with only the full-rebind bit set.
        invalidateAll();
    }

    /**
     * Both source ids act the same way: the clicked view is wrapped in a WeakViewHolder and passed
     * to mViewModel.onClick. The view model therefore tells the label from the action view only by
     * the view it receives. While no view model is set, the click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean result = false;
        switch(sourceId) {
            case 1: {
                TextInputDialog mViewModel = InputFieldBinding.this.mViewModel;
                // mViewModel != null
                result = (mViewModel) != (null);
                if (result) {
                    new WeakReference<View>(callbackView);
                    mViewModel.onClick(new WeakViewHolder(callbackView));
                }
                break;
            }
            case 2: {
                TextInputDialog mViewModel = InputFieldBinding.this.mViewModel;
                // mViewModel != null
                result = (mViewModel) != (null);
                if (result) {
                    new WeakReference<View>(callbackView);
                    mViewModel.onClick(new WeakViewHolder(callbackView));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A LiveData change that arrives while the
        // views are being updated sets fresh bits and leads to another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextInputDialog mViewModel = InputFieldBinding.this.mViewModel;
        boolean viewModelKeyboardVisibleBoolean = false;
        CharSequence viewModelInputTextGetValue = null;
        CharSequence viewModelHintGetValue = null;
        LiveData viewModelHint = null;
        ColorStateList viewModelCommitColorGetValue = null;
        LiveData viewModelKeyboardVisible = null;
        LiveData viewModelInputText = null;
        LiveData viewModelCommitColor = null;

        // 0x3f covers all six bits. Each inner mask also includes 0x30, so a new view model or a
        // full rebind re-reads every LiveData. For example, a hint change sets only 0x4, so only
        // the 0x34 block and the setHint call below run.
        if ((dirtyFlags & 0x3fL) != 0) {


                // safeUnbox turns a null Boolean into false. With no view model or no value, the
                // action view therefore ends up disabled.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (mViewModel != null) {
                            // read mViewModel.getKeyboardVisible()
                            viewModelKeyboardVisible = mViewModel.getKeyboardVisible();
                        }
                        // Moves slot 0 onto the current LiveData. Passing null when the view model
                        // is absent drops the observer on the previous one.
                        updateLiveDataRegistration(0, viewModelKeyboardVisible);


                        // read Boolean.valueOf(mViewModel.getKeyboardVisible().getValue())
                        viewModelKeyboardVisibleBoolean = ViewDataBinding.safeUnbox(viewModelKeyboardVisible != null ? (Boolean) viewModelKeyboardVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (mViewModel != null) {
                            // read mViewModel.getInputText()
                            viewModelInputText = mViewModel.getInputText();
                        }
                        // Slot 1 holds the same LiveData the inverse listener writes to, so every
                        // user edit comes back through here as bit 0x2.
                        updateLiveDataRegistration(1, viewModelInputText);


                        if (viewModelInputText != null) {
                            // read mViewModel.getInputText().getValue()
                            viewModelInputTextGetValue = (CharSequence) viewModelInputText.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (mViewModel != null) {
                            // read mViewModel.getHint()
                            viewModelHint = mViewModel.getHint();
                        }
                        updateLiveDataRegistration(2, viewModelHint);


                        if (viewModelHint != null) {
                            // read mViewModel.getHint().getValue()
                            viewModelHintGetValue = (CharSequence) viewModelHint.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (mViewModel != null) {
                            // read mViewModel.getCommitColor()
                            viewModelCommitColor = mViewModel.getCommitColor();
                        }
                        updateLiveDataRegistration(3, viewModelCommitColor);


                        if (viewModelCommitColor != null) {
                            // read mViewModel.getCommitColor().getValue()
                            viewModelCommitColorGetValue = (ColorStateList) viewModelCommitColor.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null value, from a missing view model or an unset hint, clears the hint.
            this.inputField.setHint(viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText does nothing when the new text has the same contents
            // as the field. This stops the round trip from the text watcher through the LiveData
            // and back from rewriting the field.
            TextViewBindingAdapter.setText(this.inputField, viewModelInputTextGetValue);
        }
        // Runs only on a full rebind. The watcher and listeners read mViewModel when they fire, so
        // a new view model does not require re-attaching them.
        if ((dirtyFlags & 0x20L) != 0) {
            // Every text change is forwarded to inputFieldandroidTextAttrChanged. The three nulls
            // leave out the before, on and after callbacks.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
            this.labelView.setOnClickListener(clickListenerOne);
            this.actionView.setOnClickListener(clickListenerTwo);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The action view is enabled only while keyboardVisible holds true.
            this.actionView.setEnabled(viewModelKeyboardVisibleBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The ColorStateList may be null when the view model or its value is missing. It is
            // passed to the shared adapter as it is.
            BindingAdapters.setTextColor(this.actionView, viewModelCommitColorGetValue);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x20 rather than OR-ing it in. Every inner mask contains 0x20, so
     * the next pass re-reads all four LiveData and also re-attaches the watcher and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration. Each handler sets the
     * bit 1<<slot and returns true so that a rebind is scheduled. Slots outside 0–3 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyboardVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelCommitColor((androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is accepted. Any other id leaves the flags alone and reports no change, and
     * the three handlers below follow the same pattern.
     */
    private boolean onChangeViewModelKeyboardVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelKeyboardVisible, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommitColor(androidx.lifecycle.MutableLiveData<android.content.res.ColorStateList> ViewModelCommitColor, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted. It stores the view model, sets 0x10 so that all four
     * LiveData are re-read and re-registered against it, and requests a rebind. Any other id
     * returns false so the caller knows this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id of the view model variable
        if (2 == variableId) {
            // The previous view model's LiveData stay observed until the next pass moves each
            // slot.
            this.mViewModel = (TextInputDialog) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // writes the edited text back into mViewModel.getInputText()
    public InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text as a String and stores it in the input-text LiveData. If
        // either the view model or that LiveData is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // inputField.getText()
            String inputFieldGetText = TextViewBindingAdapter.getTextString(inputField);
            TextInputDialog mViewModel = InputFieldBinding.this.mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel.getInputText()
            MutableLiveData viewModelInputText = null;
            // mViewModel.getInputText() != null
            boolean viewModelInputTextJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelInputText = mViewModel.getInputText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {
                    // The text watcher runs on the UI thread, which setValue needs. The write
                    // fires slot 1, sets bit 0x2 and rebinds the text, and the equal-contents
                    // check in setText ends the cycle there.
                    viewModelInputText.setValue(inputFieldGetText);
                }
            }
        }
    };
    
}
