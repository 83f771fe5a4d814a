/*
 * Binds the appointment-details screen to a CloseDialogItem handler. The handler's LiveData fields
 * set the input hint and text, the send button's text, enabled state and background, and whether
 * the list is shown. Text the user types flows back into handler.inputText through mTextWatcher.
 * Each observed source sets one bit in mDirtyFlags: 0x1 hintText, 0x2 toolbar, 0x4 statusVisible,
 * 0x8 sendText, 0x10 inputText and 0x20 sendEnabled. A new handler sets 0x40 and invalidateAll
 * sets 0x80. executeBindings takes the flags, re-reads only the sources whose masks match, writes
 * the views and then runs the toolbar binding. Taps on the send button and the input go through
 * PositionClickListener into onItemClick, which calls handler.onClick.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import java.lang.ref.WeakReference;

/**
 * Implements ClickHandler so that both PositionClickListener callbacks built in the constructor
 * call back into onItemClick on this binding.
 */
public class AppointmentDetailsBinding4 extends AppointmentDetailsBinding3 implements PositionClickListener.ClickHandler {

    /**
     * Built in the static block: layout index 0 includes header_common_databinding, and
     * mapBindings places its binding in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression; textView_charactersCount goes to slot 5
     * and reaches the base class as a plain TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to sendButton with source id 2.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Attached to inputEdit with source id 1.
     */
    public final View.OnClickListener mCallback1;
    // Writes the edit text's content back into handler.inputText
    public InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current content as a String, which is what gets stored in the
            // CharSequence LiveData.
            String textAttrValue = TextViewBindingAdapter.getTextString(inputEdit);
            ActivityAppointmentDetails.CloseDialogItem vm = handler;
            // Despite its name, this flag turns true only when a handler is bound, so a null
            // handler makes the edit a no-op.
            boolean handlerInputTextJavaLangObjectNull = false;
            if ((vm) != null) {
                handlerInputTextJavaLangObjectNull = true;
            }
            if (handlerInputTextJavaLangObjectNull) {
                MutableLiveData<CharSequence> vmInputText = vm.inputText;
                if ((vmInputText) != null) {
                    // Pushing the text into inputText makes it observed again, which sets 0x10 and
                    // re-runs the binding. TextViewBindingAdapter.setText in executeBindings() is then expected to skip rewriting identical
                    // text so the cursor is not reset.
                    vmInputText.setValue(textAttrValue);
                }
            }
        }
    };
    // goes from dirty to clean
    public long mDirtyFlags = -1L;

    static {
        // Sized with 6, the same slot count passed to mapBindings and to the super constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{4}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_charactersCount, 5);
    }

    public AppointmentDetailsBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 6-slot array: 0 root layout, 1 recyclerView, 2
        // inputEdit, 3 sendButton, 4 the included toolbar binding, 5 the character-count text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppointmentDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the number of local field slots (0 to 5) that updateLiveDataRegistration
        // and onFieldChange use, not the view count.
        super(bindingComponent, root, 6, (Button) bindings[3], (EditText) bindings[2], (HeaderBarBinding) bindings[4],
                (RecyclerView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[5]);
        // Clears the binding tags the layout placed on bound views once mapBindings has found
        // them.
        this.sendButton.setTag(null);
        this.inputEdit.setTag(null);
        // link the included header binding back to this binding
        ViewDataBinding toolbar = this.toolbar;
        if (toolbar != null) {
            // Registers the included header as a child, so it shares this binding's lifecycle and
            // rebind scheduling.
            setContainedBinding(toolbar);
        }
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);

        // The source ids 2 and 1 are the cases that onItemClick switches on.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Without this, the first pass would see only the -1 field value; invalidateAll sets 0x80
        // so the first executeBindings writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock the flag writers use, so a bit set on another thread is not
        // missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still pending in the included toolbar also count as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding and the toolbar fully dirty, then schedules a pass instead of binding
     * right away.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone forces every guarded block in executeBindings(), because each mask tested there
            // includes 0x80.
            mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 2 is the only variable this layout declares; any other id returns false so the caller
        // knows it was not accepted.
        if (2 == variableId) {
            this.handler = (ActivityAppointmentDetails.CloseDialogItem) variable;
            synchronized (this) {
                // 0x40 is part of every mask tested in executeBindings (0xc1, 0xc4, 0xc8, 0xd0,
                // 0xe0), so a new handler makes every LiveData be re-read and re-registered.
                mDirtyFlags |= 0x40L;
            }
            // Notifies observers of this binding that property 2 changed, separately from
            // scheduling the rebind.
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the toolbar so its LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration() registered in executeBindings(). Slot 1 is the toolbar; the other
        // slots are handler LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeHandlerHintText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeToolbar((HeaderBarBinding) object, fieldId);
            case 2:
                return onChangeHandlerStatusVisible((MutableLiveData) object, fieldId);
            case 3:
                return onChangeHandlerSendText((MutableLiveData) object, fieldId);
            case 4:
                return onChangeHandlerInputText((MutableLiveData) object, fieldId);
            case 5:
                return onChangeHandlerSendEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the observed LiveData itself changed; returning true makes the base class
     * request a rebind. Each of the following handlers works the same way, with its own bit.
     */
    private boolean onChangeHandlerHintText(MutableLiveData HandlerHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 is left out of the 0xfd mask, so a toolbar change re-reads no handler data and takes
     * effect only through executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(HeaderBarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandlerStatusVisible(MutableLiveData HandlerStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandlerSendText(MutableLiveData HandlerSendText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandlerInputText(MutableLiveData HandlerInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHandlerSendEnabled(MutableLiveData HandlerSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean handlerStatusVisibleInt8Int8;
        boolean handlerSendEnabled = false;
        int handlerStatusVisibleViewGoneViewVisible = 0;
        LiveData handlerInputText = null;
        CharSequence handlerInputTextValue = null;
        LiveData handlerSendText = null;
        CharSequence handlerSendTextValue = null;
        ActivityAppointmentDetails.CloseDialogItem handler = this.handler;
        LiveData handlerHintText = null;
        CharSequence handlerHintTextValue = null;
        LiveData handlerStatusVisible = null;
        Boolean handlerStatusVisibleJavaLangBoolean = null;
        LiveData handlerSendEnabledData = null;
        Drawable handlerStatusVisibleButtonEnabledRedButtonDisabledGrayHandlerStatusVisibleButtonEnabledBlueButtonDisabledGray = null;

        // 0xfd covers every bit except the toolbar's 0x2.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xc1 covers a hintText change, a new handler or a full invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read handler.hintText
                    if (handler != null) {
                        handlerHintText = handler.hintText;
                    }
                    // Registers slot 0 on the current LiveData in place of the previous one; with
                    // a null handler the slot observes nothing.
                    updateLiveDataRegistration(0, handlerHintText);


                    if (handlerHintText != null) {
                        // read handler.hintText.getValue()
                        handlerHintTextValue = (CharSequence) handlerHintText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read handler.statusVisible
                    if (handler != null) {
                        handlerStatusVisible = handler.statusVisible;
                    }
                    // Slot 2 must match case 2 in onFieldChange so that a later statusVisible
                    // change sets 0x4.
                    updateLiveDataRegistration(2, handlerStatusVisible);


                    if (handlerStatusVisible != null) {
                        // read handler.statusVisible.getValue()
                        handlerStatusVisibleJavaLangBoolean = (Boolean) handlerStatusVisible.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(handler.statusVisible.getValue())
                    handlerStatusVisibleInt8Int8 = ViewDataBinding.safeUnbox(handlerStatusVisibleJavaLangBoolean);

                    // safeUnbox turns a null Boolean into false, so a missing handler or an unset
                    // value behaves like false: the list is GONE and the button uses the blue
                    // selector; true gives VISIBLE and the red selector.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(handlerStatusVisibleInt8Int8) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(handlerStatusVisibleInt8Int8) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read ViewDataBinding.safeUnbox(handler.statusVisible.getValue()) ? View.VISIBLE : View.GONE
                    handlerStatusVisibleViewGoneViewVisible = ((handlerStatusVisibleInt8Int8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // pick the send button background: red selector when handler.statusVisible is true, blue otherwise
                handlerStatusVisibleButtonEnabledRedButtonDisabledGrayHandlerStatusVisibleButtonEnabledBlueButtonDisabledGray = (handlerStatusVisibleInt8Int8) ? (AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.selector_rectangle_corners_6dp_enabled_red_f56264_disabled_gray_c2c9cc)) : (AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.selector_rectangle_corners_6dp_enabled_blue_1582e8_disabled_gray_c2c9cc));

            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read handler.sendText
                    if (handler != null) {
                        handlerSendText = handler.sendText;
                    }
                    // Slot 3 pairs with onChangeHandlerSendText and bit 0x8.
                    updateLiveDataRegistration(3, handlerSendText);


                    if (handlerSendText != null) {
                        // read handler.sendText.getValue()
                        handlerSendTextValue = (CharSequence) handlerSendText.getValue();
                    }
            }
            // 0xd0 also fires when mTextWatcher writes into inputText, since that LiveData is
            // observed through slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read handler.inputText
                    if (handler != null) {
                        handlerInputText = handler.inputText;
                    }
                    updateLiveDataRegistration(4, handlerInputText);


                    if (handlerInputText != null) {
                        // read handler.inputText.getValue()
                        handlerInputTextValue = (CharSequence) handlerInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read handler.sendEnabled
                    if (handler != null) {
                        handlerSendEnabledData = handler.sendEnabled;
                    }
                    // A null sendEnabled, or a null handler, unboxes to false, so the send button
                    // is disabled.
                    updateLiveDataRegistration(5, handlerSendEnabledData);

                // read ViewDataBinding.safeUnbox(handler.sendEnabled.getValue())
                handlerSendEnabled = ViewDataBinding.safeUnbox(handlerSendEnabledData != null ? (Boolean) handlerSendEnabledData.getValue() : null);
            }
        }
        // All view writes come after every read, each guarded by the same mask as its read, so
        // only views whose source changed are touched.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.sendButton, handlerSendTextValue);
        }
        // The listeners are attached only on a full invalidate (0x80), not on each value change.
        if ((dirtyFlags & 0x80L) != 0) {
            // Attach listener for click
            this.sendButton.setOnClickListener(mCallback2);
            // After the click listeners, the watcher is registered with only the after-change
            // callback, which is what pushes edits back into handler.inputText.
            this.inputEdit.setOnClickListener(mCallback1);
            // Attach listener for Text Change
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, mTextWatcher);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.sendButton.setEnabled(handlerSendEnabled);
        }
        // The background and the list visibility both come from statusVisible, so they share bit
        // 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.setBackground(this.sendButton, handlerStatusVisibleButtonEnabledRedButtonDisabledGrayHandlerStatusVisibleButtonEnabledBlueButtonDisabledGray);
            this.recyclerView.setVisibility(handlerStatusVisibleViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null hint value leaves the EditText with no hint.
            this.inputEdit.setHint(handlerHintTextValue);

        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, handlerInputTextValue);
        }
        // Runs the included header's pending bindings on every pass; this is how a toolbar change
        // (0x2) reaches the screen.
        executeBindingsOn(toolbar);

    }

    /**
     * Source id 2 is the send button and 1 is the input field. Both branches make the same call,
     * so the handler can tell them apart only by the wrapped view.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        switch (sourceId) {
            case 2: {
                // handler
                ActivityAppointmentDetails.CloseDialogItem handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                // A tap while no handler is bound is ignored.
                if (handlerJavaLangObjectNull) {
                    new WeakReference<>(view);
                    // The tapped view is passed wrapped in a WeakViewHolder.
                    handler.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 1: {
                // handler
                ActivityAppointmentDetails.CloseDialogItem handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    new WeakReference<>(view);
                    handler.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }
}
