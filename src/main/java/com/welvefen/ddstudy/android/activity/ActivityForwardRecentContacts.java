/*
 * Shows a picker of targets for forwarding a message. The view model loads recent contacts from
 * request type 101 into an observable list of SelectableItem rows. Its click handler either opens
 * a further picker screen or forwards to the selected ids. Navigation goes through
 * getIntentOfStartingActivity: a null value closes the screen and a non-null Intent starts
 * another. getArgs builds the request arguments from the current getUrlType, and
 * parseJSONObjectData handles the responses by testing the same type strings as tags. The activity
 * binds the list adapter, then after 200 ms shows a loading dialog and asks MsgService for recent
 * contacts, handing the view model to a ForwardRecentContactsCallback.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;

import app.adapters.InvitationContactAdapter;
import app.databinding.ActivityForwardRecentContactsBinding;
import app.forward.ForwardMessageViewModel;
import app.forward.SelectableItem;
import app.text.TextHelper;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.callbacks2.ForwardRecentContactsCallback;
import app.ui.callbacks2.ForwardRecentContactsObserver;
import app.ui.callbacks2.RecentContactComparator2;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.Comparator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityForwardRecentContacts extends SwipeBackActivity {
    /**
     * Adds the LiveData flags and the contacts list that the layout binds to. Forward state such
     * as selectedIds, remark, message, targetId and shareType is inherited from
     * ForwardMessageViewModel.
     */
    public static class ForwardRecentContactsViewModel extends ForwardMessageViewModel {



        public final MutableLiveData<Boolean> showGroup = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showSearch = new MutableLiveData<>();
        public final MutableLiveData<String> searchHint = new MutableLiveData<>();

        public final MutableLiveData<Boolean> showContact = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();

        /**
         * Backs the adapter set in initUI. The 101 handler appends to this list and never clears
         * it, so a second 101 response adds its rows after the first ones.
         */
        public final ObservableArrayList<SelectableItem> contacts = new ObservableArrayList<>();

        /**
         * Sent as the third element of the 101 arguments. It stays empty unless something appends
         * to it.
         */
        public StringBuffer searchText = new StringBuffer();

        public Comparator<RecentContact> contactComparator = RecentContactComparator2.INSTANCE;

        public ForwardRecentContactsViewModel(Application application, Intent intent) {
            super(application,intent);

        }

        /**
         * Send joins selectedIds into remark before calling forwardToTargets, because the 104 and
         * 105 argument arrays read remark.
         */
        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.ib_back:
                    getIntentOfStartingActivity().setValue(null);
                    break;
                case R.id.btn_send:
                    remark =  joinIds(selectedIds);
                    forwardToTargets();
                    // Without a share menu the toast and close happen here. Otherwise the 105
                    // success branch in parseJSONObjectData shows the toast and closes the screen.
                    if (!hasShareMenu) {
                        showShortToast("已转发");
                        getIntentOfStartingActivity().setValue(null);
                    }
                    break;
                case R.id.relativeLayout_myGroups: {
                    Intent chooseMyGroup = new Intent(getMApplication().getApplicationContext(), ActivityMyGroups.class);
                    // The group picker receives condition 2 along with the message to forward.
                    chooseMyGroup.putExtra("condition",2);
                    chooseMyGroup.putExtra("IMMessage",message);
                    getIntentOfStartingActivity().setValue(chooseMyGroup);
                }
                    break;
                case R.id.relative_invitation_contacts_list: {
                    Intent forwardContacts = new Intent(getMApplication().getApplicationContext(), ActivityForwardContactsList.class);
                    forwardContacts.putExtra("IMMessage",message);
                    getIntentOfStartingActivity().setValue(forwardContacts);
                }
                    break;
                case R.id.tv_invitation_recent_contacts_search: {
                    Intent forwardContactsSearch = new Intent(getMApplication().getApplicationContext(), ActivityForwardContactsSearch.class);
                    // Passes on the hint from the 101 response, so the search screen gets the same
                    // text.
                    forwardContactsSearch.putExtra("searchHint",searchHint.getValue());
                    forwardContactsSearch.putExtra("IMMessage",message);
                    getIntentOfStartingActivity().setValue(forwardContactsSearch);
                }
                    break;
            }
        }

        /**
         * Element 0 is always the url type as a string, which matches the tag strings tested in
         * the callbacks below. For any other type the caller's args are returned unchanged.
         */
        @Override
        public Object[] getArgs(Object... args) {
            switch (getUrlType()) {
                case 101:
                    //邀请转发最近联系人
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), searchText.toString(), String.valueOf(1), String.valueOf(0)};
                case 104:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), remark};
                case 105:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), String.valueOf(shareType), String.valueOf(0), remark,shareId};
                case 106:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""),targetId, String.valueOf(forwardType),messageText};
            }
            return args;
        }

        /**
         * Only a failed 101 load dismisses the dialog here and switches to the empty state. Other
         * tags get only the superclass handling.
         */
        @Override
        public void onLoadingFailed(String url, String errorText, Map<?, ?> params, Object tag, Object... args) {
            super.onLoadingFailed(url, errorText, params, tag, args);
            if("101".equals(tag)) {
                dismissLoadingDialog();
                showEmpty.setValue(true);
            }

        }

        /**
         * Type 106 requests skip the superclass start handling entirely.
         */
        @Override
        public void onStartLoading(String url, Map<?, ?> params, Object tag, Object... args) {
            if(!"106".equals(tag)){
                super.onStartLoading(url,params,tag,args);
            }
        }

        /**
         * Runs after the superclass parse. A result of "0" counts as success; any other result
         * dismisses the dialog and shows the server's msg text.
         */
        @Override
        public void parseJSONObjectData(JSONObject data, String url, Map<?, ?> params, Object tag, Object... args) {
            super.parseJSONObjectData(data, url, params, tag, args);
            if ("0".equals(data.optString("result"))) {
                if (tag == null) {
                    showShortToast("网络错误请重试");
                    return;
                }

                if ("101".equals(tag)) {
                    JSONObject userInfoData = data.optJSONObject("data");
                    // showSearch and showContact are true for any non-zero value, but showGroup is
                    // true only for exactly 1. For example, showGroup 2 gives false.
                    showSearch.setValue(userInfoData.optInt("showSearch") == 0 ? false : true);
                    showContact.setValue(userInfoData.optInt("showContact") == 0 ? false : true);
                    showGroup.setValue(userInfoData.optInt("showGroup") == 1);
                    searchHint.setValue(userInfoData.optString("searchHint"));
                    JSONArray jsonData = TextHelper.optJsonArrayWithCallback(userInfoData, "searchHint", searchHint, "list");
                    // Each entry becomes a SelectableItem keyed by userId and chatType, and is
                    // preselected when send is non-zero.
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject info = jsonData.optJSONObject(i);
                        SelectableItem entity = new SelectableItem(this, info.optString("userId"), info.optInt("chatType"));
                        entity.selectedState.setValue(info.optInt("send") == 0 ? false : true);
                        info.optString("userId");
                        entity.subtitle.setValue(info.optString("nickname"));
                        entity.name.setValue(info.optString("avatar"));
                        entity.extra.setValue(info.optString("company"));
                        contacts.add(entity);
                    }
                    // Set after the loop, so an empty list in the first response shows the empty
                    // view.
                    showEmpty.setValue(contacts.size() == 0);
                }

                if("105".equals(tag)){
                    showShortToast("已转发");
                    getIntentOfStartingActivity().setValue(null);
                }
                // Reached on every successful tagged response, including 101 and 105.
                dismissLoadingDialog();

            } else {
                dismissLoadingDialog();
                showShortToast(data.optString("msg"));
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public Object getTag() {
        // A Class object's hash code stays fixed within one process but can differ between runs.
        return ActivityForwardRecentContacts.class.hashCode();
    }

    @Override
    public String getName() {
        return "选择转发-最近会话";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forward_recent_contacts;
    }

    /**
     * The toolbar and the contacts adapter are bound before the delayed query starts, so rows
     * added by the callback land in an adapter that is already attached.
     */
    @Override
    public void initUI() {
        ((ActivityForwardRecentContactsBinding)binding).toolbarBinding.setViewModel(((ForwardRecentContactsViewModel)getViewModel()).titleViewModel);
        ((ActivityForwardRecentContactsBinding)binding).toolbarBinding.setLifecycleOwner(this);
        ((ActivityForwardRecentContactsBinding)binding).contactsList.setAdapter(new InvitationContactAdapter<SelectableItem>(this, ((ForwardRecentContactsViewModel)getViewModel()).contacts));
        ((ActivityForwardRecentContactsBinding)binding).getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view model is resolved when the runnable runs, 200 ms after initUI.
                ForwardRecentContactsViewModel model = ((ForwardRecentContactsViewModel)getViewModel());
                model.showLoadingDialog();
                NIMClient.getService(MsgService.class)
                        .queryRecentContacts()
                        .setCallback(new ForwardRecentContactsCallback(model));
            }
        }, 200);

    }

    /**
     * Finishes this screen when a child returns with this class's request code and result code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getCanonicalName returns null for local and anonymous classes. The early return keeps
        // length() from being called on null.
        if(getClass().getCanonicalName()==null)return;
        // request codes are the length of this class's canonical name
        if(requestCode==getClass().getCanonicalName().length()&&resultCode==1){
            finish();
        }

        if(requestCode==getClass().getCanonicalName().length()&&requestCode==1){
            finish();
        }
    }

    /**
     * Left empty because loading starts from the delayed query in initUI.
     */
    @Override
    public void getData() {}

    /**
     * Adds an observer on selectedCount after the base observers. The observer is given this
     * activity.
     */
    @Override
    public void setDefaultObservers() {
        super.setDefaultObservers();
        ((ForwardRecentContactsViewModel)getViewModel()).selectedCount.observe(this, new ForwardRecentContactsObserver(this));
    }

    /**
     * Hands the launching Intent to the view model's constructor.
     */
    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new ForwardRecentContactsViewModel(getApplication(), getIntent());
    }

}
