/*
 * Binds the login screen to a LoginViewModel. Seven LiveData fields drive the account and password
 * text, the password toggle's selected state, the notice text, the login button's enabled state,
 * the help button's visibility, and which input rows and clear layouts show. Typed text flows back
 * through two InverseBindingListeners into the account and password LiveData. Eight click
 * listeners route taps through onItemClick. Changes are kept as bits in mDirtyFlags.
 * executeBindings snapshots and clears them, re-reads and re-observes only the LiveData whose bits
 * are set, and writes only the affected views. Text watchers and click listeners are attached only
 * on a full rebind, which invalidateAll requests.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.android.activity.ActivityLogin;
import com.welvefen.ddstudy.view.CleanableEditText;

import app.ui.click.PositionClickListener;

public class LoginBinding extends ActivityLoginBinding implements PositionClickListener.ClickHandler {

    /**
     * These views have ids but no expressions; they go to binding slots 12 to 18 so the base class
     * receives them as fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView1, 12);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.view_line1, 13);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.view_line2, 14);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_agreeOne, 15);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_userAgreementOne, 16);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_agree, 17);
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.textView_userAgreement, 18);
    }

    // Two-way binding: copies the edited account text back into the view model.
    public InverseBindingListener mAccountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edited text as a String. Writing it into getOkText sets bit 2 through
            // onFieldChange once executeBindings has registered slot 2, and the next pass writes
            // it back with TextViewBindingAdapter.setText, which skips unchanged text, so the
            // round trip settles.
            String text = TextViewBindingAdapter.getTextString(LoginBinding.this.accountEdit);
            ActivityLogin.LoginViewModel viewModel = LoginBinding.this.viewModel;
            // With a null view model or LiveData the edit is not stored anywhere; the field keeps
            // showing it.
            if (viewModel != null) {
                MutableLiveData<CharSequence> accountText = viewModel.getOkText();
                if (accountText != null) {
                    accountText.setValue(text);
                }
            }
        }
    };

    // Two-way binding: copies the edited password text back into the view model.
    public InverseBindingListener mPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the account callback, but into getPasswordText, observed through slot 3
            // and bit 8.
            String text = TextViewBindingAdapter.getTextString(LoginBinding.this.passwordEdit);
            ActivityLogin.LoginViewModel viewModel = LoginBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> passwordText = viewModel.getPasswordText();
                if (passwordText != null) {
                    passwordText.setValue(text);
                }
            }
        }
    };

    public LoginBinding(@androidx.annotation.NonNull DataBindingComponent ParamBindComponent, @androidx.annotation.NonNull View ParamRootview) {
        // 19 is the size of the bindings array: slot 0 is the root, 1 to 11 are views bound to
        // expressions, and 12 to 18 are the id-only views above. No layouts are included.
        this(ParamBindComponent, ParamRootview, ViewDataBinding.mapBindings(ParamBindComponent, ParamRootview, 19, null, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent ParamBindComponent, View ParamRootview, Object[] asArray) {
        // 7 is the count of observed local fields, one per LiveData, matching cases 0 to 6 of
        // onFieldChange. The casts follow the base class's constructor parameter order, so
        // changing the layout means re-checking these indexes.
        super(ParamBindComponent, ParamRootview, 7, (CleanableEditText) asArray[1], (CleanableEditText) asArray[2], (ImageView) asArray[3], (RelativeLayout) asArray[11], (RelativeLayout) asArray[9], (LinearLayout) asArray[10], (LinearLayout) asArray[8], (TextView) asArray[12], (TextView) asArray[4], (TextView) asArray[17], (TextView) asArray[15], (TextView) asArray[7], (TextView) asArray[5], (TextView) asArray[6], (TextView) asArray[18], (TextView) asArray[16], (View) asArray[13], (View) asArray[14]);
        // Clears the tags mapBindings used to find each bound view.
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordToggle.setTag(null);
        this.mRootLayout = (RelativeLayout) asArray[0];
        this.mRootLayout.setTag(null);
        this.accountClearLayout.setTag(null);
        this.passwordClearLayout.setTag(null);
        this.accountRow.setTag(null);
        this.passwordRow.setTag(null);
        this.noticeText.setTag(null);
        this.agreeButton.setTag(null);
        this.loginButton.setTag(null);
        this.helpButton.setTag(null);
        // Lets lookups on the root view find this binding.
        ParamRootview.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        // Each listener gets this binding as its handler and a number from 1 to 8, the same
        // numbers onItemClick switches on.
        this.mClickListener3 = new PositionClickListener(this, 3);
        this.mClickListener7 = new PositionClickListener(this, 7);
        this.mClickListener8 = new PositionClickListener(this, 8);
        this.mClickListener4 = new PositionClickListener(this, 4);
        this.mClickListener1 = new PositionClickListener(this, 1);
        this.mClickListener5 = new PositionClickListener(this, 5);
        this.mClickListener2 = new PositionClickListener(this, 2);
        this.mClickListener6 = new PositionClickListener(this, 6);
        // Sets only bit 8, so the first pass reads every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * invalidateAll in the constructor overwrites this value with bit 8, because field
     * initializers run before the constructor body.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout mRootLayout;

    /**
     * executeBindings attaches them as follows: 1 password toggle, 2 login button, 3 help button,
     * 4 agree button, 5 password row, 6 password clear layout, 7 account row, 8 account clear
     * layout.
     */
    public final View.OnClickListener mClickListener1;
    public final View.OnClickListener mClickListener2;
    public final View.OnClickListener mClickListener3;
    public final View.OnClickListener mClickListener4;
    public final View.OnClickListener mClickListener5;
    public final View.OnClickListener mClickListener6;
    public final View.OnClickListener mClickListener7;
    public final View.OnClickListener mClickListener8;

    @Override
    public boolean setVariable(int ParamVariableId, Object ParamVariable) {
        boolean tempSetVariableResult = false;
        // Only variable id 2 is handled; other ids return false. Bit 7 (128) lies in every field
        // mask, so a new view model makes the next pass re-read and re-observe all seven LiveData.
        if (2 == ParamVariableId) {
            this.viewModel = (ActivityLogin.LoginViewModel) ParamVariable;
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            tempSetVariableResult = true;
        }
        return tempSetVariableResult;
    }

    // Bits 0-6 mark the observed view model fields, bit 7 the view model itself, bit 8 a full rebind.
    @Override
    public boolean onFieldChange(
            int ParamLocalVariable,
            Object ParamObject,
            int ParamIntParam
    ) {
        switch (ParamLocalVariable) {
            case 0:
                return onChangeViewModelLoginEnabled((MutableLiveData) ParamObject, ParamIntParam);
            case 1:
                return onChangeViewModelPendingState((MutableLiveData) ParamObject, ParamIntParam);
            case 2:
                return onChangeViewModelAccountText((MutableLiveData) ParamObject, ParamIntParam);
            case 3:
                return onChangeViewModelPasswordText((MutableLiveData) ParamObject, ParamIntParam);
            case 4:
                return onChangeViewModelNoticeText((MutableLiveData) ParamObject, ParamIntParam);
            case 5:
                return onChangeViewModelErrorText((MutableLiveData) ParamObject, ParamIntParam);
            case 6:
                return onChangeViewModelPasswordVisible((MutableLiveData) ParamObject, ParamIntParam);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoginEnabled(MutableLiveData<Boolean> ParamBoolean, int ParamFieldIndex) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty. The
        // handlers set bit 1 for loginEnabled, 2 for the pending state, 4 for the account text, 8
        // for the password, 16 for the notice, 32 for the error and 64 for password visibility.
        if (ParamFieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelPendingState(MutableLiveData<Boolean> ParamBoolean, int ParamFieldIndex) {
        if (ParamFieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelAccountText(MutableLiveData<CharSequence> ParamCharSequence, int ParamFieldIndex) {
        if (ParamFieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordText(MutableLiveData<CharSequence> ParamCharSequence, int ParamFieldIndex) {
        if (ParamFieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelNoticeText(MutableLiveData<CharSequence> ParamCharSequence, int ParamFieldIndex) {
        if (ParamFieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelErrorText(MutableLiveData<CharSequence> ParamCharSequence, int ParamFieldIndex) {
        if (ParamFieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> ParamBoolean, int ParamFieldIndex) {
        if (ParamFieldIndex != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and reset happen under the lock, so a change arriving mid-pass sets fresh bits
        // and is picked up by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityLogin.LoginViewModel viewModel = this.viewModel;
        int viewModelPendingStateGone;
        CharSequence viewModelAccountTextValue;
        CharSequence viewModelPasswordTextValue;
        CharSequence viewModelNoticeTextValue;
        Boolean viewModelPasswordVisibleValue;
        boolean viewModelLoginEnabledValue;
        int viewModelErrorTextVisibility;
        int viewModelPendingStateVisible;
        // 0x1ff covers bits 0 to 8, so any change enters. With no bits set, every value keeps the
        // defaults from the else branch.
        if ((dirtyFlagsLocal & 0x1ffL) != 0L) {
            // Each field mask is its own bit plus 0x180, the view model bit 7 and the full-rebind
            // bit 8. Example: loginEnabled uses 0x181 = 0x100 + 0x80 + 0x1.
            if ((dirtyFlagsLocal & 0x181L) != 0L) {
                LiveData viewModelLoginEnabled;
                if (viewModel != null) {
                    viewModelLoginEnabled = viewModel.getLoginEnabled();
                } else {
                    viewModelLoginEnabled = null;
                }
                // Slot 0 now observes the current LiveData, so later changes reach onFieldChange
                // case 0.
                super.updateLiveDataRegistration(0, viewModelLoginEnabled);
                // safeUnbox maps a null view model, LiveData or value to false, so the login
                // button is disabled in those cases.
                viewModelLoginEnabledValue = ViewDataBinding.safeUnbox(viewModelLoginEnabled != null ? (Boolean) viewModelLoginEnabled.getValue() : null);
            } else {
                viewModelLoginEnabledValue = false;
            }
            long pendingStateDirty = dirtyFlagsLocal & 0x182L;
            if (pendingStateDirty != 0L) {
                LiveData viewModelPendingState;
                if (viewModel != null) {
                    viewModelPendingState = viewModel.getPendingState();
                } else {
                    viewModelPendingState = null;
                }
                super.updateLiveDataRegistration(1, viewModelPendingState);
                // As with loginEnabled, null maps to false, which is the not-pending case.
                boolean pending = ViewDataBinding.safeUnbox(viewModelPendingState != null ? (Boolean) viewModelPendingState.getValue() : null);
                if (pendingStateDirty != 0L) {
                    if (pending) {
                        dirtyFlagsLocal |= 0x400L | 4096L;
                    } else {
                        dirtyFlagsLocal |= 0x200L | 2048L;
                    }
                }
                // Example: pending true gives visible 0 and gone 8, so the password row and its
                // clear layout show while the account row and its clear layout hide; false swaps
                // them.
                if (pending) {
                    viewModelPendingStateVisible = 0;
                } else {
                    viewModelPendingStateVisible = 8;
                }
                if (pending) {
                    viewModelPendingStateGone = 8;
                } else {
                    viewModelPendingStateGone = 0;
                }
            } else {
                // These defaults are never written to views, because the visibility block below
                // uses the same mask 0x182 as this branch.
                viewModelPendingStateGone = 0;
                viewModelPendingStateVisible = 0;
            }
            if ((dirtyFlagsLocal & 0x184L) != 0L) {
                LiveData viewModelAccountText;
                if (viewModel != null) {
                    viewModelAccountText = viewModel.getOkText();
                } else {
                    viewModelAccountText = null;
                }
                super.updateLiveDataRegistration(2, viewModelAccountText);
                // A null LiveData or null value leaves null text, and that null is what setText
                // receives.
                if (viewModelAccountText != null) {
                    viewModelAccountTextValue = (CharSequence) viewModelAccountText.getValue();
                } else {
                    viewModelAccountTextValue = null;
                }
            } else {
                viewModelAccountTextValue = null;
            }
            if ((dirtyFlagsLocal & 0x188L) != 0L) {
                LiveData viewModelPasswordText;
                if (viewModel != null) {
                    viewModelPasswordText = viewModel.getPasswordText();
                } else {
                    viewModelPasswordText = null;
                }
                super.updateLiveDataRegistration(3, viewModelPasswordText);
                if (viewModelPasswordText != null) {
                    viewModelPasswordTextValue = (CharSequence) viewModelPasswordText.getValue();
                } else {
                    viewModelPasswordTextValue = null;
                }
            } else {
                viewModelPasswordTextValue = null;
            }
            if ((dirtyFlagsLocal & 0x190L) != 0L) {
                LiveData viewModelNoticeText;
                if (viewModel != null) {
                    viewModelNoticeText = viewModel.getNoticeText();
                } else {
                    viewModelNoticeText = null;
                }
                super.updateLiveDataRegistration(4, viewModelNoticeText);
                if (viewModelNoticeText != null) {
                    viewModelNoticeTextValue = (CharSequence) viewModelNoticeText.getValue();
                } else {
                    viewModelNoticeTextValue = null;
                }
            } else {
                viewModelNoticeTextValue = null;
            }
            // Only whether the error value is null matters here; its text is never shown.
            long errorTextDirty = dirtyFlagsLocal & 0x1a0L;
            if (errorTextDirty != 0L) {
                LiveData viewModelErrorText;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getErrorText();
                } else {
                    viewModelErrorText = null;
                }
                super.updateLiveDataRegistration(5, viewModelErrorText);
                boolean errorTextNull = (viewModelErrorText != null ? (CharSequence) viewModelErrorText.getValue() : null) == null;
                if (errorTextDirty != 0L) {
                    dirtyFlagsLocal |= errorTextNull ? 16384L : 8192L;
                }
                // Example: a null error gives 0, so the help button shows; any non-null error,
                // even empty text, gives 8 and hides it.
                if (errorTextNull) {
                    viewModelErrorTextVisibility = 0;
                } else {
                    viewModelErrorTextVisibility = 8;
                }
            } else {
                viewModelErrorTextVisibility = 0;
            }
            if ((dirtyFlagsLocal & 0x1c0L) != 0L) {
                LiveData viewModelPasswordVisible;
                if (viewModel != null) {
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                } else {
                    viewModelPasswordVisible = null;
                }
                super.updateLiveDataRegistration(6, viewModelPasswordVisible);
                // The value stays a boxed Boolean, so a null value reaches
                // BindingAdapters.setSelected as null.
                if (viewModelPasswordVisible != null) {
                    viewModelPasswordVisibleValue = (Boolean) viewModelPasswordVisible.getValue();
                } else {
                    viewModelPasswordVisibleValue = null;
                }
            } else {
                viewModelPasswordVisibleValue = null;
            }
        } else {
            // No bits are set, so nothing below is applied; these assignments only give every
            // local a value.
            viewModelPasswordVisibleValue = null;
            viewModelPendingStateVisible = 0;
            viewModelAccountTextValue = null;
            viewModelNoticeTextValue = null;
            viewModelLoginEnabledValue = false;
            viewModelPasswordTextValue = null;
            viewModelErrorTextVisibility = 0;
            viewModelPendingStateGone = 0;
        }
        // Each write reuses the mask that guarded its read, so a view is written only with a value
        // read in this same pass.
        if ((dirtyFlagsLocal & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountTextValue);
        }
        // Bit 8 alone: watchers and listeners are attached once per full rebind, not on every
        // field change.
        if ((dirtyFlagsLocal & 0x100L) != 0L) {
            // The before, on and after callbacks are null; only the inverse listener is set, so
            // each text change runs mAccountCallback or mPasswordCallback.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, this.mAccountCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.mPasswordCallback);
            this.passwordToggle.setOnClickListener(this.mClickListener1);
            this.accountClearLayout.setOnClickListener(this.mClickListener8);
            this.passwordClearLayout.setOnClickListener(this.mClickListener6);
            this.accountRow.setOnClickListener(this.mClickListener7);
            this.passwordRow.setOnClickListener(this.mClickListener5);
            this.agreeButton.setOnClickListener(this.mClickListener4);
            this.loginButton.setOnClickListener(this.mClickListener2);
            this.helpButton.setOnClickListener(this.mClickListener3);
        }
        if ((dirtyFlagsLocal & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordTextValue);
        }
        if ((dirtyFlagsLocal & 0x1c0L) != 0L) {
            BindingAdapters.setSelected(this.passwordToggle, viewModelPasswordVisibleValue);
        }
        // The pending state switches the account views and the password views in opposite
        // directions.
        if ((dirtyFlagsLocal & 0x182L) != 0L) {
            this.accountClearLayout.setVisibility(viewModelPendingStateGone);
            this.passwordClearLayout.setVisibility(viewModelPendingStateVisible);
            this.accountRow.setVisibility(viewModelPendingStateGone);
            this.passwordRow.setVisibility(viewModelPendingStateVisible);
        }
        if ((dirtyFlagsLocal & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.noticeText, viewModelNoticeTextValue);
        }
        if ((dirtyFlagsLocal & 0x181L) != 0L) {
            this.loginButton.setEnabled(viewModelLoginEnabledValue);
        }
        // Visibility comes from the null check on the error value above.
        if ((dirtyFlagsLocal & 0x1a0L) != 0L) {
            this.helpButton.setVisibility(viewModelErrorTextVisibility);
        }
    }

    // Every click callback forwards the clicked view's id to the view model.
    @Override
    public final void onItemClick(int ParamViewIndex, android.view.View ParamView) {
        // Cases 1 to 8 are identical: each reads the view model once and calls onClick only when
        // both it and the view are non-null. Any other index does nothing.
        switch (ParamViewIndex) {
            case 1: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            case 2: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            case 3: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            case 4: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            case 5: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            case 6: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            case 7: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            case 8: {
                com.welvefen.ddstudy.android.activity.ActivityLogin.LoginViewModel viewModelLocal = viewModel;
                boolean viewModelJavaLangObjectNullViewNotNullLocal = (null != viewModelLocal) && (null != ParamView);
                if (viewModelJavaLangObjectNullViewNotNullLocal) {
                    viewModelLocal.onClick(ParamView.getId());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count; it has no included binding to ask.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not OR-ed. Bit 8 alone lies in every mask of executeBindings,
            // so the next pass re-reads all values and reattaches the listeners.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }
}
