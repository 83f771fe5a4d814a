/*
 * Lets the user pick recent contacts to invite to answer a question, invite into a circle, or
 * forward shared content. Shortly after the screen starts, it asks the NIM message service for
 * recent contacts. The view model then turns the user's choice and the share context into a
 * numbered request type: 104, 110 or 105. getArgs builds the parameters for that request type, and
 * parseJSONObjectData acts on responses whose string tags carry the same numbers. Navigation goes
 * through getIntentOfStartingActivity and sendMessageToContext. The activity handles the session
 * commands in sendMessageToViewModel.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;

import app.adapters.InvitationContactAdapter;
import app.call.screen.ActivityStack;
import app.databinding.ProfileEditBinding;
import app.databinding.ShareContactsBinding;
import app.forward.SelectableItem;
import app.forward.ShareSelectViewModel;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.callbacks2.RecentContactComparator;
import app.ui.callbacks2.ShareContactsObserver;
import app.ui.callbacks2.ShareRecentContactsCallback;
import app.ui.callbacks2.ShareRecentContactsObserver;
import app.network.request.DataRequest;
import app.util.AccountInfo;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.Comparator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds the title bar and contact list to ShareRecentContactsViewModel and turns its session
 * commands into chat screens.
 */
public class ActivityShareRecentContacts extends SwipeBackActivity {
    public static final int DEFAULT_CODE = 0;
    public ProfileEditBinding contentBinding = null;

    @Override
    public String getName() {
        // The questionId extra is checked before shareType, so a question invite keeps its title
        // even when shareType is -11.
        if (getIntent().getStringExtra("questionId") != null) return "邀请回答-最近会话";
        if (((ShareRecentContactsViewModel) getViewModel()).shareType == -11) return "邀请入圈-最近会话";
        return "转发-最近会话";
    }

    @Override
    public Object getTag() {
        // The tag is the hash of the class object, so every instance of this screen returns the
        // same value.
        return ActivityShareRecentContacts.class.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_recent_contacts;
    }

    @Override
    public void initUI() {
        ((ShareContactsBinding) binding).titleBarLayout.setViewModel(((ShareRecentContactsViewModel) getViewModel()).titleBar);
        ((ShareContactsBinding) binding).titleBarLayout.setLifecycleOwner(ActivityShareRecentContacts.this);
        ((ShareContactsBinding) binding).recyclerView.setAdapter(new InvitationContactAdapter<>(ActivityShareRecentContacts.this, ((ShareRecentContactsViewModel) getViewModel()).contactItems));
        ((ShareContactsBinding) binding).getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ShareRecentContactsViewModel) getViewModel()).showLoadingDialog();
                // The loading dialog and this query run only after the 200 ms delay posted on the
                // root view. The callback receives the view model so it can work with the screen
                // state.
                NIMClient.getService(MsgService.class).queryRecentContacts()
                        .setCallback(new ShareRecentContactsCallback((ShareRecentContactsViewModel) getViewModel()));//获取最近联系人列表
            }
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The expected request code is the length of this class's canonical name.
        // "com.welvefen.ddstudy.android.activity." has 38 characters and
        // "ActivityShareRecentContacts" has 27, so the code is 65, and only result code 1 closes
        // the screen.
        if (requestCode == getClass().getCanonicalName().length() && resultCode == 1) {
            finish();
        }
        if (requestCode == getClass().getCanonicalName().length() && requestCode == 1) {
            finish();
        }
    }

    @Override
    public void setDefaultObservers() {
        // selectedCount and canConfirm are watched here. canConfirm is set to true after a forward
        // to a single target succeeds.
        super.setDefaultObservers();
        ((ShareRecentContactsViewModel) getViewModel()).selectedCount.observe(ActivityShareRecentContacts.this, new ShareContactsObserver(ActivityShareRecentContacts.this));
        ((ShareRecentContactsViewModel) getViewModel()).canConfirm.observe(ActivityShareRecentContacts.this, new ShareRecentContactsObserver(ActivityShareRecentContacts.this));
    }

    @Override
    public Object sendMessageToViewModel(Object... args) {
        // args[0] is a command name and args[1] a session id. An empty array or an unknown command
        // goes to the base class, and a handled command returns null.
        if (args == null || args.length <= 0)
            return super.sendMessageToViewModel(args);
        else {
            if (args[0].equals("startP2PSession")) {
                SessionHelper.startP2PSession(ActivityShareRecentContacts.this, args[1].toString());
            } else if (args[0].equals("startTeamSession")) {
                SessionHelper.startTeamSession(ActivityShareRecentContacts.this, args[1].toString());
            } else
                return super.sendMessageToViewModel(args);
        }
        return null;
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        // The launching intent goes to the view model, so the share context it carries reaches the
        // request code there.
        return new ShareRecentContactsViewModel(getApplication(), getIntent());
    }

    /**
     * Holds the entry flags read from the 101 response, the contactItems list the adapter renders,
     * and the share fields inherited from ShareSelectViewModel.
     */
    public static class ShareRecentContactsViewModel extends ShareSelectViewModel {
        public final MutableLiveData<Boolean> showSearchEntry = new MutableLiveData<>();
        public final MutableLiveData<String> searchHint = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showContactList = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showGroupEntry = new MutableLiveData<>();
        public final ObservableArrayList<SelectableItem> contactItems = new ObservableArrayList<>();
        /**
         * Read only in the arguments of request 101.
         */
        public StringBuffer selectedTargets = new StringBuffer();
        public final MutableLiveData<Boolean> listEmpty = new MutableLiveData<>();
        public Comparator<RecentContact> recentContactComparator = RecentContactComparator.INSTANCE;

        public ShareRecentContactsViewModel(Application app, Intent intent) {
            super(app, intent);
            // getArgs has no case for -1, so arguments pass through unchanged until a click sets
            // 104, 110 or 105.
            setUrlType(-1);
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            // Every request uses the same ShareRequest model, and the current url type alone
            // decides the parameters getArgs builds.
            return new ShareSelectViewModel.ShareRequest();
        }

        @Override
        public Object[] getArgs(Object... args) {
            // Every array built here starts with the url type as text and the stored login_id,
            // which is an empty string when absent.
            switch (getUrlType()) {
                case 101:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                            selectedTargets.toString(), String.valueOf(type), questionId, String.valueOf(userShareType),
                            orderId};
                case 104:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                            questionId, lastPicked};
                case 110:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                            shareId, lastPicked};
                case 105:
                    // For 105, shareType picks the trailing id: 1 gives articleId, 0 or 3 userId,
                    // 2 raidersId, 4 orderId, and 5 to 7 shareId. For example, shareType 2 with
                    // userShareType 0 gives ["105", loginId, "2", "0", lastPicked, raidersId].
                    if (shareType == 1) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                                String.valueOf(shareType), String.valueOf(userShareType), lastPicked, articleId};
                    } else if (shareType == 0 || shareType == 3) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                                String.valueOf(shareType), String.valueOf(userShareType), lastPicked, userId};
                    } else if (shareType == 2) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                                String.valueOf(shareType), String.valueOf(userShareType), lastPicked, raidersId};
                    } else if (shareType == 4) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                                String.valueOf(shareType), String.valueOf(userShareType), lastPicked, orderId};
                    } else if (shareType == 5 || shareType == 6 || shareType == 7) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                                String.valueOf(shareType), String.valueOf(userShareType), lastPicked, shareId};
                    } else if (shareType == -1) {
                        // A shareType of -1 shows an error toast and returns the caller's args
                        // unchanged instead of a parameter array.
                        showShortToast("请求出错,请退出本界面重试");
                        return args;
                    }
                    // Any other shareType falls back to the shorter layout with shareId before
                    // lastPicked.
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""),
                            shareId, lastPicked};
            }
            return args;
        }

        @Override
        public void onRightClicked() {
            // Only the first selected id decides the chat that opens. The command names sent here
            // are the ones the activity's sendMessageToViewModel handles.
            String sessionId = selectedIds.get(0);
            // Group ids carry the four-character "gid!" prefix, which is stripped, so "gid!123"
            // opens team session "123". Any other id gets the cloud id prefix and opens a
            // one-to-one session.
            if (sessionId.startsWith("gid!")) {
                sendMessageToContext("startTeamSession", sessionId.substring(4));
            } else {
                sendMessageToContext("startP2PSession", AccountInfo.getCloudIdPrefix() + sessionId);
            }
            finish();
        }

        @Override
        public void parseJSONObjectData(JSONObject jsonObject, String url, Map<?,?> params, final Object tag, Object... extras) {
            super.parseJSONObjectData(jsonObject, url, params, tag);
            // A result of "0" means success. Any other result dismisses the dialog and shows the
            // server's msg.
            if ("0".equals(jsonObject.optString("result"))) {
                if (tag == null) {
                    showShortToast("网络错误请重试");
                    return;
                }
                if ("101".equals(tag)) {
                    JSONObject optJSONObject = jsonObject.optJSONObject("data");
                    // optInt returns 0 for a missing key, so an absent showSearch or showContact
                    // hides that part. showGroup shows only for exactly 1, while the other two
                    // show for any non-zero value.
                    int optInt = optJSONObject.optInt("showSearch");
                    showSearchEntry.setValue(optInt == 0 ? false : true);
                    int optInt2 = optJSONObject.optInt("showContact");
                    showContactList.setValue(optInt2 == 0 ? false : true);
                    showGroupEntry.setValue(optJSONObject.optInt("showGroup") == 1 ? true : false);
                    searchHint.setValue(optJSONObject.optString("searchHint"));
                    JSONArray optJSONArray = app.text.TextHelper.optJsonArrayWithCallback(optJSONObject, "searchHint", searchHint, "list");
                    if (optJSONArray != null) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
                            // Each row is built from userId and chatType, and starts selected when
                            // the server's send flag is non-zero. The nickname fills subtitle and
                            // the avatar string fills name.
                            SelectableItem selectableItem = new SelectableItem(this, optJSONObject2.optString("userId"), optJSONObject2.optInt("chatType"));
                            selectableItem.selectedState.setValue(optJSONObject2.optInt("send") == 0 ? false : true);
                            selectableItem.subtitle.setValue(optJSONObject2.optString("nickname"));
                            selectableItem.name.setValue(optJSONObject2.optString("avatar"));//设置头像
                            selectableItem.extra.setValue(optJSONObject2.optString("company"));//设置公司
                            contactItems.add(selectableItem);
                        }
                    }
                    // The list counts as empty when the array is absent or holds no rows.
                    listEmpty.setValue(contactItems.size() == 0 ? true : false);
                } else if ("104".equals(tag)) {
                    showShortToast("邀请成功");
                    // Sends the same null value that the back button uses.
                    getIntentOfStartingActivity().setValue(null);
                    return;
                } else if ("105".equals(tag)) {
                    showShortToast("分享成功");
                    // Card viewing or userShareType 1 sends the null value. One selected target
                    // with no BaseMessageActivity on the stack sets canConfirm instead, and every
                    // other case sends the null value.
                    if (isLookingCard || userShareType == 1) getIntentOfStartingActivity().setValue(null);
                    else if (selectedIds.size() == 1 && ActivityStack.INSTANCE.findActivity(BaseMessageActivity.class) == null)
                        canConfirm.setValue(true);
                    else getIntentOfStartingActivity().setValue(null);
                    return;
                } else if ("110".equals(tag)) {
                    showShortToast(jsonObject.optString("msg"));
                    finish();
                    return;
                }
                // Only the 101 branch and unmatched tags reach this dismissal, because the other
                // success branches return first.
                dismissLoadingDialog();
            } else {
                dismissLoadingDialog();
                showShortToast(jsonObject.optString("msg"));
            }
        }

        @Override
        public void onStartLoading(String url, Map<?,?> params, final Object tag, Object... extras) {
            // A request tagged "106" skips the base start-loading handling.
            if ("106".equals(tag)) return;
            super.onStartLoading(url, params, tag, extras);
        }

        /**
         * 请求失败时的处理
         */
        @Override
        public void onLoadingFailed(String url, String type, Map<?,?> params, Object tag, Object... extras) {
            super.onLoadingFailed(url, type, params, tag, extras);
            // Only a failed 101 list request marks the list empty and dismisses the dialog here.
            // Other failures rely on the base handling.
            if ("101".equals(tag)) {//列表请求失败
                listEmpty.setValue(true);
                dismissLoadingDialog();
            }
        }

        @Override
        public void onClick(int viewId) {
            switch (viewId) {
                case R.id.ib_back://点击标题栏返回键
                    getIntentOfStartingActivity().setValue(null);
                    break;
                case R.id.btn_send://点击发送按钮,发送选中的列表至服务器
                    // Selected ids are joined into lastPicked, which getArgs sends for 104, 110
                    // and 105. An empty result shows a prompt to pick a target and sends nothing.
                    lastPicked = joinIds(selectedIds);
                    if (lastPicked.isEmpty()) {
                        showShortToast("请选择对象~");
                        break;
                    }
                    // type 0 is checked before shareType -11, so a question invite wins. getData
                    // then sends a request whose parameters come from getArgs for the url type
                    // just set.
                    if (type == 0) {// 邀请回答
                        setUrlType(104);
                        getData();
                        break;
                    } else if (shareType == -11) {// 邀请入圈
                        setUrlType(110);
                        getData();
                        break;
                    } else {// 转发
                        setUrlType(105);
                        getData();
                        break;
                    }
                case R.id.relative_invitation_contacts_list:
                    // The full contact list gets the whole share context, so a send from there
                    // builds the same request fields.
                    Intent intent1 = new Intent(getMApplication().getApplicationContext(), ActivityShareContactsList.class);
                    intent1.putExtra("questionId", questionId);
                    intent1.putExtra("type", type);
                    intent1.putExtra("articleId", articleId);
                    intent1.putExtra("userId", userId);
                    intent1.putExtra("userShareType", userShareType);
                    intent1.putExtra("isLookingCard", isLookingCard);
                    intent1.putExtra("raidersId", raidersId);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("shareType", shareType);
                    intent1.putExtra("shareId", shareId);
                    getIntentOfStartingActivity().setValue(intent1);
                    break;
                case R.id.tv_invitation_recent_contacts_search:// TextView搜索栏
                    Intent intent = new Intent(getMApplication().getApplicationContext(), ActivityShareContactsSearch.class);
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("type", type);
                    // The search screen also gets the current hint taken from the 101 response.
                    intent.putExtra("searchHint", searchHint.getValue());
                    intent.putExtra("articleId", articleId);
                    intent.putExtra("userId", userId);
                    intent.putExtra("userShareType", userShareType);
                    intent.putExtra("isLookingCard", isLookingCard);
                    intent.putExtra("raidersId", raidersId);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("shareType", shareType);
                    intent.putExtra("shareId", shareId);
                    getIntentOfStartingActivity().setValue(intent);
                    break;
                case R.id.relativeLayout_myGroups:// 我的群组
                    // The groups screen gets condition 1 and receives userShareType under the key
                    // "isShare".
                    Intent intent2 = new Intent(getMApplication().getApplicationContext(), ActivityMyGroups.class);
                    intent2.putExtra("condition", 1);
                    intent2.putExtra("shareId", shareId);
                    intent2.putExtra("shareType", shareType);
                    intent2.putExtra("isShare", userShareType);
                    getIntentOfStartingActivity().setValue(intent2);
                    break;
            }
        }

        @Override
        public void onLeftClicked() {
            // The title bar's left button sends the same null value as the ib_back click.
            getIntentOfStartingActivity().setValue(null);
        }
    }
}
