/*
 * Lets the user send a friend request with an editable greeting. FriendVerificationViewModel
 * prefills the greeting from the friendText extra, or builds a default from the stored nickname,
 * and passes it to the activity with code "1". The title bar's right button sets url type 101 and
 * calls getData. AddFriendRequestModel then turns the array from getArgs into the
 * Personal/AddFriend URL and its login_id, id and info params. The right button is enabled while
 * the input has text, disabled after a successful send, and enabled again when a request fails.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.databinding.FriendVerificationBinding;
import app.dialog.TitleBarModel;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.text.TextHelper;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.base.WeakViewHolder;
import app.ui.callbacks2.FriendVerificationCursorRunnable;
import app.ui.callbacks2.FriendVerificationStartRunnable;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.util.UserInfoSync;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityFriendVerification extends SwipeBackActivity {
    /**
     * Describes the add-friend request. Every method reads the argument array from
     * FriendVerificationViewModel.getArgs, where args[0] is the type string.
     */
    public static class AddFriendRequestModel extends JsonDataRequest{
        /**
         * All three flags start true and are read and written only through the overridden getters
         * and setters below.
         */
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

        @Override
        public boolean getNeedAccount() {
            return needAccount;
        }

        @Override
        public void setNeedAccount(boolean value) {
            needAccount = value;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return updateIsPriority;
        }

        @Override
        public void setUpdateIsPriority(boolean value) {
            updateIsPriority = value;
        }

        @Override
        public boolean getOnlyUpdate() {
            return onlyUpdate;
        }

        @Override
        public void setOnlyUpdate(boolean value) {
            onlyUpdate = value;
        }

        @Override
        public String getUrl(Object... args) {
            // Null args give an empty URL, and any type other than "101" also leaves it empty.
            if(args==null)return "";
            String url="";
            if("101".equals(args[0])){
                // For type "101" this joins rootDir and Personal/AddFriend into one string.
                url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Personal/AddFriend");

            }
            return url;
        }

        @Override
        public Map<String, Object> getParams(Application application, Object... args) {
            // Maps args positions 1 to 3 to login_id, id and info. Other types return an empty
            // map, and null args return null.
            if(args==null)return null;
            HashMap<String , Object> map = new HashMap<>();
            if("101".equals(args[0])){
                map.put("login_id",args[1]);
                map.put("id",args[2]);
                map.put("info",args[3]);
            }
            return map;
        }

        @Override
        public Object getTag(Object... args) {
            // Returns args[0], the type string, as the tag, which parseJSONObjectData compares
            // with "101".
            return args[0];
        }
    }

    /**
     * Sets the height, colors, text sizes and both side texts. The right text takes its color from
     * a ColorStateList selector, so its color follows state changes such as enabled.
     */
    public static class FriendVerificationTitleBar extends TitleBarModel {

        public FriendVerificationTitleBar(androidx.lifecycle.AndroidViewModel viewModel) {
            super(viewModel);
            Context appContext = viewModel.getApplication().getApplicationContext();
            // The title bar is 44 units high, converted by BindingAdapters.dp2px with the application context.
            getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(appContext,44.0));
            setBackground(R.color.white);
            getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));
            getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));
            getTitle().setValue("好友验证");

            getLeftText().setValue("取消");
            getLeftTextColor().setValue(ColorStateList.valueOf(getResources().getColor(R.color.gray_888d8f)));
            getLeftTextSize().setValue((int) getResources().getDimension(R.dimen.sp_16));
            getRightText().setValue("完成");
            getRightTextSize().setValue((int) getResources().getDimension(R.dimen.sp_16));
            getRightTextColor().setValue(getResources().getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_gray_888d8f));
        }

        /**
         * Send must set url type 101 before getData, because getArgs builds arguments only for
         * that type. Back posts null to close the screen.
         */
        @Override
        public void onClick(WeakViewHolder viewHolder) {
            FriendVerificationViewModel viewModel = (FriendVerificationViewModel) getViewModel();
            switch (viewHolder.getViewId()) {
                case R.id.btn_send:
                    viewModel.setUrlType(101);
                    viewModel.getData();
                    break;
                case R.id.btn_back:
                    viewModel.getIntentOfStartingActivity().setValue(null);
                    break;
            }
        }
    }

    public static class FriendVerificationViewModel extends BaseActivity.IntentViewModel {
        public final FriendVerificationTitleBar titleBar = new FriendVerificationTitleBar(this);
        public final MutableLiveData<CharSequence> friendText = new MutableLiveData<>();
        /**
         * Read from the id extra when the view model is built. It is used as the request's id and
         * in both keys sent after a verified response.
         */
        public final String targetId = getIntent().getStringExtra("id");

        public FriendVerificationViewModel(Application application, Intent intent) {
            super(application, intent);
            // Starting at -1 makes getArgs return null until the send button selects type 101.
            setUrlType(-1);
            String newFriendText = intent.getStringExtra("friendText");
            // A missing or empty friendText extra falls back to the fixed greeting plus the stored
            // nickname, or plus an empty string when no nickname is stored.
            String text=TextUtils.isEmpty(newFriendText)?TextHelper.newBuilderOf("Hi，我是").append(UserInfoSync.getUserValue(application,"nickname","")).toString():newFriendText;
            sendMessageToContext(String.valueOf(1),text);
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return new AddFriendRequestModel();
        }

        @Override
        public Object[] getArgs(Object... args) {
            switch (getUrlType()){
                case 101:
                    // Appending the value as an Object turns any CharSequence into a String. A
                    // null value becomes the text "null".
                    String text=TextHelper.newBuilderOf("").append((Object) friendText.getValue()).toString();
                    // The order must match getParams: type, login_id, target id, greeting.
                    return new String[]{String.valueOf(getUrlType()), AppContext.getInstance().getPreference("login_id"),targetId,text};
            }
            return null;
        }

        @Override
        public void onLoadingComplete(String url, Map<?, ?> params, Object tag, Object... args) {
            super.onLoadingComplete(url, params, tag, args);

        }

        @Override
        public void onLoadingFailed(String url, String errorText, Map<?, ?> params, Object tag, Object... args) {
            super.onLoadingFailed(url, errorText, params, tag, args);
            // Enables the send button again so the user can retry after a failed request.
            titleBar.getRightTextIsEnabled().setValue(Boolean.TRUE);
        }

        @Override
        public void parseJSONObjectData(JSONObject data, String url, Map<?, ?> params, Object tag, Object... args) {
            super.parseJSONObjectData(data, url, params, tag, args);
            // Success means a result of "0". Any other result shows the server's msg and enables
            // sending again.
            if ("0".equals(data.optString("result"))) {
                if (tag == null) {
                    showShortToast("网络错误请重试");
                    return;
                }
                if("101".equals(tag)) {
                    // Disabled on success; editing the input enables it again through the text
                    // watcher.
                    titleBar.getRightTextIsEnabled().setValue(Boolean.FALSE);
                    showShortToast("好友申请发送成功，请等待对方通过您的申请");
                    // optJSONObject returns null when data is absent, so this line expects a data
                    // object in each successful 101 response.
                    int isVerify=data.optJSONObject("data").optInt("isVerify");
                    // When isVerify is 1, two keyed messages go out through sendMessage2. The
                    // first, with code 10, is keyed by the P2PMessageActivity class hash, the
                    // cloudIdPre value and the target id. The second, with code 21, is keyed by
                    // the ActivityUserInfoDetails class hash and the target id.
                    if(isVerify==1) {
                        String key = TextHelper.newBuilderOf("")
                                .append(P2PMessageActivity.class.hashCode())
                                .append(UserInfoSync.getMsgValue(getApplication(),"cloudIdPre",""))
                                .append(targetId)
                                .toString();

                        AppContext.getInstance().sendMessage2(0,key,10);

                        String key2=TextHelper.newBuilderOf("")
                                .append(ActivityUserInfoDetails.class.hashCode())
                                .append(targetId)
                                .toString();

                        AppContext.getInstance().sendMessage2(0,key2,21);
                    }
                    // Runs 2 seconds after every successful send, whether or not verification was
                    // needed.
                    NetworkHelper.mainHandler.postDelayed(new FriendVerificationStartRunnable(this),2000);
                }

            } else {
                showShortToast(data.optString("msg"));
                titleBar.getRightTextIsEnabled().setValue(Boolean.TRUE);
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public Object getTag() {
        return ActivityFriendVerification.class.hashCode();
    }

    @Override
    public String getName() {
        return "好友验证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_verification;
    }

    /**
     * Binds the title bar model, then ties the right button's enabled state to whether the input
     * has text.
     */
    @Override
    public void initUI() {
        ((FriendVerificationBinding) binding).content.setLifecycleOwner(this);
        ((FriendVerificationBinding) binding).content.setViewModel(((FriendVerificationViewModel)getViewModel()).titleBar);
        ((FriendVerificationBinding) binding).input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, for example after deleting the prefilled greeting, disables sending,
                // and any character enables it.
                if(editable.length()==0){
                    ((FriendVerificationViewModel)getViewModel()).titleBar.getRightTextIsEnabled().setValue(Boolean.FALSE);
                }else{
                    ((FriendVerificationViewModel)getViewModel()).titleBar.getRightTextIsEnabled().setValue(Boolean.TRUE);
                }
            }
        });
    }

    @Override
    public Object sendMessageToViewModel(Object... args) {
        // Only code "1" sets the input, and it expects a String in args[1]. The cursor runnable is
        // posted to the input so it runs after the text is applied. Every call, including code
        // "1", still goes on to the superclass.
        if(args!=null&& args.length>0&&"1".equals(args[0])){
            ((FriendVerificationBinding) binding).input.setText((String) args[1]);
            ((FriendVerificationBinding) binding).input.post(new FriendVerificationCursorRunnable(this));
        }
        return super.sendMessageToViewModel(args);
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        // Hands the launching Intent to the view model, whose constructor reads the id and
        // friendText extras from it.
        return new FriendVerificationViewModel(getApplication(), getIntent());
    }

}
