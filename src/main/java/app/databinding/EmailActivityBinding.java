/*
 * Binds an email entry screen to its EmailInputViewModel. Eight LiveData fields drive the text,
 * hint, visibility and enabled state of a title, two input fields, a submit button and a message
 * text, and two inverse listeners write the inputs back. Clicks on the submit button and the
 * message text go through PositionClickListener to onItemClick, which passes the clicked view's id
 * to the view model. In mDirtyFlags, bits 1 to 128 mark the eight LiveData slots in order, 256 a
 * new view model and 512 a full invalidation. executeBindings clears the bits and updates only the
 * views whose mask shares a set bit.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.ui.click.PositionClickListener;

public class EmailActivityBinding extends BindingEmailBinding implements PositionClickListener.ClickHandler {

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 512 alone.
     */
    public long mDirtyFlags=-1L;
    /**
     * Dispatches to onItemClick with position 2 and is attached to the submit button.
     */
    public final View.OnClickListener loginClickListener;
    /**
     * Dispatches with position 1 and is attached to the message text.
     */
    public final View.OnClickListener registerClickListener;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    /**
     * On each change, copies emailInput's text into the view model's codeInput, the reverse of the
     * codeInput-to-emailInput step in executeBindings. Nothing happens when the view model or
     * codeInput is null.
     */
    public InverseBindingListener titleListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(EmailActivityBinding.this.emailInput);
            ActivityBindingEmail.EmailInputViewModel viewModel = EmailActivityBinding.this.viewModel;
            boolean hasTarget = viewModel != null;
            if(hasTarget) {
                MutableLiveData<String> reference = viewModel.codeInput;
                hasTarget = reference != null;
                if(hasTarget) {
                    reference.setValue(value);
                }
            }

        }
    };
    /**
     * Copies confirmInput's text into the view model's emailHint, the reverse of the
     * emailHint-to-confirmInput step. A null view model or a null emailHint skips the write.
     */
    public InverseBindingListener passwordListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(EmailActivityBinding.this.confirmInput);
            ActivityBindingEmail.EmailInputViewModel viewModel = EmailActivityBinding.this.viewModel;
            boolean hasTarget = viewModel != null;
            if(hasTarget) {
                MutableLiveData<String> reference = viewModel.emailHint;
                hasTarget = reference != null;
                if(hasTarget) {
                    reference.setValue(value);
                }
            }

        }
    };

    public EmailActivityBinding(DataBindingComponent componentInterface, View view) {
        // Six binding slots and no included layouts, so every view is found through its binding
        // tag.
        this(componentInterface, view, ViewDataBinding.mapBindings(componentInterface, view, 6, null, null));
    }

    // Receives the views collected from the layout, indexed by their binding position.
    private EmailActivityBinding(DataBindingComponent componentInterface, View view, Object[] bindings) {
        // The 8 is the number of observed LiveData fields, slots 0 to 7 in onFieldChange. Slot 5
        // is the submit button, slot 2 emailInput, slot 1 confirmInput and slot 3 the message
        // text.
        super(componentInterface,view,8,(Button)bindings[5],
                (CleanableEditText)bindings[2],
                (CleanableEditText)bindings[1],
                (TextView)bindings[3]);

        this.submitButton.setTag((Object)null);

        this.emailInput.setTag((Object)null);

        this.confirmInput.setTag((Object)null);

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        this.titleView = (TextView)bindings[4];
        this.titleView.setTag((Object)null);

        this.messageText.setTag((Object)null);

        // Stores this binding on the root view so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll, since the first pass attaches them to
        // views.
        this.loginClickListener = new PositionClickListener((PositionClickListener.ClickHandler)this, 2);
        this.registerClickListener = new PositionClickListener((PositionClickListener.ClickHandler)this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 512 is in every mask that executeBindings uses, so it
            // alone makes the next pass run every step.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is known; any other id returns false without touching state.
        if(2 == variableId) {
            this.setViewModel((ActivityBindingEmail.EmailInputViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 256, which is in every LiveData mask. The next pass therefore re-reads all eight
     * fields from the new view model and moves each observer to it.
     */
    @Override
    public void setViewModel(@Nullable ActivityBindingEmail.EmailInputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Positions 1 and 2 both pass the clicked view's id to the view model's onClick, so the view
     * model tells the button from the message text by id, not by position. A null view model, a
     * null view or any other position does nothing.
     */
    @Override
    public final void onItemClick(int position, View item) {
        boolean hasViewModel;
        ActivityBindingEmail.EmailInputViewModel viewModel;
        switch(position) {
            case 1:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    if(item != null)  {
                        item.getId();
                        viewModel.onClick(item.getId());
                        return;
                    }
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if(hasViewModel) {
                    if(item != null) {
                        item.getId();
                        viewModel.onClick(item.getId());
                        return;
                    }
                }
                break;
        }

    }

    /**
     * Slot n sets bit 1 << n; for example, slot 3, emailHint, sets 8. Only change id 0 marks a
     * field; other ids return false and request no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int i) {
        switch(localFieldId) {
            case 0:
                MutableLiveData<Integer> visibilityData = (MutableLiveData<Integer>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }

                return false;
            case 1:
                MutableLiveData<Boolean> buttonEnabledData = (MutableLiveData<Boolean>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2;
                    }
                    return true;
                }

                return false;
            case 2:
                MutableLiveData<String> codeInputData = (MutableLiveData<String>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4;
                    }
                    return true;
                }

                return false;
            case 3:
                MutableLiveData<String> emailHintData = (MutableLiveData<String>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 8;
                    }
                    return true;
                }

                return false;
            case 4:
                MutableLiveData<Boolean> sendEnabledData = (MutableLiveData<Boolean>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 16;
                    }
                    return true;
                }

                return false;
            case 5:
                MutableLiveData<String> codeButtonTextData = (MutableLiveData<String>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 32;
                    }
                    return true;
                }

                return false;
            case 6:
                MutableLiveData<String> hintTextData = (MutableLiveData<String>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 64;
                    }
                    return true;
                }

                return false;
            case 7:
                MutableLiveData<String> titleTextData = (MutableLiveData<String>) object;
                if(i == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 128;
                    }
                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        // Reads and clears in one locked step, so a change that arrives mid-pass sets bits for the
        // next pass.
        synchronized(this) {
            pendingFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        long dirtyFlags = pendingFlags;
        ActivityBindingEmail.EmailInputViewModel viewModel = this.viewModel;
        // These defaults stand when a step is skipped or the view model is null. Views are written
        // only under their own mask, so a default never overwrites an unrelated view.
        String title = (String)null;
        int vis = 0;
        String code = (String)null;
        String buttonText = (String)null;
        String type = (String)null;
        String message= (String)null;
        boolean isEnabled = false;
        boolean sendEnabled = false;
        // 1023 covers all ten bits, so any pending change enters this block.
        if((dirtyFlags & 1023L) != 0L) {
            // Mask 769 is 512|256|1: a full invalidation, a new view model or a visibility change.
            // For example, with only bit 2 pending, 2 & 769 is 0 and this step is skipped.
            if((dirtyFlags & 769L) != 0L) {
                LiveData visibilityData;
                if(viewModel != null) {
                    visibilityData = viewModel.visibility;
                } else {
                    visibilityData = null;
                }

                // Moves slot 0's observer to this LiveData, or leaves the slot unobserved when the
                // LiveData is null.
                updateLiveDataRegistration(0, visibilityData);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so without a value
                // the title stays visible.
                vis = ViewDataBinding.safeUnbox(visibilityData != null ? (Integer)visibilityData.getValue() : null);
            }

            if((dirtyFlags & 770L) != 0L) {
                LiveData buttonEnabledData;
                if(viewModel != null) {
                    buttonEnabledData = viewModel.buttonEnabled;
                } else {
                    buttonEnabledData = null;
                }

                updateLiveDataRegistration(1, buttonEnabledData);
                // A null Boolean unboxes to false, which leaves the message text disabled.
                isEnabled = ViewDataBinding.safeUnbox(buttonEnabledData != null ? (Boolean)buttonEnabledData.getValue() : null);
            }

            if((dirtyFlags & 772L) != 0L) {
                LiveData codeInputData;
                if(viewModel != null) {
                    codeInputData = viewModel.codeInput;
                } else {
                    codeInputData = null;
                }

                updateLiveDataRegistration(2, codeInputData);
                if(codeInputData != null) {
                    code = (String)codeInputData.getValue();
                }
            }

            if((dirtyFlags & 776L) != 0L) {
                LiveData emailHintData;
                if(viewModel != null) {
                    emailHintData = viewModel.emailHint;
                } else {
                    emailHintData = null;
                }

                updateLiveDataRegistration(3, emailHintData);
                if(emailHintData != null) {
                    message = (String)emailHintData.getValue();
                }
            }

            if((dirtyFlags & 784L) != 0L) {
                LiveData sendEnabledData;
                if(viewModel != null) {
                    sendEnabledData = viewModel.sendEnabled;
                } else {
                    sendEnabledData = null;
                }

                updateLiveDataRegistration(4, sendEnabledData);
                // The same null-to-false rule applies, so the submit button stays disabled until
                // sendEnabled holds true.
                sendEnabled = ViewDataBinding.safeUnbox(sendEnabledData != null ? (Boolean)sendEnabledData.getValue() : null);
            }

            if((dirtyFlags & 800L) != 0L) {
                LiveData codeButtonTextData;
                if(viewModel != null) {
                    codeButtonTextData = viewModel.codeButtonText;
                } else {
                    codeButtonTextData = null;
                }

                updateLiveDataRegistration(5, codeButtonTextData);
                if(codeButtonTextData != null) {
                    buttonText = (String)codeButtonTextData.getValue();
                }
            }

            if((dirtyFlags & 832L) != 0L) {
                LiveData hintTextData;
                if(viewModel != null) {
                    hintTextData = viewModel.hintText;
                } else {
                    hintTextData = null;
                }

                updateLiveDataRegistration(6, hintTextData);
                if(hintTextData != null) {
                    type = (String)hintTextData.getValue();
                }
            }

            if((dirtyFlags & 896L) != 0L) {
                LiveData titleTextData;
                if(viewModel != null) {
                    titleTextData = viewModel.titleText;
                } else {
                    titleTextData = null;
                }

                updateLiveDataRegistration(7, titleTextData);
                if(titleTextData != null) {
                    title = (String)titleTextData.getValue();
                }
            }
        }

        // Each view update repeats its LiveData's mask, so a view is written only when its source
        // was re-read in this pass.
        if((dirtyFlags & 784L) != 0L) {
            this.submitButton.setEnabled(sendEnabled);
        }

        // Only a full invalidation attaches the click listeners and text watchers, so they are set
        // once after construction.
        if((dirtyFlags & 512L) != 0L) {
            this.submitButton.setOnClickListener(this.loginClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.titleListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.passwordListener);
            this.messageText.setOnClickListener(this.registerClickListener);
        }

        if((dirtyFlags & 772L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, code);
        }

        if((dirtyFlags & 832L) != 0L) {
            // hintText sets confirmInput's hint, not its text; the text comes from emailHint
            // below.
            this.confirmInput.setHint(type);
        }

        if((dirtyFlags & 776L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmInput, message);
        }

        if((dirtyFlags & 896L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if((dirtyFlags & 769L) != 0L) {
            this.titleView.setVisibility(vis);
        }

        if((dirtyFlags & 800L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, buttonText);
        }

        if((dirtyFlags & 770L) != 0L) {
            // The message text's label comes from codeButtonText and its enabled state from
            // buttonEnabled, so each update has its own mask.
            this.messageText.setEnabled(isEnabled);
        }
    }
}
