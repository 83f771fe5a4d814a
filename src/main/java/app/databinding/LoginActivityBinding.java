/*
 * Keeps the views of a login screen in step with an ActivityLoginFirst.LoginViewModel held in
 * mViewModel, in both directions. Each of fourteen LiveData values on the view model is registered
 * under a local id from 0 to 13. A change to one of them reaches onFieldChange, which sets the
 * matching bit in mDirtyFlags. executeBindings later takes and clears those bits, rereads only the
 * affected LiveData and pushes text, visibility, enabled and selected state to the views. Three
 * InverseBindingListener fields copy typed text back into the view model, and eighteen
 * PositionClickListener instances send every click through onItemClick to viewModel.onClick with
 * the clicked view's id. setVariable and invalidateAll only mark bits and request a rebind; the
 * views change when executeBindings runs.
 */
package app.databinding;

import support.binding.BindingAdapters;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

/**
 * Inherits the view fields and mViewModel through LoginFirstBinding, which receives the views in
 * the private constructor. As a PositionClickListener.ClickHandler, this class is the target that
 * each mCallback listener calls back with its own position.
 */
public class LoginActivityBinding extends LoginFirstBinding implements PositionClickListener.ClickHandler {
    /**
     * Two-way binding for emailInput into viewModel.getMobile(). Typed text is dropped when the view
     * model or its LiveData is null.
     */
    public InverseBindingListener firstInputCallback = new InverseBindingListener() {
        // Runs on each text change of emailInput once executeBindings has attached this listener
        // through setTextWatcher. It reads the text fresh on every call, so the value it stores is
        // whatever the field shows at that moment, not a cached copy.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMobile()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            ActivityLoginFirst.LoginViewModel viewModel = LoginActivityBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getMobile() != null
            boolean viewModelOnMobileChangedJavaLangObjectNull = false;
            // viewModel.getMobile()
            MutableLiveData<CharSequence> viewModelOnMobileChanged1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOnMobileChanged1 = viewModel.getMobile();

                viewModelOnMobileChangedJavaLangObjectNull = (viewModelOnMobileChanged1) != (null);
                if (viewModelOnMobileChangedJavaLangObjectNull) {


                    // Storing the text fires this binding's own observer under local id 10. That
                    // observer sets bit 0x400, and the next pass sets the same text back on
                    // emailInput. TextViewBindingAdapter.setText leaves the view alone when the
                    // contents have not changed, so the round trip stops there.
                    viewModelOnMobileChanged1.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way binding for phoneInput into viewModel.getLoginAccount(), with the same null rules as
     * firstInputCallback.
     */
    public InverseBindingListener secondInputCallback = new InverseBindingListener() {
        // This listener pairs phoneInput with getLoginAccount, not getMobile. The 0xe000 block of
        // executeBindings fills phoneInput from the same LiveData, so both sides must change
        // together if the pairing is ever moved.
        @Override
        public void onChange() {
            // Inverse of viewModel.getLoginAccount()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel.getLoginAccount() != null
            boolean viewModelOnAccountChangedJavaLangObjectNull = false;
            // viewModel
            ActivityLoginFirst.LoginViewModel viewModel = LoginActivityBinding.this.mViewModel;
            // viewModel.getLoginAccount()
            MutableLiveData<CharSequence> viewModelLoginAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginAccount = viewModel.getLoginAccount();

                viewModelOnAccountChangedJavaLangObjectNull = (viewModelLoginAccount) != (null);
                if (viewModelOnAccountChangedJavaLangObjectNull) {


                    // The write comes back to this binding through local id 13 and bit 0x2000.
                    // That leads to a setText on phoneInput with the text it already holds.
                    viewModelLoginAccount.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Two-way binding for passwordInput into viewModel.getPassword(), with the same null rules as
     * firstInputCallback.
     */
    public InverseBindingListener thirdInputCallback = new InverseBindingListener() {
        // Reads passwordInput and writes getPassword. The binding side observes that LiveData
        // under local id 5 and bit 0x20, and the 0xc020 block in executeBindings fills
        // passwordInput from it.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword() != null
            boolean viewModelOnPasswordChangedJavaLangObjectNull = false;
            // viewModel.getPassword()
            MutableLiveData<CharSequence> viewModelPassword = null;
            // viewModel
            ActivityLoginFirst.LoginViewModel viewModel = LoginActivityBinding.this.mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelOnPasswordChangedJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelOnPasswordChangedJavaLangObjectNull) {


                    // TextWatcher callbacks run on the UI thread, which meets the main-thread rule
                    // of MutableLiveData.setValue.
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // views
    public final RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback4;
    /**
     * Each mCallback field holds a PositionClickListener built in the constructor, with the number
     * from its name as its position, 1 to 18. executeBindings attaches them to views on the 0x8000
     * pass, and onItemClick treats all of these positions the same way.
     */
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;

    /**
     * Entry point for a root view whose layout matches this binding. mapBindings collects the
     * views into an array of 38 slots, indices 0 to 37. It uses view tags for the bound views and
     * sViewsWithIds for the views that are only referenced by id.
     */
    public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    /**
     * Unpacks that array into view fields. Each index must line up with the parameter order of the
     * superclass constructor; otherwise a cast throws ClassCastException or a field points at the
     * wrong view.
     */
    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of local fields this binding observes, matching the ids 0 to 13
        // used by updateLiveDataRegistration and onFieldChange. Observing another LiveData value
        // means changing this number together with both of those.
        super(bindingComponent, root, 14
        , (android.widget.EditText) bindings[3]
        , (com.welvefen.ddstudy.view.CleanableEditText) bindings[7]
        , (com.welvefen.ddstudy.view.CleanableEditText) bindings[8]
        , (android.widget.FrameLayout) bindings[30]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.Spinner) bindings[1]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[18]
        , (com.welvefen.ddstudy.view.VerticalNestedScrollView) bindings[28]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[33]
        );
        // These views were found through their layout tags during mapBindings. Once they are held
        // in fields, their tags are cleared.
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.clearPhoneIcon.setTag(null);
        this.clearPasswordIcon.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.hidePasswordIcon.setTag(null);
        // Slot 0 is the root layout. It is not handed to the superclass, so this class keeps it in
        // mboundView0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.submitLayout.setTag(null);
        this.formLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.countrySpinner.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.loginText.setTag(null);
        this.registerText.setTag(null);
        this.forgotText.setTag(null);
        this.codeText.setTag(null);
        this.sendText.setTag(null);
        this.agreementText.setTag(null);
        this.privacyText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.noticeText.setTag(null);
        this.skipText.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets data-binding lookups
        // return this instance from the root later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        // The listeners are all assigned before invalidateAll runs. That way the first
        // executeBindings pass, driven by bit 0x8000, finds every mCallback field set when it
        // attaches them to views.
        mCallback7 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback17 = new PositionClickListener(this, 17);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback18 = new PositionClickListener(this, 18);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback15 = new PositionClickListener(this, 15);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback16 = new PositionClickListener(this, 16);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback14 = new PositionClickListener(this, 14);
        // mDirtyFlags starts as all ones, and invalidateAll replaces that with 0x8000 and requests
        // a rebind. 0x8000 is part of each mask in the 0xffff group and of the listener check, and
        // the 0x1020000 block is reached through bits set in the loginHint block. So the first
        // pass reads all fourteen LiveData values and attaches the watchers and click listeners.
        invalidateAll();
    }
    /**
     * Maps the ids of views that have no binding expressions to slots 28 to 37. mapBindings then
     * places them in the array alongside the tagged views in slots 0 to 27.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalNestedScrollView, 28);
        sViewsWithIds.put(R.id.textView1, 29);
        sViewsWithIds.put(R.id.frameLayout_container, 30);
        sViewsWithIds.put(R.id.textView2, 31);
        sViewsWithIds.put(R.id.view_line1, 32);
        sViewsWithIds.put(R.id.view_line2, 33);
        sViewsWithIds.put(R.id.textView_read1, 34);
        sViewsWithIds.put(R.id.textView_and1, 35);
        sViewsWithIds.put(R.id.textView_read, 36);
        sViewsWithIds.put(R.id.textView_and, 37);
    }

    /**
     * Works in two phases. First it reads the changed LiveData values and derives visibilities and
     * flags into locals. Then it writes them to the views, each write guarded by the same mask as
     * the read that fed it.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside one synchronized block. A LiveData change that
        // lands while this pass runs therefore sets a fresh bit for the next pass instead of being
        // wiped. All later tests use the local copy, which can also gain branch bits that are
        // never written back to mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ActivityLoginFirst.LoginViewModel viewModel = mViewModel;
        // viewModel.getErrorMessage()
        LiveData<CharSequence> viewModelErrorMessage = null;
        // viewModel.getErrorMessage().getValue()
        CharSequence viewModelErrorMessageGetValue = null;
        // viewModel.getReturnAllowed()
        LiveData<Boolean> viewModelReturnAllowed = null;
        // safeUnbox(viewModel.getReturnAllowed().getValue())
        boolean viewModelReturnAllowedUnboxed = false;
        // viewModel.getPrivacyAgreed()
        LiveData<Boolean> viewModelPrivacyAgreed = null;
        // viewModel.getPrivacyAgreed().getValue()
        Boolean viewModelPrivacyAgreedGetValue = null;
        // viewModel.getRememberPassword()
        LiveData<Boolean> viewModelRememberPassword = null;
        // safeUnbox(viewModel.getRememberPassword().getValue())
        boolean viewModelRememberPasswordUnboxed = false;
        // viewModel.getShowReturnButton()
        LiveData<Boolean> viewModelShowReturnButton = null;
        // safeUnbox(viewModel.getShowReturnButton().getValue())
        boolean viewModelShowReturnButtonUnboxed = false;
        // viewModel.getPassword()
        LiveData<CharSequence> viewModelPassword = null;
        // viewModel.getPassword().getValue()
        CharSequence viewModelPasswordGetValue = null;
        // viewModel.getCanAutoLogin()
        LiveData<Boolean> viewModelCanAutoLogin = null;
        // safeUnbox(viewModel.getCanAutoLogin().getValue())
        boolean viewModelCanAutoLoginUnboxed = false;
        // viewModel.getPasswordVisible()
        LiveData<Boolean> viewModelPasswordVisible = null;
        // viewModel.getPasswordVisible().getValue()
        Boolean viewModelPasswordVisibleGetValue = null;
        // viewModel.getSecurityCodeMode()
        LiveData<Boolean> viewModelSecurityCodeMode = null;
        // safeUnbox(viewModel.getSecurityCodeMode().getValue())
        boolean viewModelSecurityCodeModeUnboxed = false;
        // viewModel.getTestEnvironment()
        LiveData<Boolean> viewModelTestEnvironment = null;
        // safeUnbox(viewModel.getTestEnvironment().getValue())
        boolean viewModelTestEnvironmentUnboxed = false;
        // viewModel.getMobile()
        LiveData<CharSequence> viewModelMobile = null;
        // viewModel.getMobile().getValue()
        CharSequence viewModelMobileGetValue = null;
        // viewModel.getNeedRefreshToken()
        LiveData<Boolean> viewModelNeedRefreshToken = null;
        // safeUnbox(viewModel.getNeedRefreshToken().getValue())
        boolean viewModelNeedRefreshTokenUnboxed = false;
        // viewModel.getLoginHint()
        LiveData<Boolean> viewModelLoginHint = null;
        // safeUnbox(viewModel.getLoginHint().getValue())
        boolean viewModelLoginHintUnboxed = false;
        // viewModel.getLoginAccount()
        LiveData<CharSequence> viewModelLoginAccount = null;
        // viewModel.getLoginAccount().getValue()
        CharSequence viewModelLoginAccountGetValue = null;
        // visibilities of the bound views
        int hidePasswordIconVisibility = 0;
        int phoneLayoutVisibility = 0;
        int passwordLayoutVisibility = 0;
        int codeLayoutVisibility = 0;
        int submitLayoutVisibility = 0;
        int formLayoutVisibility = 0;
        int footerLayoutVisibility = 0;
        int countrySpinnerVisibility = 0;
        int sendTextVisibility = 0;
        int forgotTextVisibility = 0;
        int codeTextVisibility = 0;
        // loginHint && showReturnButton
        boolean codeTextShown = false;
        // loginHint || !showReturnButton
        boolean forgotTextHidden = false;

        // 0xffff covers the sixteen low flags: one per LiveData from 0x1 to 0x2000, plus 0x4000
        // for a new viewModel and 0x8000 for invalidateAll. Most inner masks join one LiveData bit
        // with 0xc000, so a new view model or a full invalidation rereads everything. For example,
        // a change to getMobile sets 0x400; 0x400 & 0xc400 is nonzero, and among the LiveData
        // blocks only that one runs.
        if ((dirtyFlags & 0xffffL) != 0) {
            // With a null viewModel this block still runs and passes null to
            // updateLiveDataRegistration. The old observer is dropped, and subtitleText later
            // receives null.
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getErrorMessage()
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                // The first argument is the local field id. It must match the case in
                // onFieldChange and the bit that mViewModel sets (0 -> 0x1), or changes to this
                // LiveData will not trigger a rebind. Passing null drops any earlier registration.
                updateLiveDataRegistration(0, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    // read viewModel.getErrorMessage().getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getReturnAllowed()
                    viewModelReturnAllowed = viewModel.getReturnAllowed();
                }
                updateLiveDataRegistration(1, viewModelReturnAllowed);
                // read safeUnbox(viewModel.getReturnAllowed().getValue())
                viewModelReturnAllowedUnboxed = safeUnbox((viewModelReturnAllowed != null) ? viewModelReturnAllowed.getValue() : null);
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModelReturnAllowedUnboxed) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // safeUnbox turns a missing LiveData or a null value into false. hidePasswordIcon
                // therefore stays GONE until getReturnAllowed holds true.
                hidePasswordIconVisibility = ((viewModelReturnAllowedUnboxed) ? (View.VISIBLE) : View.GONE);
            }
            // getPrivacyAgreed is kept as a Boolean that may be null rather than unboxed. It goes
            // unchanged to BindingAdapters.setSelected for both clear icons.
            if ((dirtyFlags & 0xc004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPrivacyAgreed()
                    viewModelPrivacyAgreed = viewModel.getPrivacyAgreed();
                }
                updateLiveDataRegistration(2, viewModelPrivacyAgreed);
                if (viewModelPrivacyAgreed != null) {
                    // read viewModel.getPrivacyAgreed().getValue()
                    viewModelPrivacyAgreedGetValue = viewModelPrivacyAgreed.getValue();
                }
            }
            // getRememberPassword is unboxed, with null meaning false, and the result later
            // decides whether loginText is enabled.
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRememberPassword()
                    viewModelRememberPassword = viewModel.getRememberPassword();
                }
                updateLiveDataRegistration(3, viewModelRememberPassword);
                // read safeUnbox(viewModel.getRememberPassword().getValue())
                viewModelRememberPasswordUnboxed = safeUnbox((viewModelRememberPassword != null) ? viewModelRememberPassword.getValue() : null);
            }
            // getPassword follows the same pattern as getMobile: its value, possibly null, is set
            // on passwordInput, while thirdInputCallback writes edits back.
            if ((dirtyFlags & 0xc020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(5, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.getPassword().getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            // getCanAutoLogin, with null meaning false, decides whether errorText is enabled.
            if ((dirtyFlags & 0xc040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCanAutoLogin()
                    viewModelCanAutoLogin = viewModel.getCanAutoLogin();
                }
                updateLiveDataRegistration(6, viewModelCanAutoLogin);
                // read safeUnbox(viewModel.getCanAutoLogin().getValue())
                viewModelCanAutoLoginUnboxed = safeUnbox((viewModelCanAutoLogin != null) ? viewModelCanAutoLogin.getValue() : null);
            }
            // getPasswordVisible stays boxed and drives only the selected state of
            // showPasswordIcon.
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordVisible()
                    viewModelPasswordVisible = viewModel.getPasswordVisible();
                }
                updateLiveDataRegistration(7, viewModelPasswordVisible);
                if (viewModelPasswordVisible != null) {
                    // read viewModel.getPasswordVisible().getValue()
                    viewModelPasswordVisibleGetValue = viewModelPasswordVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSecurityCodeMode()
                    viewModelSecurityCodeMode = viewModel.getSecurityCodeMode();
                }
                updateLiveDataRegistration(8, viewModelSecurityCodeMode);
                // read safeUnbox(viewModel.getSecurityCodeMode().getValue())
                viewModelSecurityCodeModeUnboxed = safeUnbox((viewModelSecurityCodeMode != null) ? viewModelSecurityCodeMode.getValue() : null);
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (viewModelSecurityCodeModeUnboxed) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (!viewModelSecurityCodeModeUnboxed) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // securityCodeMode splits the two layouts. True shows phoneLayout and hides
                // passwordLayout; false or null does the reverse. After each pass, exactly one of
                // the two is VISIBLE.
                phoneLayoutVisibility = ((viewModelSecurityCodeModeUnboxed) ? (View.VISIBLE) : View.GONE);
                passwordLayoutVisibility = ((!viewModelSecurityCodeModeUnboxed) ? (View.VISIBLE) : View.GONE);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTestEnvironment()
                    viewModelTestEnvironment = viewModel.getTestEnvironment();
                }
                updateLiveDataRegistration(9, viewModelTestEnvironment);
                // read safeUnbox(viewModel.getTestEnvironment().getValue())
                viewModelTestEnvironmentUnboxed = safeUnbox((viewModelTestEnvironment != null) ? viewModelTestEnvironment.getValue() : null);
                if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewModelTestEnvironmentUnboxed) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // countrySpinner is shown only when getTestEnvironment holds true; null or false
                // gives GONE.
                countrySpinnerVisibility = ((viewModelTestEnvironmentUnboxed) ? (View.VISIBLE) : View.GONE);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMobile()
                    viewModelMobile = viewModel.getMobile();
                }
                updateLiveDataRegistration(10, viewModelMobile);
                if (viewModelMobile != null) {
                    // read viewModel.getMobile().getValue()
                    viewModelMobileGetValue = viewModelMobile.getValue();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNeedRefreshToken()
                    viewModelNeedRefreshToken = viewModel.getNeedRefreshToken();
                }
                updateLiveDataRegistration(11, viewModelNeedRefreshToken);
                // read safeUnbox(viewModel.getNeedRefreshToken().getValue())
                viewModelNeedRefreshTokenUnboxed = safeUnbox((viewModelNeedRefreshToken != null) ? viewModelNeedRefreshToken.getValue() : null);
                if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModelNeedRefreshTokenUnboxed) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // In the same way, sendText appears only when getNeedRefreshToken holds true.
                sendTextVisibility = ((viewModelNeedRefreshTokenUnboxed) ? (View.VISIBLE) : View.GONE);
            }
            // The mask 0xd010 adds 0x10, the getShowReturnButton bit, to the loginHint mask.
            // codeText and forgotText depend on both values, so a change to showReturnButton alone
            // must still reread loginHint here.
            if ((dirtyFlags & 0xd010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoginHint()
                    viewModelLoginHint = viewModel.getLoginHint();
                }
                updateLiveDataRegistration(12, viewModelLoginHint);
                // read safeUnbox(viewModel.getLoginHint().getValue())
                viewModelLoginHintUnboxed = safeUnbox((viewModelLoginHint != null) ? viewModelLoginHint.getValue() : null);
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModelLoginHintUnboxed) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xd000L) != 0) {
                    // The inner 0xd000 checks leave out 0x10, so the four layouts that depend on
                    // loginHint alone are not recomputed when only showReturnButton changed. When
                    // loginHint is true, formLayout and codeLayout are hidden and footerLayout and
                    // submitLayout are shown; false does the opposite.
                    formLayoutVisibility = ((viewModelLoginHintUnboxed) ? (View.GONE) : View.VISIBLE);
                    if ((dirtyFlags & 0xd000L) != 0) {
                        if (!viewModelLoginHintUnboxed) {
                            dirtyFlags |= 0x20000000L;
                        }
                        else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    footerLayoutVisibility = ((viewModelLoginHintUnboxed) ? (View.VISIBLE) : View.GONE);
                }
                // selects which showReturnButton branches are read below
                if ((dirtyFlags & 0xd010L) != 0) {
                    // These bits choose which combined condition needs showReturnButton: 0x20000
                    // when loginHint is true (for codeText), 0x1000000 when it is false (for
                    // forgotText). The 0x1020000 block below runs only if one of them was set, and
                    // that happens only when this block ran.
                    if (viewModelLoginHintUnboxed) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (viewModelLoginHintUnboxed) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xd000L) != 0) {
                    submitLayoutVisibility = ((viewModelLoginHintUnboxed) ? (View.VISIBLE) : View.GONE);
                    codeLayoutVisibility = ((viewModelLoginHintUnboxed) ? (View.GONE) : View.VISIBLE);
                }
            }
            // getLoginAccount is read here, and its value is later set on phoneInput;
            // secondInputCallback sends edits back.
            if ((dirtyFlags & 0xe000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoginAccount()
                    viewModelLoginAccount = viewModel.getLoginAccount();
                }
                updateLiveDataRegistration(13, viewModelLoginAccount);
                if (viewModelLoginAccount != null) {
                    // read viewModel.getLoginAccount().getValue()
                    viewModelLoginAccountGetValue = viewModelLoginAccount.getValue();
                }
            }
        }
        // getShowReturnButton is registered under local id 4 only on this path, which is reached
        // through the loginHint block. With a null viewModel, the registration is dropped here.
        if ((dirtyFlags & 0x1020000L) != 0) {
            if (viewModel != null) {
                // read viewModel.getShowReturnButton()
                viewModelShowReturnButton = viewModel.getShowReturnButton();
            }
            updateLiveDataRegistration(4, viewModelShowReturnButton);
            // read safeUnbox(viewModel.getShowReturnButton().getValue())
            viewModelShowReturnButtonUnboxed = safeUnbox((viewModelShowReturnButton != null) ? viewModelShowReturnButton.getValue() : null);
            // Only the half that needs showReturnButton is computed here. With loginHint true,
            // codeTextShown takes the value of showReturnButton and forgotTextHidden stays false
            // for now. With loginHint false, forgotTextHidden becomes !showReturnButton and
            // codeTextShown stays false.
            codeTextShown = ((dirtyFlags & 0x20000L) != 0) && viewModelShowReturnButtonUnboxed;
            forgotTextHidden = ((dirtyFlags & 0x1000000L) != 0) && !viewModelShowReturnButtonUnboxed;
        }
        // Here the loginHint side is applied. Worked cases: loginHint true with showReturnButton
        // true gives codeText VISIBLE and forgotText GONE. loginHint false with showReturnButton
        // true gives codeText GONE and forgotText VISIBLE. loginHint false with showReturnButton
        // false hides both.
        if ((dirtyFlags & 0xd010L) != 0) {
            if (!viewModelLoginHintUnboxed) {
                codeTextShown = false;
            }
            if (viewModelLoginHintUnboxed) {
                forgotTextHidden = true;
            }
            if ((dirtyFlags & 0xd010L) != 0) {
                if (codeTextShown) {
                    dirtyFlags |= 0x8000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0xd010L) != 0) {
                if (forgotTextHidden) {
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            codeTextVisibility = ((codeTextShown) ? (View.VISIBLE) : View.GONE);
            forgotTextVisibility = ((forgotTextHidden) ? (View.GONE) : View.VISIBLE);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // emailInput shows viewModel.getMobile(). firstInputCallback writes edits back to the same
            // LiveData.
            TextViewBindingAdapter.setText(this.emailInput, viewModelMobileGetValue);
        }
        // Bit 0x8000 comes from invalidateAll, not from data changes. The text watchers and click
        // listeners are therefore attached once per full invalidation rather than on every rebind.
        // Each InverseBindingListener is called by its watcher when the text changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, firstInputCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, secondInputCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, thirdInputCallback);
            // All eighteen listeners lead to onItemClick and then to viewModel.onClick with the
            // clicked view's id. Which mCallback a view carries does not change the action; the
            // view's id does.
            this.clearPhoneIcon.setOnClickListener(mCallback17);
            this.clearPasswordIcon.setOnClickListener(mCallback12);
            this.showPasswordIcon.setOnClickListener(mCallback3);
            this.hidePasswordIcon.setOnClickListener(mCallback18);
            this.submitLayout.setOnClickListener(mCallback9);
            this.formLayout.setOnClickListener(mCallback13);
            this.footerLayout.setOnClickListener(mCallback7);
            this.titleText.setOnClickListener(mCallback6);
            this.loginText.setOnClickListener(mCallback4);
            this.registerText.setOnClickListener(mCallback5);
            this.forgotText.setOnClickListener(mCallback14);
            this.codeText.setOnClickListener(mCallback8);
            this.agreementText.setOnClickListener(mCallback15);
            this.privacyText.setOnClickListener(mCallback10);
            this.errorText.setOnClickListener(mCallback1);
            this.hintText.setOnClickListener(mCallback2);
            this.noticeText.setOnClickListener(mCallback16);
            this.skipText.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // phoneInput shows viewModel.getLoginAccount(). secondInputCallback writes edits back to
            // it.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelLoginAccountGetValue);
        }
        // passwordInput shows getPassword, and thirdInputCallback writes edits back. A null value
        // goes through unchanged to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        // Both clear icons share one selected state, taken from getPrivacyAgreed.
        if ((dirtyFlags & 0xc004L) != 0) {
            BindingAdapters.setSelected(this.clearPhoneIcon, viewModelPrivacyAgreedGetValue);
            BindingAdapters.setSelected(this.clearPasswordIcon, viewModelPrivacyAgreedGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            BindingAdapters.setSelected(this.showPasswordIcon, viewModelPasswordVisibleGetValue);
        }
        // The visibility applied here was computed from getReturnAllowed in the same pass.
        if ((dirtyFlags & 0xc002L) != 0) {
            this.hidePasswordIcon.setVisibility(hidePasswordIconVisibility);
        }
        // Both layouts are set in the same step, so the one-visible rule from getSecurityCodeMode
        // holds after each pass.
        if ((dirtyFlags & 0xc100L) != 0) {
            this.phoneLayout.setVisibility(phoneLayoutVisibility);
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
        }
        // The four layouts driven by loginHint are updated only under 0xd000, matching where their
        // visibilities were computed. Under 0x10 alone they keep their previous state.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.codeLayout.setVisibility(codeLayoutVisibility);
            this.submitLayout.setVisibility(submitLayoutVisibility);
            this.formLayout.setVisibility(formLayoutVisibility);
            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.countrySpinner.setVisibility(countrySpinnerVisibility);
        }
        // subtitleText shows getErrorMessage. A null value, or a null viewModel, passes null to
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelErrorMessageGetValue);
        }
        // loginText is enabled only while getRememberPassword holds true.
        if ((dirtyFlags & 0xc008L) != 0) {
            this.loginText.setEnabled(viewModelRememberPasswordUnboxed);
        }
        // Guarded by 0xd010, so codeText and forgotText are refreshed when either loginHint or
        // showReturnButton changed.
        if ((dirtyFlags & 0xd010L) != 0) {
            this.forgotText.setVisibility(forgotTextVisibility);
            this.codeText.setVisibility(codeTextVisibility);
        }
        // sendText takes the visibility derived from getNeedRefreshToken.
        if ((dirtyFlags & 0xc800L) != 0) {
            this.sendText.setVisibility(sendTextVisibility);
        }
        // errorText is enabled from getCanAutoLogin, with null counting as false.
        if ((dirtyFlags & 0xc040L) != 0) {
            this.errorText.setEnabled(viewModelCanAutoLoginUnboxed);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view)
    {
        // localize variables for thread safety
        // viewModel
        ActivityLoginFirst.LoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // position is the number given to the PositionClickListener in the constructor. Each case
        // from 1 to 18 does the same thing: when both viewModel and view are non-null it calls
        // viewModel.onClick(view.getId()); otherwise the click is dropped without an error. A
        // position outside 1 to 18 does nothing.
        switch(position) {
            case 13: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 14: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 15: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 16: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 17: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 18: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 1: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 2: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 3: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 4: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 5: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 6: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 7: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 8: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 9: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 10: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 11: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
            case 12: {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read view != null
                    viewJavaLangObjectNull = (view) != (null);
                    if (viewJavaLangObjectNull) {


                        view.getId();
                        // read viewModel.onClick(view.getId())
                        viewModel.onClick(view.getId());
                    }
                }
                break;
            }
        }
    }
    /**
     * Reads mDirtyFlags under the same lock that every writer uses. It reports true from
     * construction until an executeBindings pass clears the bits, and again after any LiveData
     * change, setVariable or invalidateAll.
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
    /**
     * Accepts only variable id 2, which sets mViewModel; any other id returns false so the caller
     * knows it was not handled. A value of another type throws ClassCastException at the cast.
     * Null is allowed: the next pass then drops every LiveData registration and fills the views
     * from null text and false values.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        switch(variableId) {
            case 2 :
                this.mViewModel = (ActivityLoginFirst.LoginViewModel) variableValue;
                synchronized(this) {
                    // Bit 0x4000 is in the mask of every LiveData block in the 0xffff group. The
                    // next pass therefore rereads each value from the new model and moves each
                    // observer from the old LiveData to the new one.
                    mDirtyFlags |= 0x4000L;
                }
                // Tells observers of this binding that the variable changed, before the rebind is
                // requested.
                notifyPropertyChanged(2);
                // requestRebind only schedules the work; the views change when executeBindings
                // runs.
                requestRebind();
                return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with 0x8000. No pending change is lost,
     * because 0x8000 alone makes every block in executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id that was passed to updateLiveDataRegistration, and LiveData changes
     * arrive with fieldId 0. A true return means a rebind is needed; an unknown id returns false
     * and leaves the flags unchanged.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMessage((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelReturnAllowed((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPrivacyAgreed((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRememberPassword((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowReturnButton((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((MutableLiveData<CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelCanAutoLogin((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordVisible((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSecurityCodeMode((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTestEnvironment((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelMobile((MutableLiveData<CharSequence>) object, fieldId);
            case 11 :
                return onChangeViewModelNeedRefreshToken((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelLoginHint((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelLoginAccount((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets bit 1 << localFieldId: id 0 gives 0x1 here, and id 13 gives
     * 0x2000 further down. Any other fieldId returns false without touching the flags.
     */
    private boolean onChangeViewModelErrorMessage(MutableLiveData<CharSequence> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReturnAllowed(MutableLiveData<Boolean> ViewModelReturnAllowed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyAgreed(MutableLiveData<Boolean> ViewModelPrivacyAgreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRememberPassword(MutableLiveData<Boolean> ViewModelRememberPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReturnButton(MutableLiveData<Boolean> ViewModelShowReturnButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<CharSequence> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAutoLogin(MutableLiveData<Boolean> ViewModelCanAutoLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> ViewModelPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecurityCodeMode(MutableLiveData<Boolean> ViewModelSecurityCodeMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTestEnvironment(MutableLiveData<Boolean> ViewModelTestEnvironment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * getMobile has local id 10, and 1 << 10 is 0x400, the bit that makes executeBindings reset
     * the text of emailInput.
     */
    private boolean onChangeViewModelMobile(MutableLiveData<CharSequence> ViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedRefreshToken(MutableLiveData<Boolean> ViewModelNeedRefreshToken, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * getLoginHint has local id 12, giving 0x1000. That bit falls inside both the 0xd000 and
     * 0xd010 checks, so all six views that depend on loginHint are refreshed: the four layouts,
     * codeText and forgotText.
     */
    private boolean onChangeViewModelLoginHint(MutableLiveData<Boolean> ViewModelLoginHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginAccount(MutableLiveData<CharSequence> ViewModelLoginAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getErrorMessage()
        flag 1 (0x2L): viewModel.getReturnAllowed()
        flag 2 (0x4L): viewModel.getPrivacyAgreed()
        flag 3 (0x8L): viewModel.getRememberPassword()
        flag 4 (0x10L): viewModel.getShowReturnButton()
        flag 5 (0x20L): viewModel.getPassword()
        flag 6 (0x40L): viewModel.getCanAutoLogin()
        flag 7 (0x80L): viewModel.getPasswordVisible()
        flag 8 (0x100L): viewModel.getSecurityCodeMode()
        flag 9 (0x200L): viewModel.getTestEnvironment()
        flag 10 (0x400L): viewModel.getMobile()
        flag 11 (0x800L): viewModel.getNeedRefreshToken()
        flag 12 (0x1000L): viewModel.getLoginHint()
        flag 13 (0x2000L): viewModel.getLoginAccount()
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidateAll
        higher flags: branch flags set while executing the bindings
    flag mapping end*/
}
