/*
 * Runs the screen where the user picks people to invite to answer a question. Three fragments
 * share one InvitationViewModel: recent contacts, the full contact list and a user search. The
 * view model keeps one numeric url type. getArgs turns it into an argument array whose first
 * element is that type as a string. InvitationRequest reads the array by position to build the url
 * and params, and hands the same string back as the tag that parseJSONObjectData branches on.
 * Recent contacts load after the instant-messaging SDK returns its recent sessions, and the
 * contact list loads from its view model's constructor. ContactItem clicks record ids in the
 * current tab's selection list, and the send button joins them for the invitation call.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InvitationToAnswerBinding;
import app.databinding.IncludeFrameBinding;
import app.ui.base.SwipeBackActivity;
import app.ui.base.BaseActivity;
import app.ui.base.WeakViewHolder;
import app.dialog2.PinyinConverter;
import app.adapters.InvitationContactAdapter;
import app.ui.callbacks.InvitationContactsListFragment;
import app.ui.callbacks.InvitationRecentContactsFragment;
import app.ui.callbacks.InvitationSearchFragment;
import app.ui.callbacks2.InvitationAnswerObserver;
import app.ui.callbacks2.InvitationFragmentSwitchObserver;
import app.ui.callbacks2.InvitationListener;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.dialog.TitleBarModel;
import app.util.AccountInfo;
import app.util.MessageSummaryHelper;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the three invitation fragments in one container and connects them to the view model's
 * tabMode, navigator and selectedCount.
 */
public class ActivityInvitationToAnswer extends SwipeBackActivity {

    /**
     * Kept as a field because parseJSONObjectData reaches this fragment's binding through
     * InvitationListener's activity field when the contact list arrives.
     */
    public InvitationContactsListFragment contactListFragment;

    @Override
    public Object getTag() {
        // The tag is the class hash code, so every instance of this screen reports the same tag.
        return ActivityInvitationToAnswer.class.hashCode();
    }

    @Override
    public String getName() {
        return "邀请回答";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_to_answer;
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {

        // The constructor of the new view model reads the "type" and "questionId" extras from this
        // intent.
        return new InvitationViewModel(getApplication(), getIntent());

    }

    @Override
    public void initUI() {

        ((IncludeFrameBinding) binding).toolbarBinding.setViewModel(((InvitationViewModel) getViewModel()).titleBar);
        ((IncludeFrameBinding) binding).toolbarBinding.setLifecycleOwner(this);

        // Each fragment receives its model through a static field on its fragment class. That
        // model is then pointed back at the shared InvitationViewModel so the fragment can reach
        // selection state and requests.
        InvitationRecentContactsFragment recentContactsListFragment = new InvitationRecentContactsFragment();
        InvitationRecentContactsFragment.invitationData = ((InvitationViewModel) getViewModel()).recentViewModel;
        InvitationRecentContactsFragment.invitationData.viewModel = (InvitationViewModel) getViewModel();

        // Stored in the field rather than a local, because the 102 response handler needs it
        // later.
        contactListFragment = new InvitationContactsListFragment();
        InvitationContactsListFragment.contacts = ((InvitationViewModel) getViewModel()).contactViewModel;
        InvitationContactsListFragment.contacts.viewModel = (InvitationViewModel) getViewModel();

        InvitationSearchFragment searchFragment = new InvitationSearchFragment();
        InvitationSearchFragment.searchData = ((InvitationViewModel) getViewModel()).searchViewModel;
        InvitationSearchFragment.searchData.viewModel = (InvitationViewModel) getViewModel();

        // All three fragments go into the same container id in one transaction; the
        // InvitationFragmentSwitchObserver attached to tabMode decides between them.
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_invitation_to_answer, recentContactsListFragment);
        transaction.add(R.id.fragment_invitation_to_answer, contactListFragment);
        transaction.add(R.id.fragment_invitation_to_answer, searchFragment);
        transaction.commit();

        ((InvitationViewModel) getViewModel()).tabMode.observe(this, new InvitationFragmentSwitchObserver(this, recentContactsListFragment, searchFragment));

        ((InvitationViewModel) getViewModel()).navigator = new InvitationListener(this);

        ((InvitationViewModel) getViewModel()).selectedCount.observe(this, new InvitationAnswerObserver(ActivityInvitationToAnswer.this));
    }

    /**
     * The back key uses the same path as the toolbar back button, so it first returns from the
     * contact list or search tab to the recent tab.
     */
    @Override
    public void onBackPressed() {

        ((InvitationViewModel) getViewModel()).handleBack();

    }

    /**
     * Shared state for all three tabs. It holds the per-tab selections, the request arguments and
     * the parsing of every server response.
     */
    public static class InvitationViewModel extends BaseActivity.IntentViewModel {

        /**
         * Returned by getModelOfActivity as the request object for this view model.
         */
        public InvitationRequest request = new InvitationRequest();

        /**
         * Stays null until initUI assigns an InvitationListener. The 102 handler casts it to
         * InvitationListener, so a contact-list response handled before initUI would fail.
         */
        public InvitationNavigator navigator = null;
        /**
         * Read once from the "type" extra (0 if absent) and sent as the "type" parameter in all
         * four calls.
         */
        public final int type;
        public String questionId;
        /**
         * Holds 0, 1 or 2, as set by onClick and handleBack. It selects both the visible fragment
         * and which selection list a ContactItem click updates.
         */
        public final MutableLiveData<Integer> tabMode = new MutableLiveData<>();

        public InvitationTitleBar titleBar = new InvitationTitleBar(this);
        /**
         * The recent and search models are built during field initialisation, before the
         * constructor body runs. The contact list model is built in the constructor once the type
         * is known. The recent and contact list models start their loading from their own
         * constructors.
         */
        public RecentContactsViewModel recentViewModel = new RecentContactsViewModel(getApplication(), this);
        /**
         * Not initialised inline: its constructor fires call 102, whose arguments include type, so
         * it must wait until type is read.
         */
        public ContactListViewModel contactViewModel;
        public SearchViewModel searchViewModel = new SearchViewModel(getApplication(), this);

        /**
         * Comma-joined ids from the SDK's recent sessions, filled by RecentContactsViewModel and
         * sent as "userData" in call 101.
         */
        public String recentContactIds = "";
        /**
         * Comma-joined ids sent as "userData" in call 104. onClick and handleBack rebuild it on
         * every tab change or send.
         */
        public String selectedIds = "";
        public int searchPage = 0;
        public String keyword = "";

        /**
         * One selection list per tabMode value: allSelected for 0, contactSelected for 1,
         * searchSelected for 2.
         */
        public ArrayList<String> allSelected = new ArrayList<>();
        public ArrayList<String> contactSelected = new ArrayList<>();
        public ArrayList<String> searchSelected = new ArrayList<>();

        /**
         * A single running total over all three lists, raised or lowered by one on every
         * ContactItem toggle.
         */
        public MutableLiveData<Integer> selectedCount = new MutableLiveData<>();

        public PinyinConverter pinyinConverter;

        /**
         * By the time this body runs, field initialisers have already built titleBar,
         * recentViewModel and searchViewModel with this as their parent.
         */
        public InvitationViewModel(Application application, Intent intent) {

            super(application, intent);

            type = getIntent().getIntExtra("type", 0);

            contactViewModel = new ContactListViewModel(getApplication(), this);

            // No getArgs case matches -1, so after this reset getArgs returns its arguments
            // unchanged until another type is set.
            setUrlType(-1);

            // Seeded with 0 because ContactItem.onClick does getValue() + 1 and onClick switches
            // on tabMode.getValue(); a null value would throw when unboxed.
            selectedCount.setValue(0);
            tabMode.setValue(0);

            pinyinConverter = PinyinConverter.instance;

            // Sent as "askid" in calls 101, 103 and 104; it is null if the extra is absent.
            questionId = intent.getStringExtra("questionId");
            intent.getStringExtra("userId");
            intent.getStringExtra("articleId");
        }

        /**
         * Element 0 is the url type as a string, and the rest follow the positions getParams
         * reads. For example, type 101 with recentContactIds "a,b", type 0 and questionId "q"
         * gives ["101", login_id, "a,b", "0", "q"], where login_id is the stored "login_id"
         * preference or "".
         */
        @Override
        public Object[] getArgs(Object... args) {
            switch (getUrlType()) {
                case 101:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), recentContactIds, String.valueOf(type), questionId};
                case 102:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(type)};
                case 103:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), questionId, keyword, String.valueOf(searchPage), String.valueOf(type)};
                case 104:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), questionId, selectedIds, String.valueOf(type)};
                default:
                    return args;
            }
        }

        /**
         * Handles toolbar and tab clicks by view id; ids with no case are ignored.
         */
        public void onClick(int viewId) {

            switch (viewId) {
                case R.id.ib_back:
                    handleBack();
                    break;
                // Entering a tab rebuilds selectedIds from that tab's own list, so earlier picks
                // in that tab carry over.
                case R.id.tv_invitation_recent_contacts_search:
                    if (searchSelected.size() > 0) {
                        selectedIds = joinIds(searchSelected);
                    } else {
                        selectedIds = "";
                    }
                    tabMode.setValue(2);
                    break;
                case R.id.relative_invitation_contacts_list:
                    if (contactSelected.size() > 0) {
                        selectedIds = joinIds(contactSelected);
                    } else {
                        selectedIds = "";
                    }
                    tabMode.setValue(1);
                    break;
                case R.id.btn_send:
                    // Sends only the ids chosen in the tab now showing. Picks made in other tabs
                    // are left out of the request.
                    switch (tabMode.getValue()) {
                        case 0:
                            selectedIds = joinIds(allSelected);
                            break;
                        case 1:
                            selectedIds = joinIds(contactSelected);
                            break;
                        case 2:
                            selectedIds = joinIds(searchSelected);
                            break;
                    }
                    // With nothing selected, a toast asks the user to choose someone and no
                    // request is sent.
                    if (selectedIds.isEmpty()) {
                        showShortToast("请选择邀请对象~");
                        return;
                    }
                    // Url type 104 makes getArgs supply question id, selectedIds and type for the
                    // invitation call.
                    setUrlType(104);
                    getData();
                    break;
            }
        }

        /**
         * Joins ids with commas and drops the trailing comma: ["a", "b"] gives "a,b", an empty
         * list gives "", and duplicates stay in.
         */
        public final String joinIds(ArrayList<String> ids) {

            StringBuffer result = new StringBuffer();
            for (String key : ids) {
                result.append(key).append(",");
            }

            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
            }

            return result.toString();
        }

        /**
         * Outside tab 0, back returns to tab 0 and restores selectedIds from allSelected. On tab 0
         * it sets getIntentOfStartingActivity() to null, the same step taken after a successful
         * invitation.
         */
        public void handleBack() {

            if (tabMode.getValue() != 0) {
                if (allSelected.size() > 0) {
                    selectedIds = joinIds(allSelected);
                } else {
                    selectedIds = "";
                }
                tabMode.setValue(0);
            } else {
                getIntentOfStartingActivity().setValue(null);
            }
        }

        /**
         * Every response comes here; tag is the url type string that getTag took from element 0 of
         * the request arguments.
         */
        @Override
        public void parseJSONObjectData(JSONObject data, String interfaceName, Map<?, ?> params, Object tag, Object... objects) {
            super.parseJSONObjectData(data, interfaceName, params, tag);

            String label = data.optString("result");

            // Only a "result" of "0" is parsed. Any other value dismisses the loading dialog and
            // shows the server's "msg".
            if ("0".equals(label)) {

                if (tag == null) {
                    showShortToast("网络错误请重试");
                    return;
                }

                // Recent-contacts reply: flags for the search box and contact-list entry (any
                // non-zero number means shown), a hint shared with the search tab, and a list of
                // people.
                if ("101".equals(tag)) {
                    JSONObject dataObject = data.optJSONObject("data");

                    int showSearch = dataObject.optInt("showSearch");
                    recentViewModel.showSearch.setValue(showSearch != 0);

                    int showContacts = dataObject.optInt("showContact");
                    recentViewModel.showContact.setValue(showContacts != 0);

                    recentViewModel.searchHint.setValue(dataObject.optString("searchHint"));

                    searchViewModel.keywordHint.setValue(dataObject.optString("searchHint"));
                    JSONArray jsonArray = dataObject.optJSONArray("list");

                    // Items are appended to recentItems without clearing it first, so a second 101
                    // response would add to the earlier ones.
                    for (int index = 0; index < jsonArray.length(); index++) {

                        JSONObject contact = jsonArray.optJSONObject(index);

                        ContactItem contactItem = new ContactItem(this, contact.optString("userId"));

                        int send = contact.optInt("send");
                        contactItem.invited.setValue(send != 0);

                        contactItem.nickname.setValue(contact.optString("nickname"));

                        contactItem.avatar.setValue(contact.optString("avatar"));

                        contactItem.company.setValue(contact.optString("company"));

                        recentViewModel.recentItems.add(contactItem);
                    }

                    // empty is true only when recentItems holds no items after this response.
                    recentViewModel.empty.setValue(recentViewModel.recentItems.size() == 0);

                } else if ("102".equals(tag)) {

                    // Contact-list reply. Each item's index letter comes from the first character
                    // of the pinyin form of its nickname. The side bar letters are built from
                    // those first characters, and starred contacts are put in front.
                    JSONObject dataObject = data.optJSONObject("data");

                    JSONArray jsonArray = dataObject.optJSONArray("lists");

                    // An empty "lists" array skips everything below, including the starred
                    // contacts and adapter setup.
                    if (jsonArray.length() != 0) {

                        StringBuffer letters = new StringBuffer();
                        for (int index = 0; index < jsonArray.length(); index++) {

                            JSONObject contact = jsonArray.optJSONObject(index);

                            String pinyin = pinyinConverter.convert(contact.optString("nickname"));

                            // An empty pinyin string gets "#"; otherwise its first character is
                            // upper-cased, so "zhang" gives "Z".
                            String headerChar = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();


                            ContactItem contactItem = new ContactItem(this, contact.optString("userId"));

                            int send = contact.optInt("send");
                            contactItem.invited.setValue(send != 0);

                            contactItem.nickname.setValue(contact.optString("nickname"));

                            contactItem.avatar.setValue(contact.optString("avatar"));

                            contactItem.company.setValue(contact.optString("company"));

                            // Only a single letter A–Z becomes an index letter. Anything else,
                            // such as a digit, is filed under "#" and is not added to letters.
                            if (headerChar.matches("[A-Z]")) {
                                contactItem.letter.setValue(headerChar);
                                if (!letters.toString().contains(headerChar)) {
                                    letters.append(headerChar);
                                }
                            } else {
                                contactItem.letter.setValue("#");
                            }

                            contactViewModel.contacts.add(contactItem);
                        }

                        // Example: nicknames whose pinyin start with z, l and a digit give letters
                        // "ZL". Sorting gives ["L", "Z"], and because the last item's letter is
                        // "#", "#" is appended: ["L", "Z", "#"].
                        char[] lettersChar = letters.toString().toCharArray();
                        Arrays.sort(lettersChar);

                        ArrayList<String> boundaries = new ArrayList<>(lettersChar.length);
                        for (int index3 = 0; index3 < lettersChar.length; index3++) {
                            boundaries.add(String.valueOf(lettersChar[index3]));
                        }

                        // "#" reaches the side bar only if the last contact in the list has letter
                        // "#". A "#" contact in the middle adds no entry.
                        if (contactViewModel.contacts.size() > 0) {
                            String last = contactViewModel.contacts.get(contactViewModel.contacts.size() - 1).letter.getValue();
                            if (last.equals("#")) {
                                boundaries.add("#");
                            }
                        }

                        JSONArray starContacts = dataObject.optJSONArray("star");
                        // hasStarContacts mirrors whether the "star" array is non-empty.
                        contactViewModel.hasStarContacts.setValue(starContacts.length() != 0);

                        if (starContacts.length() != 0) {

                            // Starred contacts go on top under their own index entry
                            boundaries.add(0, "☆");
                            for (int index3 = 0; index3 < starContacts.length(); index3++) {

                                JSONObject contact = starContacts.optJSONObject(index3);

                                ContactItem contactItem = new ContactItem(this, contact.optString("userId"));

                                int send = contact.optInt("send");
                                contactItem.invited.setValue(send != 0);

                                contactItem.nickname.setValue(contact.optString("nickname"));

                                contactItem.avatar.setValue(contact.optString("avatar"));

                                contactItem.company.setValue(contact.optString("company"));

                                contactItem.letter.setValue("🌟 标星联系人");
                                // Each starred contact is inserted at index 0, so they appear in
                                // reverse server order: ["A", "B"] ends as [B, A, ...]. Each gets
                                // the starred-section label as its letter.
                                contactViewModel.contacts.add(0, contactItem);
                            }
                        }

                        // Relies on navigator being the InvitationListener set in initUI and on
                        // the fragment's binding already existing.
                        InvitationContactsListFragment contactsFragment = ((InvitationListener) navigator).activity.contactListFragment;
                        RecyclerView recyclerView = ((InvitationToAnswerBinding) contactsFragment.binding).recyclerView;
                        // A new adapter is built over the static contacts list that initUI pointed
                        // at contactViewModel, and section headers are turned on.
                        InvitationContactAdapter adapter = new InvitationContactAdapter<>(contactsFragment.getActivity(), InvitationContactsListFragment.contacts.contacts);
                        adapter.showSections = true;
                        recyclerView.setAdapter(adapter);
                        ((InvitationToAnswerBinding) contactsFragment.binding).sideBar.setLetters(boundaries);
                        ((InvitationToAnswerBinding) contactsFragment.binding).sideBar.setVisibility(View.VISIBLE);
                        ((InvitationToAnswerBinding) contactsFragment.binding).sideBar.invalidate();
                    }
                } else if ("103".equals(tag)) {
                    // Search reply: here "data" is the array itself, not an object holding a list.
                    JSONArray jsonArray = data.optJSONArray("data");

                    // hasMore is cleared whenever the page length is not exactly 20, so a page of
                    // 20 rows leaves it unchanged.
                    if (jsonArray.length() != 20) {
                        searchViewModel.hasMore = false;
                    }

                    if (jsonArray.length() > 0) {
                        // Page 1 replaces earlier results; later pages append. An empty page shows
                        // a no-more-data toast and keeps the old results.
                        if (searchViewModel.pageNum == 1) {
                            searchViewModel.searchResults.clear();
                        }
                        for (int index = 0; index < jsonArray.length(); index++) {

                            JSONObject contact = jsonArray.optJSONObject(index);

                            ContactItem contactItem = new ContactItem(this, contact.optString("userId"));

                            int send = contact.optInt("send");
                            contactItem.invited.setValue(send != 0);

                            contactItem.nickname.setValue(contact.optString("nickname"));

                            contactItem.avatar.setValue(contact.optString("avatar"));

                            contactItem.company.setValue(contact.optString("company"));

                            int askFirst = contact.optInt("askfirst");
                            contactItem.askFirst.setValue(askFirst != 0);

                            searchViewModel.searchResults.add(contactItem);
                        }
                    } else {
                        showShortToast("没有更多数据了~");
                    }
                } else if ("104".equals(tag)) {
                    showShortToast("邀请成功");
                    getIntentOfStartingActivity().setValue(null);
                    return;
                }

                dismissLoadingDialog();
            } else {
                dismissLoadingDialog();
                showShortToast(data.optString("msg"));
            }
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return request;
        }
    }

    public interface InvitationNavigator {

    }

    /**
     * Fixed toolbar styling for this screen: sizes in dp converted to pixels, with the back icon
     * on the left and an enabled "完成" text on the right.
     */
    public static class InvitationTitleBar extends TitleBarModel {

        public InvitationTitleBar(androidx.lifecycle.AndroidViewModel viewModel) {
            super(viewModel);

            Context context = viewModel.getApplication().getApplicationContext();
            getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(context, 44.0));

            setBackground(R.color.white);

            getLeftImageWidth().setValue(support.binding.BindingAdapters.dp2px(context, 40.0));
            // The left-button paddings are passed as 16, 13, 14 and 13 dp, each converted with
            // dp2px.
            setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(context, 16.0),
                    support.binding.BindingAdapters.dp2px(context, 13.0),
                    support.binding.BindingAdapters.dp2px(context, 14.0),
                    support.binding.BindingAdapters.dp2px(context, 13.0));

            setLeftSrc(R.drawable.dark_gray_icon_back);

            getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));
            getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));

            getTitle().setValue("邀请回答");

            getRightTextColor().setValue(getResources().getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8));
            getRightText().setValue("完成");

            getRightTextIsEnabled().setValue(Boolean.TRUE);
        }

        @Override
        public void onClick(WeakViewHolder viewHolder) {
            ((InvitationViewModel) getViewModel()).onClick(viewHolder.getViewId());
        }

    }

    /**
     * Builds the four calls from the argument array produced by getArgs, keyed on its first
     * element.
     */
    static public class InvitationRequest extends JsonDataRequest {

        /**
         * Flags returned by the getters below; all three start true, and the matching setters can
         * change them.
         */
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

        @Override
        public boolean getNeedAccount() {
            return needAccount;
        }

        @Override
        public boolean getOnlyUpdate() {
            return onlyUpdate;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return updateIsPriority;
        }

        // Url types: 101 recent contacts, 102 contact list, 103 user search, 104 send invitation
        @Override
        public String getUrl(Object... objects) {

            // A null array or an unknown type yields an empty url.
            String url = "";
            if (objects == null) {
                return url;
            }

            if ("101".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Message/checkUserChat";
            } else if ("102".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Message/contactList";
            } else if ("103".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Message/searchUser";
            } else if ("104".equals(objects[0])) {
                url = MessageSummaryHelper.rootDir + "Message/askInvitedAnswer";
            }

            return url;
        }

        @Override
        public Map<String, Object> getParams(Application application, Object... objects) {

            // A null array yields null params; an unknown type yields an empty map. Each branch
            // reads the positions its matching getArgs case fills.
            Map<String, Object> params = null;
            if (objects == null) {
                return params;
            }

            params = new HashMap<>();
            if ("101".equals(objects[0])) {
                params.put("login_id", objects[1]);
                params.put("userData", objects[2]);
                params.put("type", objects[3]);
                params.put("askid", objects[4]);
            } else if ("102".equals(objects[0])) {
                params.put("login_id", objects[1]);
                params.put("type", objects[2]);
            } else if ("103".equals(objects[0])) {
                params.put("login_id", objects[1]);
                params.put("askid", objects[2]);
                params.put("keyword", objects[3]);
                params.put("page", objects[4]);
                params.put("type", objects[5]);
            } else if ("104".equals(objects[0])) {
                params.put("login_id", objects[1]);
                params.put("askid", objects[2]);
                params.put("userData", objects[3]);
                params.put("type", objects[4]);
            }

            return params;
        }

        @Override
        public Object getTag(Object... objects) {
            // Returns the url type string that parseJSONObjectData compares against. Unlike getUrl
            // and getParams, it has no null check.
            return objects[0];
        }

        @Override
        public void setUpdateIsPriority(boolean updateIsPriority) {
            this.updateIsPriority = updateIsPriority;
        }

        @Override
        public void setNeedAccount(boolean needAccount) {
            this.needAccount = needAccount;
        }

        @Override
        public void setOnlyUpdate(boolean onlyUpdate) {
            this.onlyUpdate = onlyUpdate;
        }
    }

    /**
     * Backing model for the recent-contacts tab. Its constructor starts the SDK query whose
     * callback fires call 101.
     */
    public static class RecentContactsViewModel extends androidx.lifecycle.AndroidViewModel {

        public final MutableLiveData<Boolean> showSearch = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showContact = new MutableLiveData<>();
        public final MutableLiveData<String> searchHint = new MutableLiveData<>();
        public final MutableLiveData<Boolean> empty = new MutableLiveData<>();

        public final ObservableArrayList<ContactItem> recentItems = new ObservableArrayList<>();
        /**
         * Built once per instance by the callback and copied into recentContactIds.
         */
        public StringBuffer recentIdsBuilder = new StringBuffer();
        public InvitationViewModel viewModel;

        public RecentContactsViewModel(Application application, InvitationViewModel viewModel) {
            super(application);

            this.viewModel = viewModel;

            // The SDK returns recent sessions asynchronously; everything after it happens in
            // onResult.
            NIMClient.getService(MsgService.class).queryRecentContacts()
                    .setCallback(new RequestCallbackWrapper() {
                        @Override
                        public void onResult(int i, Object o, Throwable throwable) {
                            List<RecentContact> contacts = (List<RecentContact>) o;

                            // A null result ends the callback without setting url type 101 or
                            // calling getData, so no recent-contacts request is made.
                            if (contacts == null) {
                                return;
                            }

                            for (RecentContact contact : contacts) {
                                if (contact == null || contact.getContactId() == null) {
                                    continue;
                                }

                                List<AccountInfo.UserEntry> accountList = AccountInfo.users;

                                // The check below reads users 0, 1 and 2. With fewer than three
                                // entries, every contact is skipped and recentContactIds ends up
                                // "".
                                if (accountList.size() < 3) {
                                    continue;
                                }

                                // The stripped id is what gets sent, while the raw id is what is
                                // compared against the first three users.
                                String contactLoginId = MessageSummaryHelper.stripAccountPrefix(contact.getContactId());

                                // Excludes sessions whose raw id matches one of the first three
                                // account users, or whose stripped id equals defaultLoginId.
                                if (contact.getContactId().equals(accountList.get(0).userId) || contact.getContactId().equals(accountList.get(1).userId) || contact.getContactId().equals(accountList.get(2).userId) || ((AccountInfo.Defaults) null).defaultLoginId.equals(contactLoginId)) {
                                    continue;
                                }

                                recentIdsBuilder.append(contactLoginId).append(",");
                            }

                            // Removes the trailing comma: ids "a" and "b" leave "a,b,", which
                            // becomes "a,b".
                            if (recentIdsBuilder.length() > 0) {
                                recentIdsBuilder.delete(recentIdsBuilder.length() - 1,
                                        recentIdsBuilder.length());
                            }

                            viewModel.recentContactIds = recentIdsBuilder.toString();
                            // This runs after the SDK's reply, with recentContactIds set first,
                            // because getArgs reads it for type 101.
                            viewModel.setUrlType(101);
                            viewModel.getData();
                        }
                    });
        }
    }

    /**
     * Backing model for the full contact-list tab. Its contacts list is filled by the 102 handler.
     */
    public static class ContactListViewModel extends androidx.lifecycle.AndroidViewModel {

        public final MutableLiveData<Boolean> hasStarContacts = new MutableLiveData<>();
        public final ObservableArrayList<ContactItem> contacts = new ObservableArrayList<>();
        public InvitationViewModel viewModel;

        public ContactListViewModel(Application application, InvitationViewModel viewModel) {
            super(application);

            this.viewModel = viewModel;

            // Starts call 102 as soon as it is built, which is why InvitationViewModel creates it
            // only after reading type.
            viewModel.setUrlType(102);
            viewModel.getData();
        }
    }

    /**
     * Backing model for the search tab. pageNum decides whether the 103 handler replaces or
     * appends results.
     */
    public static class SearchViewModel extends androidx.lifecycle.AndroidViewModel {

        public int pageNum = 1;
        public boolean hasMore = false;

        public final MutableLiveData<String> keywordText = new MutableLiveData<>();
        public final MutableLiveData<String> keywordHint = new MutableLiveData<>();
        public ObservableArrayList<ContactItem> searchResults = new ObservableArrayList<>();
        public InvitationViewModel viewModel;

        public SearchViewModel(Application application, InvitationViewModel viewModel) {
            super(application);

            this.viewModel = viewModel;
        }
    }

    /**
     * One person in any tab's list. Its click toggles membership in the selection list of
     * whichever tab is current.
     */
    public static class ContactItem extends androidx.databinding.BaseObservable {

        public final String userId;
        public final MutableLiveData<String> avatar = new MutableLiveData<>();
        public final MutableLiveData<String> nickname = new MutableLiveData<>();
        public final MutableLiveData<Boolean> invited = new MutableLiveData<>();
        public final MutableLiveData<String> company = new MutableLiveData<>();
        public final MutableLiveData<Boolean> askFirst = new MutableLiveData<>();

        public final MutableLiveData<String> letter = new MutableLiveData<>();
        /**
         * Starts false; nothing shown here sets it to true.
         */
        public final MutableLiveData<Boolean> selectable = new MutableLiveData<>();
        /**
         * Despite its name, it holds the drawable resource id for the check mark: checked when
         * selected, an empty circle when not.
         */
        public final MutableLiveData<Integer> position = new MutableLiveData<>();
        /**
         * Starts unselected, so the first click always adds.
         */
        public boolean selected = false;

        public InvitationViewModel viewModel;
        public ContactItem(InvitationViewModel viewModel, String userId) {
            this.userId = userId;
            selected = false;
            selectable.setValue(Boolean.FALSE);

            this.viewModel = viewModel;
        }

        /**
         * Each click flips selected, swaps the check drawable, adds or removes userId in the
         * current tab's list and moves selectedCount by one. remove takes out only the first
         * matching id.
         */
        public void onClick(View view) {
            selected = !selected;
            if (selected) {
                position.setValue(R.drawable.layer_list_check_box2_checked);
                switch (viewModel.tabMode.getValue()) {
                    case 0:
                        viewModel.allSelected.add(userId);
                        break;
                    case 1:
                        viewModel.contactSelected.add(userId);
                        break;
                    case 2:
                        viewModel.searchSelected.add(userId);
                        break;
                }
                // Relies on selectedCount having been seeded with 0 in the InvitationViewModel
                // constructor.
                viewModel.selectedCount.setValue(viewModel.selectedCount.getValue() + 1);
            } else {
                position.setValue(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp);
                switch (viewModel.tabMode.getValue()) {
                    case 0:
                        viewModel.allSelected.remove(userId);
                        break;
                    case 1:
                        viewModel.contactSelected.remove(userId);
                        break;
                    case 2:
                        viewModel.searchSelected.remove(userId);
                        break;
                }
                viewModel.selectedCount.setValue(viewModel.selectedCount.getValue() - 1);
            }
        }
    }
}
