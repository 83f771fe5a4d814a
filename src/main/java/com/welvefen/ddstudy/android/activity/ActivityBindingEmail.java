/*
 * Runs the two-step screen that binds or changes the account's email. When the stored user has a
 * non-zero "password" value and a non-empty email, hasEmailBound starts true and the
 * password-check fragment's state leads: a type 11 response supplies a secret, which is hashed
 * with the entered value and sent as type 12, and success flips hasEmailBound to false. The email
 * step needs an app token, obtained by a type 22 server probe followed by a type 103 request; with
 * it, type 101 asks for a verification code and type 102 submits it. EmailRequest turns each type
 * number into a URL and parameters, and the type string comes back as the tag that
 * parseJSONObjectData and onLoadingFailed switch on.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.base.BaseActivity;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.SwipeBackActivity;
import app.ui.base.WeakViewHolder;
import app.databinding.EmailBinding;
import app.ui.callbacks2.EmailBindingListener;
import app.ui.callbacks2.EmailCountdownTimer;
import app.ui.callbacks2.EmailFragmentSwitcher;
import app.ui.callbacks.CheckPasswordFragment;
import app.ui.callbacks.EmailBindingFragment;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.dialog.TitleBarModel;
import app.util.DeviceUuidFactory;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.util.PrefsHelper;
import app.util.UserInfoSync;
import app.text.TextHelper;

import com.welvefen.ddstudy.R;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hosts both step fragments in one container and leaves all network work to BindingEmailViewModel.
 */
public class ActivityBindingEmail extends SwipeBackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_email;
    }

    @Override
    public String getName() {
        return "绑定邮箱";
    }

    @Override
    public Object getTag() {
        // Class.hashCode is an identity hash, so every instance of this screen returns the same
        // tag within one process.
        return ActivityBindingEmail.class.hashCode();
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        // The view model's constructor starts the server probe at once when the saved token is
        // missing or more than four hours old, so requests can begin before initUI runs.
        return new BindingEmailViewModel(this.getApplication(), this.getIntent());
    }

    /**
     * The callback must be an EmailBindingListener, because the type 102 success branch casts it
     * to that class to reach the activity it finishes.
     */
    @Override
    public void initUI() {
        ((EmailBinding) this.binding).header.setLifecycleOwner(this);
        ((EmailBinding) this.binding).header.setViewModel(
                ((BindingEmailViewModel) getViewModel()).titleBar
        );

        ((BindingEmailViewModel) this.getViewModel()).callback = new EmailBindingListener(this);
        // Both fragments share the one view model, so their input LiveData and the responses it
        // handles live in a single place.
        EmailBindingFragment emailBindingFragment = new EmailBindingFragment();
        emailBindingFragment.emailCallback = (BindingEmailViewModel) this.getViewModel();

        CheckPasswordFragment checkPasswordFragment = new CheckPasswordFragment();
        checkPasswordFragment.callback = (BindingEmailViewModel) this.getViewModel();

        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The password fragment is added first and the email fragment second, in the same
        // container, in one transaction. After the commit, EmailFragmentSwitcher observes
        // hasEmailBound, so each later change of that value reaches it.
        transaction.add(R.id.frame_binding_email, checkPasswordFragment);
        transaction.add(R.id.frame_binding_email, emailBindingFragment);
        transaction.commit();

        ((BindingEmailViewModel) this.getViewModel()).hasEmailBound
                .observe(this, new EmailFragmentSwitcher(
                        this, checkPasswordFragment, emailBindingFragment
                ));

    }

    /**
     * Nothing is loaded here; requests are started by the view model's constructor, by clicks and
     * by chained responses.
     */
    @Override
    public void getData() {

    }

    /**
     * Title-bar state for this screen, expressed in LiveData that the header binding reads.
     */
    public static class BindingTitleBar extends TitleBarModel {
        public BindingTitleBar(androidx.lifecycle.AndroidViewModel androidViewModel) {
            super(androidViewModel);
            Context applicationContext = androidViewModel.getApplication().getApplicationContext();
            // 44 dp is converted to pixels for the current display density before being stored as
            // the bar height.
            int dp2px = support.binding.BindingAdapters.dp2px(applicationContext, 44.0d);

            getLayoutHeight().setValue(dp2px);
            setBackground(R.color.white);
            // The 40 dp left image width is converted through TextHelper, which receives the width
            // LiveData and not a returned number.
            TextHelper.dipToPixelCallback(
                    applicationContext,
                    40.0d,
                    getLeftImageWidth());
            // Four dp values, 16, 13, 14 and 13, are converted to pixels and passed in that order
            // as the back button's paddings.
            setPaddingsOfLeftButton(
                    support.binding.BindingAdapters.dp2px(applicationContext, 16.0d),
                    support.binding.BindingAdapters.dp2px(applicationContext, 13.0d),
                    support.binding.BindingAdapters.dp2px(applicationContext, 14.0d),
                    support.binding.BindingAdapters.dp2px(applicationContext, 13.0d)
            );
            setLeftSrc(R.drawable.dark_gray_icon_back);


            getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));
            getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));
            getTitle().setValue("绑定邮箱");
        }

        /**
         * Only the ib_back view is handled; it sets the view model's starting-activity LiveData to
         * null, and clicks on every other view are ignored.
         */
        @Override
        public void onClick(WeakViewHolder weakViewHolder) {
            BaseActivity.BaseViewModel viewModel = (BindingEmailViewModel) getViewModel();
            int viewId = weakViewHolder.getViewId();
            if (viewId == R.id.ib_back) {
                viewModel.getIntentOfStartingActivity().setValue(null);
            }
        }
    }


    /**
     * Owns the request state machine: the current URL type picks the arguments, and the tag of
     * each response decides the next step.
     */
    public static class BindingEmailViewModel extends BaseActivity.IntentViewModel {


        /**
         * Typed to an empty interface, but the type 102 branch casts it to EmailBindingListener,
         * so any other implementation would fail there.
         */
        public BindingCallback callback;
        public final String deviceId;
        public String appToken;//从服务器获得的appToken
        public boolean tokenValid;//appToken是否有效

        public final BindingTitleBar titleBar;
        /**
         * Both child view models keep a back-reference to this object and start requests through
         * it, never on their own.
         */
        public CodeRequestViewModel codeViewModel;
        public EmailInputViewModel emailViewModel;
        public MutableLiveData<Boolean> hasEmailBound;
        /**
         * Held as one Runnable instance so that onCleared can remove the exact callback that
         * onLoadingFailed posted.
         */
        private final Runnable checkServiceTask = this::checkService;
        /**
         * Set once in onCleared; it stops the type 22 retry loop from rescheduling itself after
         * the view model is gone.
         */
        private boolean cleared = false;


        /**
         * The order of construction matters: EmailInputViewModel's constructor writes to
         * titleBar's title, so titleBar must already exist.
         */
        public BindingEmailViewModel(Application application, Intent intent) {
            super(application, intent);
            this.titleBar = new BindingTitleBar(this);
            this.codeViewModel = new CodeRequestViewModel(getApplication(), this);
            this.emailViewModel = new EmailInputViewModel(getApplication(), this);
            this.hasEmailBound = new MutableLiveData<>();

            // The factory is built before its static uuid field is read, and the string form of
            // that uuid is kept as the device id sent with types 101 and 103.
            DeviceUuidFactory deviceInfoMaker = new DeviceUuidFactory(getApplication(), false);
            this.deviceId = DeviceUuidFactory.uuid.toString();
            this.tokenValid = false;
            this.appToken = UserInfoSync.getMsgValue(
                    this.getApplication(), "appToken", ""
            );
            // -1 matches no case in getArgs, so no request type is selected until one of the calls
            // below sets it.
            this.setUrlType(-1);


            // The Integer is unboxed in the comparison; for example, password 0 with any email
            // gives false, and password 1 with an empty email also gives false.
            Integer status_code = UserInfoSync.getUserValue(getMApplication(), "password", 1);
            String email = new StringBuilder("")
                    .append(UserInfoSync.getUserValue(this.getApplication(), "email", ""))
                    .toString();
            this.hasEmailBound.setValue(status_code != 0 && !email.isEmpty());

            //上次获取token的时间
            this.emailViewModel.lastTokenTime = UserInfoSync.getMsgValue(
                    getApplication(), "appTokenTime", -1L
            );
            //token不是空串且未超过有效期则token有效
            if (this.appToken != null && !this.appToken.isEmpty()
                    && System.currentTimeMillis() - this.emailViewModel.lastTokenTime <= 14400000L) {
                // 14400000 ms is four hours. A missing time reads as -1, which makes the elapsed
                // time larger than that window, so the token is treated as invalid.
                this.tokenValid = true;
            }
            //否则先检查服务器是否可用，再重新获取token
            else {
                this.tokenValid = false;
                // Starts the 22 → 103 chain. While tokenValid is false, a successful 103 only
                // marks the token valid and does not send a code.
                this.checkService();
            }
        }

        /**
         * 检查服务器是否可用（访问Index/checkSrvAvailable）
         */
        public void checkService() {
            // The type 22 request carries no parameters; success moves on to 103, and failure
            // retries every second.
            this.setUrlType(22);
            this.getData();
        }

        /**
         * Element 0 is always the type as a string; EmailRequest uses it as the tag and as the key
         * for URL and parameter selection, and the elements after it follow that class's
         * positional order.
         */
        @Override
        public Object[] getArgs(Object... objects) {
            switch (getUrlType()) {
                case 101://根据邮箱获取验证码
                    String email = this.emailViewModel.emailHint.getValue();
                    return new String[]{
                            String.valueOf(getUrlType()),
                            PrefsHelper.getDefaultValue("login_id", ""),
                            this.deviceId,
                            email,
                            tools.Tools.createCheck(this.appToken, email, this.deviceId)
                    };
                case 102://post绑定验证码
                    email = this.emailViewModel.emailHint.getValue();
                    String code = this.emailViewModel.codeInput.getValue();
                    // The email and code are read from the input LiveData at the moment the
                    // request is built, not when the button was pressed.
                    return new String[]{String.valueOf(
                            getUrlType()),
                            PrefsHelper.getDefaultValue("login_id", ""),
                            email,
                            code
                    };
                case 11://获取密钥
                    return new String[]{
                            String.valueOf(getUrlType()),
                            PrefsHelper.getDefaultValue("login_id", "")
                    };
                case 12://校验密码
                    // The secret must already be set by a type 11 response; the MD5 input is the
                    // value of codeViewModel.email with secretCode appended directly after it.
                    return new String[]{
                            String.valueOf(getUrlType()),
                            PrefsHelper.getDefaultValue("login_id", ""),
                            tools.Tools.md5(
                                    new StringBuilder(this.codeViewModel.email.getValue())
                                            .append(this.codeViewModel.secretCode)
                                            .toString()
                            )
                    };
                case 103://发送deviceId，获取token
                    return new String[]{String.valueOf(getUrlType()), deviceId};
                case 22:
                    return new String[]{String.valueOf(getUrlType())};
            }
            // Any type without a case, such as the initial -1, yields null arguments.
            return null;
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            // A new EmailRequest is returned on every call, so its flag fields always start at
            // their defaults.
            return new EmailRequest();
        }

        @Override
        public void onLoadingFailed(
                String tag1, String tag2,
                Map<?, ?> dataTag, Object urlTag, Object... otherTags) {
            // The error text goes to whichever step is active: the password step while
            // hasEmailBound is true, otherwise the email step.
            super.onLoadingFailed(tag1, tag2, dataTag, urlTag);
            if (hasEmailBound.getValue()) {
                this.codeViewModel.errorMessage.setValue("网络错误，请稍后重试");
                this.codeViewModel.loadingState.setValue(View.VISIBLE);
            } else {
                this.emailViewModel.titleText.setValue("网络错误，请稍后重试");
                this.emailViewModel.visibility.setValue(View.VISIBLE);
            }
            // A failed token request restarts the probe only while the token is still invalid; a
            // failed refresh with tokenValid true only shows the error.
            if ("103".equals(urlTag) && !this.tokenValid) {
                this.checkService();
            }
            if ("22".equals(urlTag) && !this.cleared) {
                // Reposts the probe after one second, and keeps doing so for each failure until
                // the probe succeeds or the view model is cleared.
                NetworkHelper.mainHandler.postDelayed(checkServiceTask, 1000L);
            }
        }

        /**
         * The flag is set before the pending retry is removed, so a failure that arrives during
         * teardown cannot post a new retry.
         */
        @Override
        protected void onCleared() {
            this.cleared = true;
            NetworkHelper.mainHandler.removeCallbacks(checkServiceTask);
            super.onCleared();
        }

        /**
         * Types 103 and 22 run in the background during construction and retries; every other tag
         * goes through the base class's loading handling.
         */
        @Override
        public void onStartLoading(String string1, Map<?, ?> map, Object urlTag, Object... otherTags) {
            //token请求和服务检测请求不走默认的加载处理
            if ("103".equals(urlTag) || "22".equals(urlTag)) {
            } else {
                super.onStartLoading(string1, map, urlTag, otherTags);
            }
        }


        /**
         * "0" means success, "-2" means an error message shown inline in the active step, and any
         * other result is shown as a toast.
         */
        @Override
        public void parseJSONObjectData(
                JSONObject jsonObject, String string1, Map<?, ?> map,
                Object urlTag, Object... args) {
            super.parseJSONObjectData(jsonObject, string1, map, urlTag);
            // Both inline error views are hidden first, so a stale error never stays visible after
            // a success.
            if ("0".equals(jsonObject.optString("result"))) {
                this.codeViewModel.loadingState.setValue(View.INVISIBLE);
                this.emailViewModel.visibility.setValue(View.INVISIBLE);
                // Returns before dismissLoadingDialog, so a dialog that is showing remains shown.
                if (urlTag == null) {
                    this.showShortToast("网络错误请重试");
                    return;
                } else {
                    if ("101".equals(urlTag)) {//获取验证码
                        this.showShortToast(jsonObject.optString("msg"));
                        // The code button is disabled, and the timer counts down for 60000 ms in
                        // 1000 ms ticks, presumably updating emailViewModel.
                        this.emailViewModel.buttonEnabled.setValue(false);
                        final EmailCountdownTimer timer = new EmailCountdownTimer(
                                this.emailViewModel, 60000L, 1000L);
                        timer.start();
                    }
                    //绑定邮箱
                    else if ("102".equals(urlTag)) {
                        this.showShortToast(jsonObject.optString("msg"));
                        //记录更改的联系方式
                        String email = this.emailViewModel.emailHint.getValue();
                        Application mApplication = this.getMApplication();
                        // The new email is stored under the configured server address followed by
                        // "User0email"; with an empty SERVER_ADDRESS the key is just "User0email".
                        PrefsHelper.putValue(mApplication,
                                PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") + "User0email",
                                email);
                        //关闭页面并返回结果
                        ((EmailBindingListener)callback).activity.setResult(RESULT_OK);
                        ((EmailBindingListener)callback).activity.finish();
                    }
                    //获取token
                    else if ("103".equals(urlTag)) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The fetch time is set to now, so the following four-hour checks measure
                        // the token's age from this response.
                        this.appToken = data.optString("token");
                        this.emailViewModel.lastTokenTime = System.currentTimeMillis();
                        //保存token
                        HashMap<String, Object> msgMap = new HashMap<>();
                        msgMap.put("appTokenTime", this.emailViewModel.lastTokenTime);
                        msgMap.put("appToken", this.appToken);
                        Application mApplication = getMApplication();
                        String msgPrefix = PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") + "Msg0";
                        // Each entry is stored as SERVER_ADDRESS + "Msg0" + key, for example
                        // "Msg0appToken" when no server address is saved; a null value is stored
                        // as an empty string.
                        for (String key : msgMap.keySet()) {
                            Object value = msgMap.get(key);
                            String prefKey = msgPrefix + key;
                            if (value == null) {
                                value = "";
                            }
                            PrefsHelper.putValue(mApplication, prefKey, value);
                        }
                        // tokenValid is already true only when a click found the token stale, so
                        // the code request it was waiting for is sent right away. The startup
                        // chain instead just marks the token valid.
                        if (this.tokenValid) {
                            this.setUrlType(101);
                            this.getData();
                        } else {
                            this.tokenValid = true;
                        }
                    }
                    //获取密钥
                    else if ("11".equals(urlTag)) {
                        //密钥放于data中的var1
                        JSONObject data = jsonObject.optJSONObject("data");
                        // The secret is read from data.var1, and the type 12 request that hashes
                        // it is sent at once.
                        this.codeViewModel.secretCode = data.optString("var1");
                        this.setUrlType(12);
                        this.getData();
                        // Skips dismissLoadingDialog so that the loading dialog stays up across
                        // the chained type 12 request.
                        return;
                    }
                    //密码校验
                    else if ("12".equals(urlTag)) {
                        this.showShortToast(jsonObject.optString("msg"));
                        jsonObject.optJSONObject("data");
                        // Setting false is what advances the screen from the password step to the
                        // email step through the observer registered in initUI.
                        this.hasEmailBound.setValue(false);
                    }
                    //检测服务器是否可用
                    else if ("22".equals(urlTag)) {
                        // The probe only proves the server is reachable; the token request follows
                        // it at once.
                        this.setUrlType(103);
                        this.getData();
                    }
                }
                // Reached by types 101, 102, 103, 12 and 22; types 11 and a null tag return before
                // this line.
                this.dismissLoadingDialog();
            } else if ("-2".equals(jsonObject.optString("result"))) {
                this.dismissLoadingDialog();
                String temp = jsonObject.optString("msg");
                // The message goes to the active step, chosen in the same way as in
                // onLoadingFailed.
                if (this.hasEmailBound.getValue()) {
                    this.codeViewModel.errorMessage.setValue(temp);
                    this.codeViewModel.loadingState.setValue(View.VISIBLE);
                } else {
                    this.emailViewModel.titleText.setValue(temp);
                    this.emailViewModel.visibility.setValue(View.VISIBLE);
                }
            } else {
                // For other result codes the message is shown only as a toast, and both inline
                // errors are hidden.
                this.dismissLoadingDialog();
                this.showShortToast(jsonObject.optString("msg"));
                this.codeViewModel.loadingState.setValue(View.INVISIBLE);
                this.emailViewModel.visibility.setValue(View.INVISIBLE);
            }
        }

    }

    /**
     * State for the password-check step; it starts no requests of its own and sends them through
     * the parent view model.
     */
    public static class CodeRequestViewModel extends ViewModelHostFragment.BaseViewModel {
        /**
         * Filled by the type 11 response and used only when the type 12 arguments are built.
         */
        public String secretCode; //邮箱密钥
        public final MutableLiveData<String> email;
        /**
         * Holds a View visibility constant for the step's error message, which is set to VISIBLE
         * together with errorMessage.
         */
        public final MutableLiveData<Integer> loadingState;
        public final MutableLiveData<String> errorMessage;
        public final MutableLiveData<Boolean> isSending;
        public BindingEmailViewModel viewModel;

        public CodeRequestViewModel(Application application, BindingEmailViewModel viewModel) {
            super(application, null);
            this.email = new MutableLiveData<>();
            this.loadingState = new MutableLiveData<>();
            this.errorMessage = new MutableLiveData<>();
            this.isSending = new MutableLiveData<>();

            this.viewModel = viewModel;
            // isSending starts as true and is not changed anywhere in this class.
            this.isSending.setValue(true);
        }

        /**
         * No request model of its own; all requests go through BindingEmailViewModel.
         */
        @Override
        public DataRequest getModelOfActivity() {
            return null;
        }

        @Override
        public Object[] getArgs(Object... objects) {
            return new Object[0];
        }
    }


    /**
     * State for the email step: the input text, the error line, the code-button state and the
     * mode-dependent hint.
     */
    public static class EmailInputViewModel extends ViewModelHostFragment.BaseViewModel {

        public final MutableLiveData<String> codeButtonText;
        public final MutableLiveData<String> emailHint;
        public final MutableLiveData<String> codeInput;
        public final MutableLiveData<String> titleText;
        public final MutableLiveData<Integer> visibility;
        public final MutableLiveData<Boolean> buttonEnabled;
        public final MutableLiveData<String> hintText;
        public final MutableLiveData<Boolean> sendEnabled;
        public BindingEmailViewModel viewModel;
        /**
         * Caches the saved token time; it is reloaded from storage before each click check and
         * overwritten when a type 103 response succeeds.
         */
        public long lastTokenTime = 0;

        public EmailInputViewModel(Application application, BindingEmailViewModel viewModel) {
            super(application, null);
            this.codeButtonText = new MutableLiveData<>();
            this.emailHint = new MutableLiveData<>();
            this.codeInput = new MutableLiveData<>();
            this.titleText = new MutableLiveData<>();
            this.visibility = new MutableLiveData<>();
            this.buttonEnabled = new MutableLiveData<>();
            this.hintText = new MutableLiveData<>();
            this.sendEnabled = new MutableLiveData<>();

            this.viewModel = viewModel;
            this.visibility.setValue(View.INVISIBLE);
            this.codeButtonText.setValue("获取验证码");
            this.buttonEnabled.setValue(true);
            this.sendEnabled.setValue(true);



            // With no stored email the title and hint ask the user to bind one, otherwise to
            // change it. This overrides the title that BindingTitleBar set earlier.
            if (UserInfoSync.getUserValue(
                    this.viewModel.getApplication(), "email", "").isEmpty()) {
                this.viewModel.titleBar.getTitle().setValue("绑定邮箱");
                this.hintText.setValue("请输入要绑定的邮箱");
            } else {
                this.viewModel.titleBar.getTitle().setValue("修改邮箱");
                this.hintText.setValue("请输入新邮箱");
            }
        }

        @Override
        public DataRequest getModelOfActivity() {
            return null;
        }

        @Override
        public Object[] getArgs(Object... objects) {
            return new Object[0];
        }

        /**
         * Handles the submit button and the get-code link; any other view id does nothing.
         */
        public void onClick(int viewId) {
            if (viewId == R.id.bt_binding_email) {
                // Reloaded from storage instead of using the cached field, so a token saved by
                // another path counts here.
                this.lastTokenTime = UserInfoSync.getMsgValue(
                        this.viewModel.getApplication(),
                        "appTokenTime", -1L
                );
                // The time check comes before any input check. A missing time reads as -1, so
                // submission always stops with the timeout message until a token has been saved.
                if (System.currentTimeMillis() - this.lastTokenTime > 14400000L) {
                    titleText.setValue("超时,请重新获取验证码");
                    visibility.setValue(View.VISIBLE);
                    return;
                }
                // A null code, meaning the field was never set, is treated the same as an empty
                // one.
                String code = this.codeInput.getValue();
                if (code == null || code.isEmpty()) {
                    titleText.setValue("请输入验证码");
                    visibility.setValue(View.VISIBLE);
                    return;
                }
                // The email format is checked last; on failure the same inline error line shows
                // the message.
                if (!tools.Tools.isEmail(this.emailHint.getValue())) {
                    titleText.setValue("请输入邮箱");
                    visibility.setValue(View.VISIBLE);
                    return;
                }

                // All three checks passed, so the bind request reads the email and code from this
                // object's LiveData.
                this.viewModel.setUrlType(102);
                this.viewModel.getData();
            } else if (viewId == R.id.tv_get_code) {
                // postValue delivers the text and visibility on the main thread later, while the
                // toast shows at once.
                if (!viewModel.tokenValid) {
                    titleText.postValue("网络不稳定，稍后重试");
                    visibility.postValue(View.VISIBLE);
                    viewModel.showShortToast("网络不稳定，稍后重试");
                    return;
                }
                // An invalid email sends nothing and shows the error line.
                if ( tools.Tools.isEmail(this.emailHint.getValue()) ) {
                    //获取上一次获取token的时间，没有则为-1
                    this.lastTokenTime = UserInfoSync.getMsgValue(
                            this.viewModel.getApplication(),
                            "appTokenTime", -1L);
                    //如果token不过期使用原token
                    if (!this.viewModel.appToken.isEmpty() &&
                            System.currentTimeMillis() - lastTokenTime < 14400000L ) {
                        // The cached token is reused when it is under four hours old; at exactly
                        // 14400000 ms this path refreshes it, although the constructor would still
                        // count it as valid.
                        this.viewModel.setUrlType(101);
                        this.viewModel.getData();
                    }
                    //否则先重新获取token
                    else {
                        // The dialog shown here is dismissed by the 103 response handling, either
                        // directly or after the code request it chains to.
                        showLoadingDialog();
                        this.viewModel.setUrlType(103);
                        this.viewModel.getData();
                    }
                }
                else {
                    titleText.setValue("请输入正确的邮箱");
                    visibility.setValue(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Has no members; the only implementation used here is EmailBindingListener, which is cast
     * back to reach its activity.
     */
    public interface BindingCallback {

    }


    /**
     * Maps the type string in element 0 to an endpoint under MessageSummaryHelper.rootDir and to
     * named form parameters.
     */
    public static class EmailRequest extends JsonDataRequest {
        /**
         * All three flags default to true and are only exposed through the overridden getters and
         * setters.
         */
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

        /**
         * The type string becomes the request tag, which is why response handlers compare urlTag
         * with strings like "101".
         */
        @Override
        public Object getTag(Object... objects) {
            return objects[0];
        }

        @Override
        public String getUrl(Object... objects) {
            // A null argument array or an unknown type gives an empty URL.
            if (objects == null) return "";
            String url;
            //获取邮箱验证码
            if ("101".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Login/getUserMbsms";
            }
            //绑定邮箱
            else if ("102".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Login/bindContactInfo";
            }
            //绑定邮箱获取token
            else if ("103".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Adv/wantToken";
            }
            //获取密钥
            else if ("11".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Login/getSecretCode";
            }
            //校验密码
            else if ("12".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Login/checkUserPassword";
            }
            //检测服务器是否可用
            else if ("22".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Index/checkSrvAvailable";
            } else url = "";
            return url;
        }

        /**
         * Positions match getArgs: for 101, index 1 is the login id, 2 the device UUID, 3 the
         * email and 4 the check value.
         */
        @Override
        public Map<String, Object> getParams(Application application, Object... params) {
            // Null arguments give a null map, while a known type with no parameters, or an unknown
            // type, gives an empty map.
            if (params == null) return null;
            HashMap<String, Object> finalParam = new HashMap<>();
            //请求验证码所需要的参数
            if ("101".equals(params[0])) {
                //登录ID、设备UUID、邮箱号、校验值
                finalParam.put("login_id", params[1]);
                finalParam.put("UUID", params[2]);
                // The email is sent under the "mobile" key, which the code-request and bind
                // endpoints both use.
                finalParam.put("mobile", params[3]);
                finalParam.put("check", params[4]);
            }
            //绑定邮箱所需的参数
            else if ("102".equals(params[0])) {
                //登录ID、邮箱号、验证码
                finalParam.put("login_id", params[1]);
                finalParam.put("mobile", params[2]);
                finalParam.put("code", params[3]);
            }
            //绑定邮箱获取token
            else if ("103".equals(params[0])) {
                finalParam.put("UUID", params[1]);
            }
            //获取密钥
            else if ("11".equals(params[0])) {
                finalParam.put("login_id", params[1]);
            }
            //校验密码
            else if ("12".equals(params[0])) {
                //登录ID、secret
                finalParam.put("login_id", params[1]);
                // The secret value is the MD5 hash built in getArgs, not the raw secret.
                finalParam.put("secret", params[2]);
            }
            //检测服务器是否可用，无参数
            else if ("22".equals(params[0])) {
            }
            // The map is newly created for each call and is never shared between requests.
            return finalParam;
        }

        @Override
        public boolean getNeedAccount() {
            return this.needAccount;
        }

        @Override
        public void setNeedAccount(boolean b) {
            this.needAccount = b;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return this.updateIsPriority;
        }

        @Override
        public void setUpdateIsPriority(boolean b) {
            this.updateIsPriority = b;
        }

        @Override
        public boolean getOnlyUpdate() {
            return this.onlyUpdate;
        }

        @Override
        public void setOnlyUpdate(boolean b) {
            this.onlyUpdate = b;
        }

    }

}
