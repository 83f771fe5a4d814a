/*
 * Shows the user's contacts: a header row, an optional block of starred contacts, then friends
 * grouped under the first letter of the pinyin of their note, with a side letter bar for jumping.
 * ContactViewModel picks a request by setting a url type (101 loads the list, 102 and 103 act on
 * one friend, 104 checks the header hint) and calling getData. getArgs builds an argument array
 * whose first entry is that type as a string, and FriendApiModel uses that entry as the tag and to
 * choose the url and params. parseJSONObjectData then dispatches on the tag. After a list load it
 * sends code 1 with the letter list, the shape that sendMessageToViewModel's case 1 reads to fill
 * the side bar. Index 0 of items must stay the header, because several methods read it without
 * checking the size.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.adapters.MyContactAdapter;
import app.databinding.ActivityMyContactBinding;
import app.databinding.ConstraintListBinding;
import app.databinding.ContactsListBinding;
import app.dialog.TitleBarModel;
import app.dialog2.DialogListener;
import app.dialog2.PinyinConverter;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.text.TextHelper;
import app.ui.base.BaseActivity;
import app.ui.base.BaseListAdapter;
import app.ui.base.SwipeBackActivity;
import app.ui.base.WeakViewHolder;
import app.ui.callbacks2.ContactDialogObserver;
import app.ui.callbacks2.ContactTabObserver;
import app.ui.callbacks2.MyContactDialogObserver;
import app.ui.callbacks2.MyContactRefreshListener;
import app.ui.contact.ContactItemViewModel;
import app.databinding.ProfileEditBinding;
import app.ui.dialog.IdentityPromptDialog;
import app.ui.dialog.OptionListDialog;
import app.util.MessageSummaryHelper;
import app.util.UserInfoSync;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

//我的联系人
public class ActivityMyContact extends SwipeBackActivity implements DialogListener {
    @Override
    public Object getTag() {
        // Built from the class hash, so every instance of this activity returns the same tag
        // string.
        return String.valueOf(ActivityMyContact.class.hashCode());
    }

    @Override
    public String getName() {
        return "我的联系人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_contact;
    }

    public ProfileEditBinding contactBinding;
    public ConstraintListBinding toolbarBinding = null;

    /**
     * Binds the toolbar, side bar, list and pull-to-refresh to the view model. The side bar
     * reports touches back to this activity. The list adapter wraps the view model's items, so
     * rebuilding items refreshes the list. The spinner's end offset is 100dp converted to pixels.
     */
    @Override
    public void initUI() {
        ((ActivityMyContactBinding) binding).toolbar.setViewModel(((ContactViewModel) getViewModel()).titleBar);
        ((ActivityMyContactBinding) binding).toolbar.setLifecycleOwner(this);
        ((ActivityMyContactBinding) binding).sideBar.setOnQuickSideBarTouchListener(this);
        ((ActivityMyContactBinding) binding).listView.setAdapter(new MyContactAdapter(this, ((ContactViewModel) getViewModel()).items));
        ((ActivityMyContactBinding) binding).refreshLayout.setOnRefreshListener(new MyContactRefreshListener(this));
        ((ActivityMyContactBinding) binding).refreshLayout.setColorSchemeResources(R.color.blue_097be6);
        ((ActivityMyContactBinding) binding).refreshLayout.setProgressViewEndTarget(true, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the header hint follows ActivityMain.hasFriendRequest each
        // time the screen returns to the front.
        if (!ActivityMain.hasFriendRequest) {
            ((ContactViewModel) getViewModel()).hideStarHint();
        } else {
            ContactViewModel.showStarHint((ContactViewModel) getViewModel());
        }
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        // The view model gets the launching intent as well as the application.
        return new ContactViewModel(getApplication(), getIntent());
    }


    /**
     * Handles messages from the view model, with data[0] as an Integer code. Code 1 carries the
     * sorted letter list in data[1], shows the side bar and stops the refresh spinner. Code 2 only
     * stops the spinner.
     */
    @Override
    public Object sendMessageToViewModel(Object... data) {
        if (data == null || data[0] == null) {
            return super.sendMessageToViewModel(data);
        }
        switch ((int) data[0]) {
            case 1:
                ((ActivityMyContactBinding) binding).sideBar.setLetters((List) data[1]);
                ((ActivityMyContactBinding) binding).sideBar.setVisibility(View.VISIBLE);
                ((ActivityMyContactBinding) binding).sideBar.invalidate();
                ((ActivityMyContactBinding) binding).refreshLayout.setRefreshing(false);
                break;
            case 2:
                ((ActivityMyContactBinding) binding).refreshLayout.setRefreshing(false);
        }
        // Every message, handled here or not, is still passed on to the base class.
        return super.sendMessageToViewModel(data);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void setDefaultObservers() {
        // The base observers are registered first, so the removeObservers call below drops those
        // on isLoading and only ContactTabObserver stays on it.
        super.setDefaultObservers();
        ((ContactViewModel) getViewModel()).isRefreshing.observe(this, new ContactDialogObserver(this));
        ((ContactViewModel) getViewModel()).isLoading().removeObservers(this);
        ((ContactViewModel) getViewModel()).isLoading().observe(this, new ContactTabObserver(this));
        ((ContactViewModel) getViewModel()).showAddMenu.observe(this, new MyContactDialogObserver(this));
    }

    //更新联系人列表
    @Override
    public Function0<Unit> setOnUpdate(Object... data) {
        if (data != null && data.length != 0) {
            // data[0] must be an Integer: 1 reloads the list from the server, 2 turns on the
            // header hint.
            switch ((int) data[0]) {
                case 1:
                    ((ContactViewModel) getViewModel()).reloadContacts();
                    break;
                case 2:
                    ContactViewModel.showStarHint((ContactViewModel) getViewModel());
            }
        }
        return super.setOnUpdate(data);
    }

    /**
     * Called with the letter touched on the side bar. "☆" jumps to index 1, where the first
     * starred contact sits when a star block exists. Any other letter is searched for linearly.
     */
    @Override
    public void onSizeChanged(String substring, int i2, float f2) {
        // Stays 0 when no item has the letter, so the list scrolls back to the header.
        int i3 = 0;
        if (substring.equals("☆")) {
            ((ActivityMyContactBinding) binding).listView.smoothScrollToPosition(1);
            return;
        }
        int size = ((ContactViewModel) getViewModel()).items.size();
        // Starts at 1 to skip the header. Starred items all carry the star label as their title,
        // so they never match a letter.
        int i4 = 1;
        while (true) {
            if (i4 >= size) {
                break;
            }
            ContactItemViewModel itemViewModel = (ContactItemViewModel) ((ContactViewModel) getViewModel()).items.get(i4);
            // The first match wins. Groups are contiguous after sorting, so this is the top item
            // of the group: for items [header, A, A, B], "B" scrolls to 3.
            if (itemViewModel.title.getValue() != null && itemViewModel.title.getValue().equals(substring)) {
                i3 = i4;
                break;
            }
            i4++;
        }
        ((ActivityMyContactBinding) binding).listView.smoothScrollToPosition(i3);
    }

    public static class ContactViewModel extends BaseActivity.IntentViewModel {
        /**
         * Sets the hint only if index 0 is still the header.
         */
        public static void showStarHint(ContactViewModel vm) {
            if (vm.items.get(0) instanceof ContactHeaderItem) {
                ((ContactHeaderItem) vm.items.get(0)).showHint.setValue(true);
            }
        }

        /**
         * Set after a list load. It is true when items holds nothing beyond the header.
         */
        public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
        public final ContactTitleBar titleBar;
        /**
         * Bound to the list adapter. Index 0 is the ContactHeaderItem added in the constructor,
         * and every later entry is a ContactItemViewModel.
         */
        public final ObservableArrayList<ContactListItem> items;
        public final DeleteFriendDialog deleteDialog;
        /**
         * Starts false and is watched by ContactDialogObserver.
         */
        public final MutableLiveData<Boolean> isRefreshing;

        public final void hideStarHint() {
            if (items.get(0) instanceof ContactHeaderItem) {
                ((ContactHeaderItem) items.get(0)).showHint.setValue(false);
            }
        }

        /**
         * Raw JSON text of the last loaded friend and star arrays. The header hands both to the
         * local search screen.
         */
        public String friendsJson = "";
        public String starJson = "";

        public PinyinConverter pinyinConverter = PinyinConverter.instance;

        public ContactComparator comparator = new ContactComparator();

        /**
         * The header is added before any load, so it is index 0 from the start. The url type is
         * set to 101 so that the first getData fetches the list.
         */
        public ContactViewModel(Application application, Intent intent) {
            super(application, intent);
            this.titleBar = new ContactTitleBar(this);
            this.items = new ObservableArrayList<>();
            this.deleteDialog = new DeleteFriendDialog(this);
            this.isRefreshing = new MutableLiveData<>();
            this.headerHolder = new ContactHolder(this);
            items.add(new ContactHeaderItem(this));
            setUrlType(101);
            isRefreshing.setValue(false);

            // The delete dialog gets exactly one option, built with value 1. That is the value
            // onOptionSelected requires before it sends any request.
            deleteDialog.options.clear();
            DeleteButtonItem childViewModel = new DeleteButtonItem(deleteDialog, 1);
            childViewModel.getText().setValue("删除好友");
            deleteDialog.options.add(childViewModel);
        }


        @Override
        public Object[] getArgs(Object... data) {
            // Used when the url type is not one of the four cases. FriendApiModel then yields an
            // empty url and empty params.
            String[] defaultArgs = {String.valueOf(getUrlType())};
            switch (getUrlType()) {
                case 101:
                    return new String[]{String.valueOf(getUrlType()), AppContext.getInstance().getPreference("login_id")};
                // Types 102 and 103 need the friend id in data[0] and return null without it. Type
                // 102 with {"42"} gives {"102", login_id, "1", "42"}; type 103 gives {"103",
                // login_id, "42"}.
                case 102:
                    if (data == null || data.length < 1) return null;
                    return new String[]{String.valueOf(getUrlType()),
                            AppContext.getInstance().getPreference("login_id"), String.valueOf(1), (String) data[0]};
                case 103: //删除好友
                    if (data == null || data.length < 1) return null;
                    return new String[]{String.valueOf(getUrlType()),
                            AppContext.getInstance().getPreference("login_id"), (String) data[0]};
                case 104:
                    return new String[]{String.valueOf(getUrlType()),
                            AppContext.getInstance().getPreference("login_id")};
                default:
                    return defaultArgs;
            }
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            // A new request model is made on each call, so its three flags start at true every
            // time.
            return new FriendApiModel();
        }

        @Override
        public void onLoadingFailed(String url, String status, Map<?, ?> parentArgs, Object tag, Object... data) {
            super.onLoadingFailed(url, status, parentArgs, tag, data);
        }

        @Override
        public void parseJSONObjectData(JSONObject result, String status, Map<?, ?> parentArgs, Object tag, Object... data) {
            super.parseJSONObjectData(result, status, parentArgs, tag);
            if ("0".equals(result.optString("result"))) {
                // A null tag shows a network error toast and returns before any tag is handled.
                if (tag == null) {
                    showShortToast("网络错误请重试");
                    return;
                }
                dismissLoadingDialog();
                if ("101".equals(tag)) {
                    // Clears the shared flag that asks for a contact reload, since this response
                    // is one.
                    ActivityMain.needReloadContacts = false;
                    JSONObject data_buff = result.optJSONObject("data");
                    // The new list starts with the current header object, so the header and its
                    // hint state survive the rebuild.
                    ArrayList<ContactListItem> contactList = new ArrayList<>();
                    contactList.add(items.get(0));
                    JSONArray lists = data_buff.optJSONArray("lists");
                    friendsJson = lists.toString();
                    // Collects the side bar letters; "☆" is inserted at the front later when stars
                    // exist.
                    ArrayList titles = new ArrayList<String>(28);
                    if (lists.length() != 0) {
                        // Gathers each distinct group letter in arrival order; the contains check
                        // stops duplicates.
                        StringBuilder stringBuffer = new StringBuilder();
                        for (int k = 0; k < lists.length(); k++) {
                            JSONObject contactJson = lists.optJSONObject(k);
                            // An empty pinyin form of "note" gives an empty title.
                            // Anything that is not a single A-Z letter is grouped under "#".
                            String pinyin = pinyinConverter.toPinyin(contactJson.optString("note"));
                            // The first pinyin character, upper-cased, gives the group. An empty
                            // note gives "", which falls into "#".
                            String title = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
                            ContactItemViewModel friend = new ContactItemViewModel(2, contactJson.optString("id"), this);
                            friend.label.setValue(contactJson.optString("note"));
                            contactJson.optString("nickname");
                            friend.subtitle.setValue(contactJson.optString("avatar"));
                            // The list hint joins status and bodies with a space; starred items
                            // below use "·".
                            friend.hint.setValue(contactJson.optString("status") + " " + contactJson.optString("bodies"));
                            // Only a single A-Z letter is its own group, so a digit or symbol note
                            // lands in "#".
                            if (title.matches("[A-Z]")) {
                                friend.title.setValue(title);
                                if (!stringBuffer.toString().contains(title))
                                    stringBuffer.append(title);
                            } else {
                                if (!stringBuffer.toString().contains("#"))
                                    stringBuffer.append("#");
                                friend.title.setValue("#");
                            }
                            // Enabled only when the server's reddot is exactly 1.
                            friend.enabled.setValue(contactJson.optInt("reddot") == 1);
                            contactList.add(friend);
                        }
                        // The comparator sorts any non-contact item first, so the header stays at
                        // index 0. Later code assumes index 0 is the header and index 1 is the
                        // first contact.
                        Collections.sort(contactList, comparator);

                        //同一字母组中只有第一项显示字母标题
                        if (contactList.size() > 1) {
                            ((ContactItemViewModel) contactList.get(1)).loading.setValue(true);
                        }
                        // Marks group edges in the sorted list. loading is true on the first item
                        // of a group. visible on an item is true when the next item shares its
                        // title and false when a new group starts. For titles A, A, B: item 1 gets
                        // loading true; at i=2 item 1 gets visible true and item 2 loading false;
                        // at i=3 item 2 gets visible false and item 3 loading true.
                        for (int i = 2; i < contactList.size(); i++) {
                            ContactItemViewModel previous = (ContactItemViewModel) contactList.get(i - 1);
                            ContactItemViewModel current = (ContactItemViewModel) contactList.get(i);
                            if (previous.title.getValue() != null) {
                                if (previous.title.getValue().equals(current.title.getValue())) {
                                    previous.visible.setValue(true);
                                    current.loading.setValue(false);
                                } else {
                                    previous.visible.setValue(false);
                                    current.loading.setValue(true);
                                }
                            }
                        }
                        // Character order puts "#" before A-Z. For a buffer of "B#A" the sorted
                        // letters are "#AB".
                        char[] charArray = stringBuffer.toString().toCharArray();
                        Arrays.sort(charArray);
                        for (char c : charArray) {
                            titles.add(String.valueOf(c));
                        }
                        // The comparator sorts "#" contacts last, so when any exist, "#" is moved
                        // to the end of the letters, turning [#, A, B] into [A, B, #].
                        if (contactList.size() > 0 && "#".equals(((ContactItemViewModel) contactList.get(contactList.size() - 1)).title.getValue())) {
                            titles.remove("#");
                            titles.add("#");
                        }
                    }

                    JSONArray ssJsonArray = data_buff.optJSONArray("star");
                    starJson = ssJsonArray.toString();
                    if (ssJsonArray.length() != 0) {
                        // pos is the star count, which is also the index of the last starred item
                        // once they are inserted after the header.
                        int pos = ssJsonArray.length();
                        titles.add(0, "☆");
                        ObservableArrayList<ContactItemViewModel> starContacts = new ObservableArrayList<>();
                        for (int k = 0; k < ssJsonArray.length(); k++) {
                            JSONObject contactJson = ssJsonArray.optJSONObject(k);
                            ContactItemViewModel friend;
                            // A star with friend == 1 becomes kind 3; any other value becomes kind
                            // 1.
                            if (contactJson.optInt("friend") == 1) {
                                friend = new ContactItemViewModel(3, contactJson.optString("id"), this);
                            } else {
                                friend = new ContactItemViewModel(1, contactJson.optString("id"), this);
                            }
                            String pinyin = pinyinConverter.toPinyin(contactJson.optString("note"));
                            String title = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
                            friend.label.setValue(contactJson.optString("note"));
                            contactJson.optString("nickname");
                            friend.subtitle.setValue(contactJson.optString("avatar"));
                            friend.hint.setValue(contactJson.optString("status") + "·" + contactJson.optString("bodies"));
                            if (title.matches("[A-Z]")) {
                                friend.title.setValue(title);
                            } else {
                                friend.title.setValue("#");
                            }
                            friend.enabled.setValue(contactJson.optInt("reddot") == 1);
                            starContacts.add(k, friend);
                        }
                        // Sorted by letter first; each letter is then overwritten with the shared
                        // star label.
                        Collections.sort(starContacts, comparator);
                        for (int i = 0; i < starContacts.size(); i++) {
                            starContacts.get(i).title.setValue("\uD83C\uDF1F 标星联系人");
                            // Stars go in at 1 through pos, so with two stars the list reads
                            // header, star, star, then the friends.
                            contactList.add(i + 1, starContacts.get(i));
                        }
                        // The first starred item starts the star group. The last one, at pos, gets
                        // visible false so the block ends before the first friend.
                        if (contactList.get(1) instanceof ContactItemViewModel) {
                            ((ContactItemViewModel) contactList.get(1)).loading.setValue(true);
                        }
                        ((ContactItemViewModel) contactList.get(pos)).visible.setValue(false);
                    }
                    // Hands the rebuilt list and the bound items to BaseListAdapter.resetList,
                    // which makes the change reach the adapter.
                    BaseListAdapter.resetList(contactList, items);

                    isEmpty.setValue(items.size() <= 1);
                    // Code 1 and the letter list go back to the activity to fill the side bar.
                    sendMessageToContext(1, titles);
                } else if ("102".equals(tag)) {
                    // Both friend actions toast the server message and reload, so the list shows
                    // the change.
                    showShortToast(result.optString("msg"));
                    reloadContacts();
                } else if ("103".equals(tag)) {
                    showShortToast(result.optString("msg"));
                    reloadContacts();
                } else if ("104".equals(tag)) {
                    // A successful check turns the header hint on, and a failed one turns it off
                    // (see the else branch).
                    if (items.get(0) instanceof ContactHeaderItem) {
                        ((ContactHeaderItem) items.get(0)).showHint.setValue(true);
                    }
                }
            } else {
                dismissLoadingDialog();
                if (!"104".equals(tag)) {
                    showShortToast(result.optString("msg"));
                } else {
                    hideStarHint();
                }
            }
        }

        /**
         * Resets the url type first, because a friend action leaves it at 102 or 103 and getData
         * would repeat that request.
         */
        public final void reloadContacts() {
            setUrlType(101);
            getData();
        }

        /**
         * Set true by the title bar's add button for visitors and identity 5, and watched by
         * MyContactDialogObserver.
         */
        public final MutableLiveData<Boolean> showAddMenu = new MutableLiveData<>();
        public final ContactHolder headerHolder;
    }

    /**
     * An option row for the delete dialog. The int passed in is only compared with 1 in
     * onOptionSelected; the real padding is fixed below.
     */
    public static class DeleteButtonItem extends OptionListDialog.OptionItem {
        public final int textPadding;

        public DeleteButtonItem(DeleteFriendDialog parentViewModel, int textPadding) {
            super(parentViewModel);
            this.textPadding = textPadding;
            // Red text, full width and centred, with 16dp converted to pixels in the second and
            // fourth padding slots.
            getTextColor().setValue(getResources().getColorStateList(R.color.red));
            getTextWidth().setValue(LinearLayout.LayoutParams.MATCH_PARENT);
            getGravity().setValue(Gravity.CENTER);
            setTextPaddings(0,
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()), 0,
                    (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        }
    }

    /**
     * Binds IdentityPromptDialog to ContactViewModel and adds nothing else.
     */
    public static class ContactHolder extends IdentityPromptDialog<ContactViewModel> {
        public ContactHolder(ContactViewModel viewModel) {
            super(viewModel);
        }
    }

    public static class DeleteFriendDialog extends OptionListDialog<ContactViewModel> {
        public DeleteFriendDialog(ContactViewModel parentViewModel) {
            super(parentViewModel);
        }

        /**
         * actionType and friendId are read when an option is picked, so they must be set before
         * the dialog is shown.
         */
        public int actionType;
        public String friendId;

        @Override
        public void onDismiss() {
            super.onDismiss();
            // Clearing the id on dismiss means a later pick without a fresh id just closes the
            // dialog.
            friendId = "";
        }

        @Override
        public void onOptionSelected(int position, OptionItem option) {

            if (option instanceof DeleteButtonItem) {
                if (((DeleteButtonItem) option).textPadding == 1) {
                    ContactViewModel parentViewModel = this.parentViewModel;
                    int actionType = this.actionType;
                    String friend_id = this.friendId;
                    // With no friend id no request is sent; the dialog is only closed.
                    if (friend_id == null || friend_id.length() == 0) {
                        showDialog.setValue(false);
                        return;
                    }
                    switch (actionType - 1) { // the action as its enum ordinal (stored as ordinal + 1)
                        // Actions 1 and 3 both send request 102, with type "1" from getArgs.
                        // Action 2 sends delete request 103. Any other value sends nothing.
                        case 0:
                            parentViewModel.setUrlType(102);
                            parentViewModel.getData(new Object[]{friend_id});
                            break;
                        case 1: //删除好友
                            parentViewModel.setUrlType(103);
                            parentViewModel.getData(new Object[]{friend_id});
                            break;
                        case 2:
                            parentViewModel.setUrlType(102);
                            parentViewModel.getData(new Object[]{friend_id});
                            break;

                    }
                }
            }
            // Every pick, whether or not it sent a request, ends by closing the dialog.
            showDialog.setValue(false);
        }

    }

    /**
     * A 44dp white title bar with a 40dp-wide back icon and its paddings, an 18sp dark title and
     * an add-friend icon on the right.
     */
    public static class ContactTitleBar extends TitleBarModel {
        public ContactTitleBar(ContactViewModel viewModel) {
            super(viewModel);
            Context context = viewModel.getApplication().getApplicationContext();
            getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(context, 44));
            setBackground(R.color.white);
            TextHelper.dipToPixelCallback(context, 40, getLeftImageWidth());
            setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(context, 16),
                    support.binding.BindingAdapters.dp2px(context, 13),
                    support.binding.BindingAdapters.dp2px(context, 14),
                    support.binding.BindingAdapters.dp2px(context, 13));
            setLeftSrc(R.drawable.dark_gray_icon_back);
            getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));
            getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));
            getTitle().setValue("我的联系人");
            setRightSrc(R.drawable.addfriend_icon);
        }

        @Override
        public void onClick(WeakViewHolder v) {
            ContactViewModel vm = (ContactViewModel) getViewModel();
            // Back posts a null intent. The add button reads the user's values: a visitor gets
            // identity -2 without looking up identity. For example, isVisitor 1 opens the add
            // menu, while a non-visitor with identity 3 opens ActivityAddFriends. Identity 5 also
            // opens the menu.
            switch (v.getViewId()) {
                case R.id.ib_back:
                    vm.getIntentOfStartingActivity().setValue(null);
                    break;
                case R.id.ib_more:
                    int isVisitor = UserInfoSync.getUserValue(vm.getMApplication(),"isVisitor", 0) ;
                    int identity = -2;
                    if (isVisitor != 1) {
                        identity = UserInfoSync.getUserValue(vm.getMApplication(),"identity", -1);
                    }
                    if (identity == -2 || identity == 5) {
                        vm.showAddMenu.setValue(true);
                    } else {
                        vm.getIntentOfStartingActivity().setValue(new Intent(vm.getApplication(), ActivityAddFriends.class));
                    }
                    break;
            }
        }

    }

    //朋友请求
    public static class FriendApiModel extends JsonDataRequest {

        /**
         * All three flags start true and are only changed through the setters below.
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

        @Override
        public void setNeedAccount(boolean b) {
            this.needAccount = b;
        }

        @Override
        public void setOnlyUpdate(boolean b) {
            this.onlyUpdate = b;
        }

        @Override
        public void setUpdateIsPriority(boolean b) {
            this.updateIsPriority = b;
        }

        @Override
        public Object getTag(Object... api) {
            // The tag is the url type string from getArgs, which parseJSONObjectData compares with
            // "101" to "104".
            return api == null ? null : api[0];
        }

        @Override
        public String getUrl(Object... api) {
            String url = "";
            if (api == null) {
                return "";
            }
            if ("101".equals(api[0])) {
                url = TextHelper.concatTwo(MessageSummaryHelper.rootDir, "Login/FriendListV2");
            } else if ("102".equals(api[0])) {
                url = TextHelper.concatTwo(MessageSummaryHelper.rootDir, "Login/friendStatus");
            } else if ("103".equals(api[0])) {
                url = TextHelper.concatTwo(MessageSummaryHelper.rootDir, "Login/DelFriend");
            } else if ("104".equals(api[0])) {
                url = TextHelper.concatTwo(MessageSummaryHelper.rootDir, "Personal/CheckRead");
            }

            return url;
        }

        @Override
        public Map<String, Object> getParams(Application host, Object... api) {
            if (api == null) {
                return null;
            }
            HashMap<String, Object> parameters = new HashMap<>();
            if ("101".equals(api[0])) {
                parameters.put("login_id", api[1]);
            } else if ("102".equals(api[0])) {
                parameters.put("login_id", api[1]);
                parameters.put("type", api[2]);
                parameters.put("id", api[3]);
            } else if ("103".equals(api[0])) {
                parameters.put("login_id", api[1]);
                parameters.put("id", api[2]);
            } else if ("104".equals(api[0])) {
                parameters.put("login_id", api[1]);
            }
            return parameters;
        }

    }

    /**
     * A raw Comparator that casts both arguments to ContactListItem, so any other element type
     * throws ClassCastException.
     */
    public static class ContactComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            ContactListItem a = (ContactListItem) o1;
            ContactListItem b = (ContactListItem) o2;
            if (a instanceof ContactItemViewModel && b instanceof ContactItemViewModel) {
                ContactItemViewModel va = (ContactItemViewModel) a;
                ContactItemViewModel vb = (ContactItemViewModel) b;
                // Any "@" title sorts first and any "#" title sorts last, before plain letter
                // comparison. Equal titles compare as 0. A non-contact item sorts first.
                if (va.title.getValue() != null && va.title.getValue().equals(vb.title.getValue())) {
                    return 0;
                }
                if ("@".equals(va.title.getValue()) || "#".equals(vb.title.getValue())) {
                    return -1;
                }
                if ("#".equals(va.title.getValue()) || "@".equals(vb.title.getValue())) {
                    return 1;
                }
                // Letters otherwise compare as plain strings, so "A" comes before "B".
                return va.title.getValue().compareTo(vb.title.getValue());
            }
            // When only one side is a contact, that contact sorts after the other item.
            if (a instanceof ContactItemViewModel) {
                return 1;
            }
            if (b instanceof ContactItemViewModel) {
                return -1;
            }
            return 0;
        }
    }

    public static class ContactListItem extends androidx.databinding.BaseObservable {
        /**
         * The header passes 0.
         */
        public final int index;

        public ContactListItem(int index) {
            this.index = index;
        }

    }

    public static class ContactHeaderItem extends ContactListItem {
        /**
         * Each of the three header rows starts its own screen. The search row passes the last
         * loaded friend and star JSON as extras, which are empty strings before any load.
         */
        public void onClick(int viewId) {
            ContactViewModel vm = viewModel;
            switch (viewId) {
                case R.id.relative_contact_list:
                    vm.getIntentOfStartingActivity().setValue(new Intent(vm.getApplication().getApplicationContext(), ActivityFriendsInvite.class));
                    break;
                case R.id.relativeLayout_myGroups:
                    vm.getIntentOfStartingActivity().setValue(new Intent(vm.getApplication().getApplicationContext(), ActivityMyGroups.class));
                    break;
                case R.id.tv_contact_list:
                    vm.getIntentOfStartingActivity().setValue(new Intent(vm.getApplication(), ActivityUserSearchNative.class).putExtra("localFriend", vm.friendsJson).putExtra("localStarFriend", vm.starJson));
            }
        }

        public ContactHeaderItem(ContactViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
            // The hint starts hidden. showStarHint, hideStarHint and the 104 response change it
            // later.
            this.showHint.setValue(false);
        }

        public final ContactViewModel viewModel;
        public final MutableLiveData<Boolean> showHint = new MutableLiveData<>();
    }
}
