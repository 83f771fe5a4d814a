/*
 * Binds a form with one text input, a check button and an error text view to a view model that
 * exposes loading state, a sending flag, entered text and an error message as LiveData. Edits in
 * the input flow back through passwordWatcher into the view model's email LiveData, and that
 * change is then bound back into the input. Each LiveData callback sets its own dirty bit.
 * executeBindings then updates only the views tied to the set bits and re-registers observers on
 * the current LiveData objects. A button click is checked in onItemClick: non-empty input starts a
 * request on the nested view model, while empty input posts an error message.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.ui.click.PositionClickListener;

public class ActivityEmailBindingImpl extends BindingEmailBinding2 implements PositionClickListener.ClickHandler {
    /**
     * Inverse-binding side of the input, passed to the text watcher as its change listener in
     * executeBindings.
     */
    public InverseBindingListener passwordWatcher;
    /**
     * Dirty bits: 1 loadingState, 2 isSending, 4 email, 8 errorMessage, 16 view model replaced, 32
     * full refresh (listeners and text watcher).
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final TextView mboundView2;
    public final View.OnClickListener mCallback54;

    public ActivityEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, 0 to 3 in onFieldChange; bindings[3] is
        // the check button and bindings[1] the input.
        super(bindingComponent, root, 4, (Button) bindings[3], (CleanableEditText) bindings[1]);
        // Writes the edited text back into the view model
        passwordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // With no view model or no email LiveData, the edited text is read but not stored
                // anywhere.
                String text = TextViewBindingAdapter.getTextString(passwordInput);
                ActivityBindingEmail.CodeRequestViewModel model = ActivityEmailBindingImpl.this.viewModel;
                if (model != null) {
                    MutableLiveData<String> email = model.email;
                    if (email != null) {
                        email.setValue(text);
                    }
                }
            }
        };
        // Replaced by bit 32 when invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1L;
        checkButton.setTag(null);
        passwordInput.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the only click source, so onItemClick does not look at the source id.
        mCallback54 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (2 == variableId) {
            setViewModel((ActivityBindingEmail.CodeRequestViewModel) variable);
            handled = true;
        }

        return handled;
    }

    @Override
    public void setViewModel(ActivityBindingEmail.CodeRequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of masks 49, 50, 52 and 56, so the next pass re-reads every LiveData
            // from the new view model.
            mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View clickView) {
        ActivityBindingEmail.CodeRequestViewModel viewModel = this.viewModel;
        if (viewModel != null && clickView != null) {
            clickView.getId();
            int id = clickView.getId();
            // Only the check button is handled; clicks from other views are ignored.
            if (id == R.id.bt_check_password) {
                // passwordWatcher stores the typed text in email, so this is the current input
                // value; it can be null before any edit.
                String password = viewModel.email.getValue();
                if (password != null && !password.isEmpty()) {
                    // The nested view model is used without a null check, so it must be set before
                    // the button is clicked.
                    ActivityBindingEmail.BindingEmailViewModel loader = viewModel.viewModel;
                    loader.setUrlType(11);
                    loader.getData();
                } else {
                    // Both values reach the view through bound LiveData: bit 8 writes the message
                    // into mboundView2, and bit 1 with value 0 makes that view visible, since 0 is
                    // View.VISIBLE.
                    viewModel.errorMessage.setValue("\u8bf7\u8f93\u5165\u5bc6\u7801");
                    viewModel.loadingState.setValue(0);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ActivityBindingEmail.CodeRequestViewModel viewModel = this.viewModel;
        boolean enabled = false;
        int errorVisibility;
        String emailText;
        String errorText;
        // Mask 63 covers all six bits; when none is set, the locals keep their defaults and no
        // LiveData registration is touched.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                LiveData loadingState;
                if (viewModel != null) {
                    loadingState = viewModel.loadingState;
                } else {
                    loadingState = null;
                }

                updateLiveDataRegistration(0, loadingState);
                // The loading state is used directly as a visibility value; safeUnbox turns a
                // missing value or a missing view model into 0, which shows the error text.
                errorVisibility = ViewDataBinding.safeUnbox(loadingState != null ? (Integer) loadingState.getValue() : null);
            } else {
                errorVisibility = 0;
            }

            if ((dirtyFlags & 50L) != 0L) {
                LiveData isSending;
                if (viewModel != null) {
                    isSending = viewModel.isSending;
                } else {
                    isSending = null;
                }

                updateLiveDataRegistration(1, isSending);
                // A missing sending flag unboxes to false, so the button stays disabled until the
                // view model supplies true.
                enabled = ViewDataBinding.safeUnbox(isSending != null ? (Boolean) isSending.getValue() : null);
            }

            if ((dirtyFlags & 52L) != 0L) {
                LiveData email;
                if (viewModel != null) {
                    email = viewModel.email;
                } else {
                    email = null;
                }

                // Observing email closes the two-way loop: passwordWatcher writes the edit, bit 4
                // is set, and the value comes back through setText below.
                updateLiveDataRegistration(2, email);
                if (email != null) {
                    emailText = (String) email.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }

            if ((dirtyFlags & 56L) != 0L) {
                LiveData errorMessage;
                if (viewModel != null) {
                    errorMessage = viewModel.errorMessage;
                } else {
                    errorMessage = null;
                }

                updateLiveDataRegistration(3, errorMessage);
                if (errorMessage != null) {
                    errorText = (String) errorMessage.getValue();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }
        } else {
            errorText = null;
            emailText = null;
            errorVisibility = 0;
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.checkButton.setEnabled(enabled);
        }

        if ((dirtyFlags & 32L) != 0L) {
            this.checkButton.setOnClickListener(this.mCallback54);
            // Hooks passwordWatcher in as the inverse listener; this runs only on a full refresh
            // because the watcher object never changes.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is already equal,
            // so the round trip from passwordWatcher does not rewrite the input.
            TextViewBindingAdapter.setText(this.passwordInput, emailText);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, errorText);
        }

        // Mask 49 is bits 1, 16 and 32. Example: after the empty-input click, loadingState 0 sets
        // bit 1, so this line runs with errorVisibility 0.
        if ((dirtyFlags & 49L) != 0L) {
            this.mboundView2.setVisibility(errorVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own bits decide.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each case matches the index given to updateLiveDataRegistration in
                // executeBindings; unknown indexes report no change.
                return onChangeViewModelLoadingState((MutableLiveData<?>) object, fieldId);
            case 1:
                return onChangeViewModelIsSending((MutableLiveData<?>) object, fieldId);
            case 2:
                return onChangeViewModelEmail((MutableLiveData<?>) object, fieldId);
            case 3:
                return onChangeViewModelErrorMessage((MutableLiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoadingState(MutableLiveData<?> loadingState, int fieldId) {
        boolean changed = false;
        // Field id 0 is the whole-value change a LiveData reports; returning true lets the library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChangeViewModelIsSending(MutableLiveData<?> isSending, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<?> email, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onChangeViewModelErrorMessage(MutableLiveData<?> errorMessage, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }

            changed = true;
        }

        return changed;
    }
}
