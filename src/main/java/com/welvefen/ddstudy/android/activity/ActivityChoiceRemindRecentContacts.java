/*
 * Shows recent contacts for picking whom to @-mention and returns the picks to the caller.
 * ChoiceRemindViewModel builds request arguments from its URL type and turns a type 101 response
 * into ticked SelectPersonItem rows in selectedItems; an id found as a whole token in the
 * alreadySelected extra is left unticked. The activity binds those rows to an
 * InvitationContactAdapter and posts a RecentContactsLoader on the root view 200 ms after setting
 * up the UI. Pressing send passes message 11 with the item list to sendMessageToViewModel, which
 * finishes with result code 53. Opening the full list starts ActivityChoiceRemind, and an OK
 * result from it is passed on with the same code 53.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;

import app.adapters.InvitationContactAdapter;
import app.databinding.ChoiceRemindContactsBinding;
import app.forward.SelectPersonViewModel;
import app.forward.SelectableItem;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.callbacks2.RecentContactsEnableObserver;
import app.ui.callbacks2.RecentContactsLoader;

import com.welvefen.ddstudy.R;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主类.选择提醒用户
 */
public class ActivityChoiceRemindRecentContacts extends SwipeBackActivity
{
    @Override
    public String getName()
    {
        return "选择@的人-最近会话";
    }

    @Override
    public Object getTag()
    {
        // Uses the class's hash code, so every instance of this screen reports the same tag.
        return ActivityChoiceRemindRecentContacts.class.hashCode();
    }

    /**
     * Holds the loaded contacts in the inherited selectedItems list and tracks request state
     * through the URL type.
     */
    public static class ChoiceRemindViewModel extends SelectPersonViewModel
    {
        /**
         * Read once from the launching intent and may be null; it is also handed on unchanged to
         * ActivityChoiceRemind.
         */
        public final String alreadySelected;
        public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
        /** Shows the list's tip layout: true while no recent contact has been loaded. */
        public final MutableLiveData<Boolean> recentVisible = confirmEnabled;
        /**
         * Its current text is sent as the second request argument whenever the URL type is 101.
         */
        public StringBuffer selectedIds = new StringBuffer();

        public ChoiceRemindViewModel(Application application, Intent intent)
        {
            super(application, intent);
            // With type -1, getArgs returns just {"-1"} until the type is set to 101.
            this.setUrlType(-1);
            // The empty state starts true before any response arrives.
            this.emptyState.setValue(true);
            alreadySelected = this.getIntent().getStringExtra("alreadySelected");
        }

        /**
         * Always puts the URL type first; for type 101 with selectedIds "a,b" the result is
         * {"101", "a,b"}, and any other type yields a one-element array.
         */
        @Override
        public Object[] getArgs(Object... objects)
        {

            String[] strings = new String[]{String.valueOf(this.getUrlType())};

            switch (this.getUrlType())
            {

                case 101:
                    strings = new String[]{String.valueOf(this.getUrlType()), selectedIds.toString()};
            }

            return strings;
        }

        @Override
        public void onClick(int viewId)
        {

            switch (viewId)
            {

                case R.id.ib_back:
                    this.getIntentOfStartingActivity().setValue(null);
                    break;
                case R.id.btn_send:
                    // Code 11 with the item list is the message that the activity's
                    // sendMessageToViewModel turns into a result intent.
                    this.sendMessageToContext(11, this.items);
                    break;
                case R.id.relative_invitation_contacts_list:
                    // Opens the full picker with the same alreadySelected value; its result
                    // returns through onActivityResult.
                    this.getIntentOfStartingActivity().setValue( new Intent(getApplication(), ActivityChoiceRemind.class)
                            .putExtra("alreadySelected", this.alreadySelected) );
                    break;
            }

        }

        @Override
        public void onLoadingFailed(String requestUrl, String requestParamsStr, Map<?, ?> requestParamsArray, Object tag, Object... args)
        {
            super.onLoadingFailed(requestUrl, requestParamsStr, requestParamsArray, tag, args);
            // Only a failed type 101 load re-enables confirmEnabled and closes the dialog; other
            // tags get just the base handling.
            if ("101".equals(tag))
            {
                this.confirmEnabled.setValue(true);
                this.dismissLoadingDialog();
            }
        }

        @Override
        public void parseJSONObjectData(JSONObject jsonObject, String requestUrl, Map<?, ?> requestParamsArray, Object tag, Object... args)
        {
            super.parseJSONObjectData(jsonObject, requestUrl, requestParamsArray, tag);
            // A result of "0" marks success; any other result closes the dialog and shows the
            // server's msg text.
            if ("0".equals(jsonObject.optString("result")))
            {
                if (tag == null)
                {
                    this.showShortToast("网络错误请重试");
                    // Returns before dismissLoadingDialog, so this path does not close the loading
                    // dialog here.
                    return;
                }

                this.dismissLoadingDialog();

                if ("101".equals(tag))
                {
                    SelectableItem allPartnerItem;
                    JSONObject dataJsonObject;
                    JSONArray dataJsonArray = jsonObject.optJSONArray("data");
                    String id;
                    for (int i = 0; i < dataJsonArray.length(); i++)
                    {
                        dataJsonObject = dataJsonArray.optJSONObject(i);
                        // Each row is keyed by the contact's id and starts ticked unless the check
                        // below matches it.
                        allPartnerItem = new SelectPersonItem(this, dataJsonObject.optString("id"));
                        allPartnerItem.selectedState.setValue(true);

                        // 已选过的联系人不再默认勾选
                        id = dataJsonObject.optString("id");
                        // A null or empty alreadySelected keeps every contact ticked.
                        if (alreadySelected != null && alreadySelected.length() != 0)
                        {
                            // Already-selected ids are matched as whole tokens of the joined
                            // string, so a contact is unticked only when its id appears in
                            // alreadySelected and is not part of a longer id.
                            allPartnerItem.selectedState.setValue(!Pattern.compile("(?<![A-Za-z0-9_])" + Pattern.quote(id) + "(?![A-Za-z0-9_])").matcher(alreadySelected).find());
                        }

                        // The nickname is stored as the subtitle, avatar1 as the name and company
                        // as extra, and the adapter reads them from those fields.
                        allPartnerItem.subtitle.setValue(dataJsonObject.optString("nickname"));
                        allPartnerItem.name.setValue(dataJsonObject.optString("avatar1"));
                        allPartnerItem.extra.setValue(dataJsonObject.optString("company"));
                        this.selectedItems.add(allPartnerItem);
                    }

                    // recentVisible is the same LiveData object as confirmEnabled, so both read
                    // true only when no row was loaded.
                    this.confirmEnabled.setValue(selectedItems.size() == 0);
                }

            } else
            {
                this.dismissLoadingDialog();
                this.showShortToast(jsonObject.optString("msg"));
            }

        }

    }


    /**
     * The adapter shares the view model's selectedItems list, so rows added by the parser show in
     * the list; loading is started 200 ms later through the posted loader.
     */
    @Override
    public void initUI()
    {
        ((ChoiceRemindContactsBinding) this.binding).toolbar.setViewModel(((ChoiceRemindViewModel) this.getViewModel()).titleBar);
        ((ChoiceRemindContactsBinding) this.binding).toolbar.setLifecycleOwner(this);
        ((ChoiceRemindContactsBinding) this.binding).recyclerView.setAdapter(new InvitationContactAdapter<>(this, ((ChoiceRemindViewModel) this.getViewModel()).selectedItems));
        ((ChoiceRemindContactsBinding) this.binding).getRoot().postDelayed(new RecentContactsLoader(this), 200L);
    }


    @Override
    public void onActivityResult(int code, int resultCode, Intent data)
    {
        super.onActivityResult(code, resultCode, data);

        // -1 is Activity.RESULT_OK; the picker's data is passed straight to this screen's caller
        // under code 53 and this screen closes.
        if (resultCode == -1)
        {
            this.setResult(53, data);
            this.finish();
        }

    }

    @Override
    public Object sendMessageToViewModel(Object... args)
    {
        // Expects args[0] to be an Integer code; for code 11, args[1] is the selected list placed
        // under "selectdata". The base method is still called in every case.
        if (args != null && args[0] != null)
        {
            if (((Integer) args[0]).intValue() == 11)
            {
                ArrayList selectInfo = (ArrayList) (args[1]);

                Intent intent = new Intent();
                intent.putExtra("selectdata", selectInfo);
                this.setResult(53, intent);
                this.finish();
            }
            return super.sendMessageToViewModel(args);

        } else return super.sendMessageToViewModel(args);
    }

    @Override
    public void setDefaultObservers()
    {
        super.setDefaultObservers();
        ((ChoiceRemindViewModel) this.getViewModel()).selectedCount.observe(this, new RecentContactsEnableObserver(this));
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel()
    {
        // Built from this activity's intent, which is where alreadySelected is read.
        return new ChoiceRemindViewModel(this.getApplication(), this.getIntent());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_choice_remind_recent_contacts;
    }

}
