/*
 * Binds a mention text input and five clickable views to a CommentDialogViewModel held in
 * mentionHandler, with the text bound in both directions. Four observer slots watch the handler's
 * message, onlySeeAuthor, count and sendEnabled LiveData. A change sets one bit in mDirtyFlags,
 * and the next executeBindings rereads only the flagged values, writing text, cursor position,
 * selected and enabled state. Typed edits flow back through mentionTextListener into message, and
 * every click goes through PositionClickListener and onItemClick to the handler's onClick.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.MentionEditText;

import java.lang.ref.WeakReference;

import app.ui.base.WeakViewHolder;
import app.ui.click.PositionClickListener;
import app.ui.dialog.CommentDialogViewModel;

/**
 * The superclass holds the six views passed up by the private constructor; mentionInput,
 * avatarView, iconLeft, iconRight, nameText and detailText are the fields used here.
 */
public class MentionInputBinding extends MentionEditBinding implements PositionClickListener.ClickHandler {

    // Inverse Binding Event Handlers
    public InverseBindingListener mentionTextListener = new InverseBindingListener() {
        // Called by the text watcher when the input changes. It copies the text as a String into
        // mentionHandler.message and does nothing when the handler or its LiveData is null.
        // Setting message marks slot 0 dirty, so the next pass writes the text back, where
        // TextViewBindingAdapter.setText returns early on unchanged contents.
        @Override
        public void onChange() {
            // Inverse of mentionHandler.message
            String mentionHandlerD = TextViewBindingAdapter.getTextString(MentionInputBinding.this.mentionInput);
            CommentDialogViewModel mentionHandler = MentionInputBinding.this.mentionHandler;
            if (mentionHandler != null) {
                MutableLiveData<CharSequence> mentionHandlerMessage = mentionHandler.message;
                if (mentionHandlerMessage != null) {
                    mentionHandlerMessage.setValue(mentionHandlerD);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x8 belong to observer slots 0 to 3, 0x10 to a new mentionHandler and 0x20 to
     * invalidateAll, so 0x3f covers all six. The constructor's invalidateAll replaces the initial
     * all-ones value with 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener callbackFive;
    /**
     * Each listener's id picks a case in onItemClick. All five cases behave the same, so the ids
     * only tell the sources apart.
     */
    public final View.OnClickListener callbackOne;
    public final View.OnClickListener callbackThree;
    public final View.OnClickListener callbackTwo;
    public final View.OnClickListener callbackFour;

    /**
     * Maps seven slots with no includes and no id-only views; the private constructor casts them
     * to their view types.
     */
    public MentionInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private MentionInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, matching the onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (MentionEditText) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the binding tags used to find these views; the root view is then tagged with this
        // binding under R.id.dataBinding.
        this.mentionInput.setTag(null);
        this.avatarView.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        callbackFive = new PositionClickListener(this, 5);
        callbackOne = new PositionClickListener(this, 1);
        callbackThree = new PositionClickListener(this, 3);
        callbackTwo = new PositionClickListener(this, 2);
        callbackFour = new PositionClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Every source id runs the same branch. With a non-null handler, the clicked view is wrapped
     * in a WeakViewHolder and passed to onClick; with none, the click is dropped.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 5: {
                CommentDialogViewModel mentionHandler = this.mentionHandler;
                // mentionHandler != null
                boolean mentionHandlerJavaLangObjectNull = (mentionHandler) != (null);
                if (mentionHandlerJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mentionHandler.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 1: {
                CommentDialogViewModel mentionHandler = this.mentionHandler;
                // mentionHandler != null
                boolean mentionHandlerJavaLangObjectNull = (mentionHandler) != (null);
                if (mentionHandlerJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mentionHandler.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 3: {
                CommentDialogViewModel mentionHandler = this.mentionHandler;
                // mentionHandler != null
                boolean mentionHandlerJavaLangObjectNull = (mentionHandler) != (null);
                if (mentionHandlerJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mentionHandler.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 2: {
                CommentDialogViewModel mentionHandler = this.mentionHandler;
                // mentionHandler != null
                boolean mentionHandlerJavaLangObjectNull = (mentionHandler) != (null);
                if (mentionHandlerJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mentionHandler.onClick(new WeakViewHolder(view));
                }
                break;
            }
            case 4: {
                CommentDialogViewModel mentionHandler = this.mentionHandler;
                // mentionHandler != null
                boolean mentionHandlerJavaLangObjectNull = (mentionHandler) != (null);
                if (mentionHandlerJavaLangObjectNull) {
                    new WeakReference<>(view);
                    mentionHandler.onClick(new WeakViewHolder(view));
                }
                break;
            }
        }
    }

    /**
     * Snapshots and clears the flags under the lock, so changes made during the pass count toward
     * the next one. Each mask pairs one slot bit with 0x30, so a new handler or invalidateAll
     * rereads every value. A null LiveData gives null text and count, and false for the two
     * Booleans via safeUnbox.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommentDialogViewModel mentionHandler = this.mentionHandler;
        CharSequence mentionHandlerMessageD;
        boolean mentionHandlerOnlySeeAuthorD;
        Integer mentionHandlerCountD;
        boolean mentionHandlerSendEnabledD;

        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // read mentionHandler.message
                LiveData mentionHandlerMessage;
                if (mentionHandler != null) {
                    mentionHandlerMessage = mentionHandler.message;
                } else {
                    mentionHandlerMessage = null;
                }
                updateLiveDataRegistration(0, mentionHandlerMessage);
                if (mentionHandlerMessage != null) {
                    mentionHandlerMessageD = (CharSequence) mentionHandlerMessage.getValue();
                } else {
                    mentionHandlerMessageD = null;
                }
            } else {
                mentionHandlerMessageD = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                // read mentionHandler.onlySeeAuthor
                LiveData mentionHandlerOnlySeeAuthor;
                if (mentionHandler != null) {
                    mentionHandlerOnlySeeAuthor = mentionHandler.onlySeeAuthor;
                } else {
                    mentionHandlerOnlySeeAuthor = null;
                }
                updateLiveDataRegistration(1, mentionHandlerOnlySeeAuthor);
                mentionHandlerOnlySeeAuthorD = ViewDataBinding.safeUnbox(mentionHandlerOnlySeeAuthor != null ? (Boolean) mentionHandlerOnlySeeAuthor.getValue() : null);
            } else {
                mentionHandlerOnlySeeAuthorD = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                // read mentionHandler.count
                LiveData mentionHandlerCount;
                if (mentionHandler != null) {
                    mentionHandlerCount = mentionHandler.count;
                } else {
                    mentionHandlerCount = null;
                }
                updateLiveDataRegistration(2, mentionHandlerCount);
                if (mentionHandlerCount != null) {
                    mentionHandlerCountD = (Integer) mentionHandlerCount.getValue();
                } else {
                    mentionHandlerCountD = null;
                }
            } else {
                mentionHandlerCountD = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // read mentionHandler.sendEnabled
                LiveData mentionHandlerSendEnabled;
                if (mentionHandler != null) {
                    mentionHandlerSendEnabled = mentionHandler.sendEnabled;
                } else {
                    mentionHandlerSendEnabled = null;
                }
                updateLiveDataRegistration(3, mentionHandlerSendEnabled);
                mentionHandlerSendEnabledD = ViewDataBinding.safeUnbox(mentionHandlerSendEnabled != null ? (Boolean) mentionHandlerSendEnabled.getValue() : null);
            } else {
                mentionHandlerSendEnabledD = false;
            }
        } else {
            mentionHandlerMessageD = null;
            mentionHandlerCountD = null;
            mentionHandlerSendEnabledD = false;
            mentionHandlerOnlySeeAuthorD = false;
        }
        // The text is written before the cursor is moved below, so setSelection works on the new
        // content. Example: a new handler whose message has length 5 and count 5 puts the cursor
        // after the last character.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.mentionInput, mentionHandlerMessageD);
        }
        // A null count leaves the cursor where it is.
        if ((dirtyFlags & 0x34L) != 0L) {
            EditText input = this.mentionInput;
            if (mentionHandlerCountD != null) {
                // move the cursor directly on the main thread, otherwise post it to the view
                final int selection = mentionHandlerCountD.intValue();
                if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                    input.setSelection(selection);
                } else {
                    input.post(() -> input.setSelection(selection));
                }
            }
        }
        // Runs only after invalidateAll. It installs the watcher that calls mentionTextListener
        // and attaches the five click listeners, which read mentionHandler at click time and so
        // keep working after a handler change.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.mentionInput, null, null, null, mentionTextListener);
            this.avatarView.setOnClickListener(callbackFive);
            this.iconLeft.setOnClickListener(callbackFour);
            this.iconRight.setOnClickListener(callbackTwo);
            this.nameText.setOnClickListener(callbackThree);
            this.detailText.setOnClickListener(callbackOne);
        }
        // onlySeeAuthor sets the selected state of iconRight and nameText together; sendEnabled
        // below enables or disables detailText.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.iconRight.setSelected(mentionHandlerOnlySeeAuthorD);
            this.nameText.setSelected(mentionHandlerOnlySeeAuthorD);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.detailText.setEnabled(mentionHandlerSendEnabledD);
        }
    }

    /**
     * There are no included layouts, so only this binding's own flags decide.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces any pending bits with 0x20, which every mask contains, so the next pass rereads all
     * values and reattaches the watcher and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Dispatches by observer slot. Each handler sets bit 1 << slot when fieldId is 0 and returns
     * true to request a rebind; otherwise it returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMentionHandlerMessage((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeMentionHandlerOnlySeeAuthor((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeMentionHandlerCount((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeMentionHandlerSendEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMentionHandlerMessage(MutableLiveData MentionHandlerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMentionHandlerOnlySeeAuthor(MutableLiveData MentionHandlerOnlySeeAuthor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMentionHandlerCount(MutableLiveData MentionHandlerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMentionHandlerSendEnabled(MutableLiveData MentionHandlerSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 2 is accepted, as the comment handler; any other id returns false and changes
     * nothing. Bit 0x10 is in all four read masks, so every value is reread from the new handler
     * and each observer slot moves to its LiveData.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (2 == variableId) {
            this.mentionHandler = (CommentDialogViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
