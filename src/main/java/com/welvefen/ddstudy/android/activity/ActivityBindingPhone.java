/*
 * Runs the phone-binding screen. The activity puts a password-check fragment and a phone-binding
 * fragment into one container, and a switcher that observes hasPassword decides between them.
 * BindingViewModel drives every request: setUrlType picks a request type, getArgs builds that
 * type's arguments, and parseJSONObjectData chains the replies (22 then 103 for the app token, 11
 * then 12, then 101 to send a code and 102 to bind). PhoneInputModel and VerifyCodeModel hold the
 * two fragments' LiveData and send their requests through the shared parent, so setUrlType must
 * always come before getData. A successful bind stores the number, sets RESULT_OK and finishes the
 * activity.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.databinding.FrameContainerBinding2;
import app.network.request.DataRequest;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.SwipeBackActivity;
import app.ui.base.BaseActivity.BaseViewModel;
import app.ui.base.BaseActivity.IntentViewModel;
import app.ui.base.WeakViewHolder;
import app.ui.callbacks.CheckPasswordPhoneFragment;
import app.ui.callbacks.PhoneBindingFragment;
import app.ui.callbacks2.BindingPhoneCallbackImpl;
import app.ui.callbacks2.BindingPhoneFragmentSwitcher;
import app.ui.callbacks2.PhoneCountdownTimer;
import app.util.DeviceUuidFactory;
import app.util.HandlerHolder;
import app.util.PrefsHelper;
import app.util.UserInfoSync;

import com.welvefen.ddstudy.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定手机
 */
public class ActivityBindingPhone extends SwipeBackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public String getName() {
        return "绑定手机";
    }

    @Override
    public Object getTag() {
        return ActivityBindingPhone.class.hashCode();
    }

    @Override
    public BaseViewModel setViewModel() {
        // The view model gets the launching intent, so the state it reads at construction is ready
        // before initUI runs.
        return new BindingViewModel( getApplication(), getIntent() );
    }

    @Override
    public void initUI() {
        ((FrameContainerBinding2) binding).content.setLifecycleOwner( this );
        ((FrameContainerBinding2) binding).content.setViewModel( ((BindingViewModel)getViewModel()).titleBar );

        ((BindingViewModel)getViewModel()).navigator = new BindingPhoneCallbackImpl(this);

        // Both fragment callbacks are the same view model instance, so either fragment's actions
        // reach one shared request flow.
        BindingViewModel bindingViewModel = (BindingViewModel)getViewModel();
        PhoneBindingFragment bindingFragment = new PhoneBindingFragment();
        bindingFragment.phoneCallback = bindingViewModel;
        BindingViewModel passwordViewModel = (BindingViewModel)getViewModel();
        CheckPasswordPhoneFragment enterPasswordFragment = new CheckPasswordPhoneFragment();
        enterPasswordFragment.callback = passwordViewModel;

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Both fragments go into the same container in one transaction. Which one the user works
        // with is left to the switcher below.
        transaction.add( R.id.frame_binding_phone, enterPasswordFragment );
        transaction.add( R.id.frame_binding_phone, bindingFragment );
        transaction.commit();

        // hasPassword already holds a value from the view model constructor, so LiveData hands
        // that value to the switcher as soon as the activity starts. The initial fragment choice
        // needs no separate call.
        BindingPhoneFragmentSwitcher stateSelector = new BindingPhoneFragmentSwitcher(
                this,
                enterPasswordFragment,
                bindingFragment);
        ((BindingViewModel)getViewModel()).hasPassword.observe(this, stateSelector);
    }

    @Override
    public void getData() {
    }

    /**
     * Sizes are given in dp and turned into pixels with the application context. The title set
     * here is only a default: VerifyCodeModel's constructor overwrites it depending on whether a
     * mobile number is already stored.
     */
    public static class TitleBarModel extends app.dialog.TitleBarModel {
        public TitleBarModel(AndroidViewModel model) {
            super(model);

            Context applicationContext = model.getApplication().getApplicationContext();
            getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(applicationContext, 44.0));
            setBackground(R.color.white);
            getLeftImageWidth().setValue(support.binding.BindingAdapters.dp2px(applicationContext, 40.0));
            setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(applicationContext, 16.0), support.binding.BindingAdapters.dp2px(applicationContext, 13.0),
                    support.binding.BindingAdapters.dp2px(applicationContext, 14.0), support.binding.BindingAdapters.dp2px(applicationContext, 13.0));
            setLeftSrc(R.drawable.dark_gray_icon_back);
            getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));
            getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));
            getTitle().setValue("绑定手机号");
        }

        /**
         * Only the back button is handled. It sets the starting-activity intent LiveData to null,
         * and any other view id is ignored.
         */
        @Override
        public void onClick(WeakViewHolder holder) {
            BaseViewModel viewModel = (BindingViewModel)getViewModel();
            int id = holder.getViewId();
            if (id == R.id.ib_back) {
                viewModel.getIntentOfStartingActivity().setValue(null);
            }
        }
    }

    public static class BindingViewModel extends IntentViewModel {

        /**
         * Set by the activity in initUI. parseJSONObjectData casts it to BindingPhoneCallbackImpl
         * to reach the activity on a type 102 success, so any other implementation would throw
         * ClassCastException there.
         */
        public BindingNavigator navigator;
        /**
         * Must be declared before codeModel. Field initializers run in order, and
         * VerifyCodeModel's constructor writes to titleBar's title.
         */
        public final TitleBarModel titleBar = new TitleBarModel(this);

        public PhoneInputModel inputModel = new PhoneInputModel(getApplication(), this);
        public VerifyCodeModel codeModel = new VerifyCodeModel(getApplication(), this);
        public MutableLiveData<Boolean> hasPassword = new MutableLiveData<>();

        /**
         * The device UUID string. It is sent with type 103 and 101 requests and also goes into the
         * 101 check value.
         */
        public final String appKey;
        /**
         * True once a token is known to be fresh. VerifyCodeModel refuses to request a code while
         * it is false, and a type 103 success uses it to decide whether to go on to type 101.
         */
        public boolean tokenValid;
        public String appToken;

        /**
         * Kept as a field so onCleared can remove exactly the Runnable that was posted. A new
         * method reference would not be equal to it, and removeCallbacks would miss it.
         */
        private final Runnable retryTokenTask = this::requestAppToken;
        private boolean cleared;

        public BindingViewModel(Application application, Intent intent) {
            super(application, intent);

            // Constructing the factory fills the static uuid read on the next line, so this call
            // must come first.
            new DeviceUuidFactory( getApplication(), false);
            appKey = DeviceUuidFactory.uuid.toString();
            tokenValid = false;

            appToken = UserInfoSync.getMsgValue(getApplication(), "appToken", "");
            // -1 is not a case in getArgs, so until a real type is set getArgs just returns its
            // input.
            setUrlType(-1);

            // Both conditions are needed: a password flag of 1 with an empty stored mobile still
            // gives false.
            int isPasswordSet = UserInfoSync.getUserValue(getMApplication(), "password", 0);
            String oldMobile = UserInfoSync.getUserValue(getApplication(), "mobile", "");
            hasPassword.setValue( isPasswordSet != 0 && !oldMobile.isEmpty() );

            // The -1 default makes the age check below huge, so a device with no saved time always
            // requests a token.
            codeModel.lastTokenTime = UserInfoSync.getMsgValue(getApplication(), "appTokenTime", -1L);

            // 验证token等于有效性,有效时间4小时
            if (appToken == null || appToken.isEmpty() || System.currentTimeMillis() - codeModel.lastTokenTime > 4 * 60 * 60 * 1000) {
                // Example: a token saved 5 hours ago has an age of 18,000,000 ms, which exceeds
                // 14,400,000 ms, so a new token is requested right here in the constructor.
                tokenValid = false;
                requestAppToken();
            } else {
                tokenValid = true;
            }
        }

        /**
         * Starts the token chain with type 22. Its success reply then issues type 103, which
         * returns the token itself.
         */
        public void requestAppToken() {
            setUrlType(22);
            getData();
        }

        @Override
        public void onCleared() {
            // The flag is set before removing callbacks, so a failure callback that arrives later
            // will not post another retry.
            cleared = true;
            HandlerHolder.mainHandler.removeCallbacks(retryTokenTask);
            super.onCleared();
        }

        @Override
        public Object[] getArgs(Object... args) {
            // Every case puts the current type as a string first. Types 101, 102 and 12 read the
            // models' current LiveData values at call time.
            int urlType = getUrlType();
            switch (urlType) {
                case 11:
                    return new String[]{
                            String.valueOf(getUrlType()),
                            PrefsHelper.getDefaultValue("login_id", "")
                    };
                case 12:
                    String loginId = PrefsHelper.getDefaultValue("login_id", "");
                    // The hash input is the mobile field followed by serverVar, which only a type
                    // 11 reply fills, so type 12 must follow a successful type 11.
                    String pwd = inputModel.mobile.getValue();
                    pwd += inputModel.serverVar;
                    pwd = tools.Tools.md5(pwd);
                    return new String[]{
                            String.valueOf(getUrlType()),
                            loginId,
                            pwd
                    };
                case 103:
                    return new String[]{
                            String.valueOf(getUrlType()),
                            appKey
                    };
                case 22:
                    return new String[]{
                            String.valueOf(getUrlType())
                    };
                case 101:
                    String mobile = codeModel.phone.getValue();
                    return new String[]{
                            String.valueOf(getUrlType()),
                            PrefsHelper.getDefaultValue("login_id", ""),
                            appKey,
                            mobile,
                            tools.Tools.createCheck(appToken, mobile, appKey)
                    };
                case 102:
                    mobile = codeModel.phone.getValue();
                    String code = codeModel.code.getValue();
                    return new String[]{
                            String.valueOf(getUrlType()),
                            PrefsHelper.getDefaultValue("login_id", ""),
                            mobile,
                            code
                    };
            }
            // Types not listed, such as -1, pass the caller's arguments through unchanged.
            return args;
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            // Requests are made through ActivityBindingEmail's request class.
            return new ActivityBindingEmail.EmailRequest();
        }

        @Override
        public void onLoadingFailed(String absoluteUrl, String settingCode, Map<?, ?> requestTag, Object operateType,
                                    Object... objects) {
            super.onLoadingFailed(absoluteUrl, settingCode, requestTag, operateType);

            // The error goes to whichever fragment's model hasPassword currently selects.
            // hasPassword is always set in the constructor, so unboxing it here does not hit null.
            if (hasPassword.getValue()) {
                inputModel.errorMessage.setValue("网络错误，请稍后重试");
                inputModel.errorCode.setValue(View.VISIBLE);
            } else {
                codeModel.errorMessage.setValue("网络错误，请稍后重试");
                codeModel.progressVisibility.setValue(View.VISIBLE);
            }

            // A failed type 103 is retried at once, but only while no valid token exists. Once
            // tokenValid is true, the failure just shows the error.
            if ("103".equals(operateType)) {
                if (!tokenValid) {
                    requestAppToken();
                }
            }
            // A failed type 22 is retried after 1000 ms on the main handler. This repeats on each
            // failure until it succeeds or the view model is cleared.
            if ("22".equals(operateType)) {
                if (!cleared) {
                    HandlerHolder.mainHandler.postDelayed(retryTokenTask, 1000L);
                }
            }
        }

        @Override
        public void onStartLoading(String absoluteUrl, Map<?, ?> requestTag, Object operateType, Object... objects) {
            // Token requests run silently: skipping super means no loading indication starts for
            // types 103 and 22.
            if ("103".equals(operateType) || "22".equals(operateType)) {
                return;
            }
            super.onStartLoading(absoluteUrl, requestTag, operateType, objects);
        }

        @Override
        public void parseJSONObjectData(JSONObject jsonObject, String absoluteUrl, Map<?, ?> requestTag, Object operateType, Object... objects) {
            super.parseJSONObjectData(jsonObject, absoluteUrl, requestTag, operateType);


            if ("0".equals(jsonObject.optString("result"))) {
                // 0 为成功
                inputModel.errorCode.setValue(View.INVISIBLE);
                codeModel.progressVisibility.setValue(View.INVISIBLE);
                // This null check comes after the inline errors are hidden, so a null type still
                // clears them before showing the toast.
                if (operateType == null) {
                    showShortToast("网络错误请重试");
                    return;
                }
                if ("101".equals(operateType)) {
                    showShortToast(jsonObject.optString("msg"));
                    VerifyCodeModel model = codeModel;
                    model.countdownEnabled.setValue(false);
                    // 60 * 1000 ms with a 1000 ms step gives a 60-tick countdown. The code button
                    // is disabled first.
                    new PhoneCountdownTimer(model, 60 * 1000, 1000).start();
                } else if ("102".equals(operateType)) {
                    showShortToast(jsonObject.optString("msg"));
                    String mobileNum = codeModel.phone.getValue();
                    Application mApplication = getMApplication();
                    // The number is saved under the server address prefix followed by
                    // "User0mobile".
                    PrefsHelper.putValue(mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") + "User0mobile", mobileNum);

                    ActivityBindingPhone activity = ((BindingPhoneCallbackImpl) navigator).activity;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if ("103".equals(operateType)) {
                    // The token comes from data.token. Its time is set to now, so the 4-hour
                    // window restarts.
                    appToken = jsonObject.optJSONObject("data").optString("token");
                    codeModel.lastTokenTime = System.currentTimeMillis();
                    HashMap<String, Object> dic = new HashMap<>();
                    dic.put("appTokenTime", codeModel.lastTokenTime);
                    dic.put("appToken", appToken);
                    Application mApplication = getMApplication();
                    // Both values are written under the server address prefix followed by "Msg0".
                    // A null value would be stored as an empty string.
                    String prefix = PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") + "Msg0";
                    for (String key : dic.keySet()) {
                        Object value = dic.get(key);
                        String fullKey = prefix + key;
                        if (value == null) {
                            value = "";
                        }
                        PrefsHelper.putValue(mApplication, fullKey, value);
                    }
                    // tokenValid can only be true here when the get-code button asked for a new
                    // token because the stored one was stale. In that case the code request (type
                    // 101) goes out now; otherwise this is the startup chain finishing.
                    if (tokenValid) {
                        setUrlType(101);
                        getData();
                    } else {
                        tokenValid = true;
                    }
                } else if ("11".equals(operateType)) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // This returns before dismissLoadingDialog, so the loading dialog stays up
                    // while type 12 runs.
                    inputModel.serverVar = data.optString("var1");
                    setUrlType(12);
                    getData();
                    return;
                } else if ("12".equals(operateType)) {
                    showShortToast(jsonObject.optString("msg"));
                    jsonObject.optJSONObject("data");
                    // Setting false makes the switcher move away from the password fragment.
                    hasPassword.setValue(false);
                } else if ("22".equals(operateType)) {
                    // A type 22 success goes straight on to type 103 to fetch the token.
                    setUrlType(103);
                    getData();
                }
                // hide dialog
                dismissLoadingDialog();
            } else if ("-2".equals(jsonObject.optString("result"))) {
                // "-2"时不弹toast
                dismissLoadingDialog();
                // For result -2 the server message is shown inline in the active fragment instead
                // of as a toast.
                String msg = jsonObject.optString("msg");
                if (hasPassword.getValue()) {
                    inputModel.errorMessage.setValue(msg);
                    inputModel.errorCode.setValue(View.VISIBLE);
                } else {
                    codeModel.errorMessage.setValue(msg);
                    codeModel.progressVisibility.setValue(View.VISIBLE);
                }
            } else {
                // Any other result shows the message as a toast and hides both inline errors.
                dismissLoadingDialog();
                showShortToast(jsonObject.optString("msg"));
                inputModel.errorCode.setValue(View.INVISIBLE);
                codeModel.progressVisibility.setValue(View.INVISIBLE);
            }
        }

    }

    public interface BindingNavigator {
    }

    /**
     * Holds the input and error state of the first fragment. getArgs and getModelOfActivity are
     * empty, so it never issues requests; the parent view model does.
     */
    public static class PhoneInputModel extends ViewModelHostFragment.BaseViewModel {
        public final MutableLiveData<String> mobile = new MutableLiveData<>();
        public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();
        public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
        public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
        public BindingViewModel parent;
        /**
         * Filled from a type 11 reply and hashed with the mobile value for type 12.
         */
        public String serverVar;

        public PhoneInputModel(Application application, BindingViewModel parent) {
            super(application, null);
            this.parent = parent;

            enabled.setValue( true );
        }

        @Override
        public Object[] getArgs(Object... args) {
            return new Object[0];
        }

        @Override
        public DataRequest getModelOfActivity() {
            return null;
        }
    }

    /**
     * Holds the code-entry fragment's state and handles its buttons. Like PhoneInputModel, it
     * sends every request through the parent view model.
     */
    public static class VerifyCodeModel extends ViewModelHostFragment.BaseViewModel {
        public final MutableLiveData<String> title = new MutableLiveData<>();
        public final MutableLiveData<String> phone = new MutableLiveData<>();
        public final MutableLiveData<String> code = new MutableLiveData<>();
        public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
        public final MutableLiveData<Integer> progressVisibility = new MutableLiveData<>();
        public final MutableLiveData<Boolean> countdownEnabled = new MutableLiveData<>();
        public final MutableLiveData<String> hintText = new MutableLiveData<>();
        public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
        public BindingViewModel viewModel;

        /**
         * Shared with the parent: the parent's constructor reads it, a type 103 success updates
         * it, and onClick reloads it from storage before each age check.
         */
        public long lastTokenTime;

        public VerifyCodeModel(Application application, BindingViewModel parent) {
            super(application, null);
            lastTokenTime = 0;

            viewModel = parent ;
            progressVisibility.setValue(View.INVISIBLE);
            title.setValue("获取验证码");
            countdownEnabled.setValue( true );
            buttonEnabled.setValue(true);

            // A stored mobile means an existing number is being replaced, so the title and hint
            // change to the replace wording.
            String mobile = UserInfoSync.getUserValue( viewModel.getApplication(), "mobile", "");
            if (mobile.isEmpty()) {
                viewModel.titleBar.getTitle().setValue("绑定手机号");
                hintText.setValue("请输入中国大陆手机号");
            } else {
                viewModel.titleBar.getTitle().setValue("更换手机号");
                hintText.setValue("请输入新手机号");
            }
        }

        @Override
        public Object[] getArgs(Object... args) {
            return new Object[0];
        }

        @Override
        public DataRequest getModelOfActivity() {
            return null;
        }

        public void onClick(int id) {
            switch (id) {
                case R.id.tv_get_code:
                    // The checks run in order: no valid token shows a network message and a toast;
                    // otherwise an invalid number is rejected before any request is sent.
                    if (!viewModel.tokenValid) {
                        errorMessage.postValue("网络不稳定，稍后重试");
                        progressVisibility.postValue(View.VISIBLE);
                        viewModel.showShortToast("网络不稳定，稍后重试");
                        return;
                    } else if (!tools.Tools.isMobileNumber(phone.getValue())) {
                        errorMessage.setValue("请输入正确的手机号");
                        progressVisibility.setValue(View.VISIBLE);
                        return;
                    }

                    // If the token is fresh, type 101 is sent directly. If it is stale, type 103
                    // refreshes it first, and because tokenValid is true its success goes on to
                    // issue 101 by itself.
                    lastTokenTime = UserInfoSync.getMsgValue(viewModel.getApplication(), "appTokenTime", -1L);
                    if (!viewModel.appToken.isEmpty() && System.currentTimeMillis() - lastTokenTime < 4 * 60 * 60 * 1000) {
                        viewModel.setUrlType(101);
                        viewModel.getData();
                    } else {
                        showLoadingDialog();
                        viewModel.setUrlType(103);
                        viewModel.getData();
                    }
                    break;
                // Sends the message and id to the hosting context.
                case R.id.textView_assistant:
                    sendMessageToContext("chatWithAssistant", "110117");
                    break;
                case R.id.bt_binding_email:
                    // Checks run in order: token age, then an empty code, then the phone format.
                    // Example: with no saved time (-1) the age exceeds 4 hours, so the user sees
                    // the timeout message and must request a new code.
                    lastTokenTime = UserInfoSync.getMsgValue(viewModel.getApplication(), "appTokenTime", -1L);
                    if (System.currentTimeMillis() - lastTokenTime > 4 * 60 * 60 * 1000) {
                        errorMessage.setValue("超时,请重新获取验证码");
                        progressVisibility.setValue(View.VISIBLE);
                        return;
                    }
                    String code = this.code.getValue();
                    if (code == null || code.isEmpty()) {
                        errorMessage.setValue("请输入验证码");
                        progressVisibility.setValue(View.VISIBLE);
                        return;
                    } else if (!tools.Tools.isMobileNumber(phone.getValue())) {
                        errorMessage.setValue("请输入正确的手机号");
                        progressVisibility.setValue(View.VISIBLE);
                        return;
                    }
                    viewModel.setUrlType(102);
                    viewModel.getData();
                    break;
            }
        }
    }
}
