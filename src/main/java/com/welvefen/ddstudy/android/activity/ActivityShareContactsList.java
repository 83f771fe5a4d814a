/*
 * Shows the user's contacts in a side-indexed list so they can pick people to invite to a
 * question, to invite into a circle or to receive a share. The embedded view model loads the
 * contacts with request type 102. The response is turned into sorted items with starred contacts
 * first, and the side bar's letters are built from them. The send button picks request type 104,
 * 105 or 110 from the intent-derived fields, and getArgs builds that request's arguments. initUI
 * must run before any response arrives, because the view model reaches the activity and closes it
 * only through the ShareCallback installed there.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.databinding.ActivityShareContactsListBinding;
import app.databinding.ProfileEditBinding;
import app.dialog2.DialogListener;
import app.dialog2.PinyinConverter;
import app.adapters.InvitationContactAdapter;
import app.ui.callbacks2.ShareContactsEnableObserver;
import app.ui.callbacks2.ShareContactsObserver2;
import app.forward.SelectableItem;
import app.forward.ShareSelectViewModel;
import app.network.request.DataRequest;
import app.sort.IndexComparator;
import app.util.AccountInfo;
import app.util.PrefsHelper;
import app.text.TextHelper;
import app.call.screen.ActivityStack;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.session.SessionHelper;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityShareContactsList extends SwipeBackActivity implements DialogListener {
    public ProfileEditBinding dialogBinding = null;
    public static final int defaultIndex = 0;

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Scrolls the list when a side-bar letter is chosen. The star symbol jumps to the top, where
     * the starred contacts sit. A letter jumps to the first item whose hint equals it. Starred
     * items carry the section header as their hint, so they never match a letter. If no item
     * matches, letterPosition stays 0 and the list scrolls to the top.
     */
    @Override
    public void onSizeChanged(String letter, int position, float y) {
        int letterPosition = 0;
        if (letter.equals("☆")) {
            ((ActivityShareContactsListBinding) binding).recyclerView.smoothScrollToPosition(0);
        } else {
            for (int i = 0; i < ((ShareContactsViewModel) getViewModel()).items.size(); i++) {
                if (((ShareContactsViewModel) getViewModel()).items.get(i).hint.getValue() != null) {
                    if (((ShareContactsViewModel) getViewModel()).items.get(i).hint.getValue().equals(letter)) {
                        letterPosition = i;
                        break;
                    }
                }
            }
            ((ActivityShareContactsListBinding) binding).recyclerView.smoothScrollToPosition(letterPosition);
        }
    }

    /**
     * Holds the contact items and the side-bar index data, and drives every request of this
     * screen. getUrlType decides both which request getData sends and which arguments getArgs
     * returns.
     */
    public static class ShareContactsViewModel extends ShareSelectViewModel {
        /**
         * Bound to the adapter built in parseJSONObjectData; onSizeChanged also reads it to find
         * where each letter's section starts.
         */
        public final ObservableArrayList<SelectableItem> items = new ObservableArrayList<>();
        public ShareCallback callback = null;
        /**
         * Set true when the contact load fails or returns no contacts at all.
         */
        public final MutableLiveData<Boolean> listEmpty = new MutableLiveData<>();
        public PinyinConverter pinyinConverter = PinyinConverter.DEFAULT;
        public IndexComparator comparator = new IndexComparator();

        public ShareContactsViewModel(Application application, Intent intent) {
            super(application, intent);
            // Starts in contact-loading mode, so the first getData call fetches the list.
            setUrlType(102);
        }

        /**
         * Back clears the starting-activity intent. Send joins the selected ids into lastPicked
         * and switches the request type before calling getData. Type 0 means an invitation (104),
         * shareType -11 a circle invitation (110), and anything else a share (105). With nothing
         * selected, only a toast is shown and no request is made.
         */
        @Override
        public void onClick(int id) {
            if (id == R.id.ib_back) {
                getIntentOfStartingActivity().setValue(null);
            } else if (id == R.id.btn_send) {

                lastPicked = joinIds(selectedIds);
                if (lastPicked.isEmpty()) {
                    showShortToast("请选择邀请对象~");
                } else {
                    if (type == 0) {
                        setUrlType(104);
                    } else if (shareType == -11) {
                        setUrlType(110);
                    } else {
                        setUrlType(105);
                    }
                    getData();
                }
            }
        }

        /**
         * Opens a one-to-one chat with the first selected contact, whose id gets the cloud-id
         * prefix, then finishes with result 1. It needs selectedIds to be non-empty. The 105
         * handler sets canConfirm only when exactly one id is selected.
         */
        @Override
        public void onRightClicked() {
            String targetId = AccountInfo.getCloudIdPrefix() + selectedIds.get(0);
            ActivityShareContactsList activity = callback.getActivity();
            activity.setResult(1);
            SessionHelper.startP2PSession(activity, targetId);
            activity.finish();
        }

        @Override
        public void onLeftClicked() {
            callback.close();
        }

        /**
         * Only a failed contact load (tag "102") marks the list empty; failed send requests leave
         * it unchanged.
         */
        @Override
        public void onLoadingFailed(String url, String error, Map<?, ?> headers, Object tag, Object... args) {
            super.onLoadingFailed(url, error, headers, tag, args);
            if ("102".equals(tag)) {
                listEmpty.setValue(Boolean.TRUE);
            }
        }

        /**
         * Dispatches on tag after a result of "0". Tag "102" builds the list, "104" and "105"
         * report success, and "110" shows the server message before closing. Any other result
         * shows the server message instead.
         */
        @Override
        public void parseJSONObjectData(JSONObject response, String url, Map<?, ?> headers, Object tag, Object... args) {
            super.parseJSONObjectData(response, url, headers, tag);
            if ("0".equals(response.optString("result"))) {
                if (tag == null) {
                    showShortToast("网络错误请重试");
                    return;
                } else {
                    if ("102".equals(tag)) {
                        JSONObject data = response.optJSONObject("data");
                        JSONArray lists = data.optJSONArray("lists");
                        // The side-bar letters, filled in display order: an optional star first,
                        // then sorted A–Z, then an optional "#".
                        ArrayList<String> words = new ArrayList<>(28);
                        if (lists.length() != 0) {
                            // Collects each distinct capital initial once, in the order first
                            // seen.
                            StringBuffer indexStringBuffer = new StringBuffer();
                            SelectableItem indexItem;
                            for (int i = 0; i < lists.length(); i++) {
                                JSONObject item = lists.optJSONObject(i);
                                String nameStr = item.optString("nickname");
                                String py = pinyinConverter.toPinyin(nameStr);
                                // An empty pinyin form is grouped under "#", because
                                // substring(0, 1) throws on an empty string.
                                String firstLetter = py.isEmpty() ? "#" : py.substring(0, 1).toUpperCase();
                                // Maps the response fields onto the item: subtitle holds the
                                // nickname, name holds the avatar, extra holds the company. The
                                // "send" flag presets the selection.
                                indexItem = new SelectableItem(this, item.optString("userId"), 0);
                                indexItem.selectedState.setValue(item.optInt("send") != 0);
                                indexItem.subtitle.setValue(item.optString("nickname"));
                                indexItem.name.setValue(item.optString("avatar"));
                                indexItem.extra.setValue(item.optString("company"));
                                // Only A–Z initials get their own section. For example, a pinyin
                                // form starting with "b" gets hint "B", while one starting with a
                                // digit or symbol falls into "#".
                                if (firstLetter.matches("[A-Z]")) {
                                    indexItem.hint.setValue(firstLetter);
                                    if (!indexStringBuffer.toString().contains(firstLetter)) {
                                        indexStringBuffer.append(firstLetter);
                                    }
                                } else {
                                    indexItem.hint.setValue("#");
                                }
                                items.add(indexItem);
                            }
                            // Items are sorted by hint before the starred items are placed in
                            // front of them.
                            Collections.sort(items, comparator);
                            // Sorting the characters gives the index its alphabetical order.
                            // Collecting "B", "A" and "B" leaves "BA" in the buffer, which becomes
                            // ["A", "B"].
                            char[] chars = indexStringBuffer.toString().toCharArray();
                            Arrays.sort(chars);
                            for (int i = 0; i < chars.length; i++) {
                                words.add(chars[i] + "");
                            }
                            // "#" is added to the index only when the last item after sorting has
                            // the "#" hint.
                            if (items.size() > 0) {
                                if (((SelectableItem) TextHelper.listGetFromEnd(items, 1)).hint.getValue().equals("#")) {
                                    words.add("#");
                                }
                            }
                        }

                        // Starred contacts are built like the others and sorted by their letter
                        // hint. Each one is then inserted at positions 0..n-1, ahead of the
                        // alphabetical items, and its hint is overwritten with the starred section
                        // header. A star symbol at the front of the index lets onSizeChanged jump
                        // to them.
                        JSONArray star = data.optJSONArray("star");
                        if (star.length() != 0) {
                            words.add(0, "☆");
                            ObservableArrayList<SelectableItem> starItems = new ObservableArrayList<>();
                            SelectableItem starItem;
                            for (int i = 0; i < star.length(); i++) {
                                JSONObject msg = star.optJSONObject(i);
                                starItem = new SelectableItem(this, msg.optString("userId"), 0);
                                String nameStr = msg.optString("nickname");
                                String py = pinyinConverter.toPinyin(nameStr);
                                String firstLetter = py.isEmpty() ? "#" : py.substring(0, 1).toUpperCase();
                                starItem.selectedState.setValue(msg.optInt("send") != 0);
                                starItem.subtitle.setValue(msg.optString("nickname"));
                                starItem.name.setValue(msg.optString("avatar"));
                                starItem.extra.setValue(msg.optString("company"));
                                if (firstLetter.matches("[A-Z]")) {
                                    starItem.hint.setValue(firstLetter);
                                } else {
                                    starItem.hint.setValue("#");
                                }
                                starItems.add(i, starItem);
                            }
                            Collections.sort(starItems, comparator);
                            for (int i = 0; i < starItems.size(); i++) {
                                starItems.get(i).hint.setValue("\uD83C\uDF1F 标星联系人");
                                items.add(i, starItems.get(i));
                            }
                        }
                        // True only when neither "lists" nor "star" produced an item.
                        listEmpty.setValue(items.size() == 0 ? true : false);
                        // A new adapter with section headers turned on is attached for each list
                        // response. The side bar then gets the finished letter list and is redrawn
                        // visibly.
                        ActivityShareContactsList activity = callback.getActivity();
                        int index = ActivityShareContactsList.defaultIndex;
                        RecyclerView recyclerView = ((ActivityShareContactsListBinding) activity.binding).recyclerView;
                        InvitationContactAdapter adapter = new InvitationContactAdapter(activity, ((ShareContactsViewModel) activity.getViewModel()).items);
                        adapter.showSections = true;
                        recyclerView.setAdapter(adapter);
                        ((ActivityShareContactsListBinding) activity.binding).quickSideBar.setLetters(words);
                        ((ActivityShareContactsListBinding) activity.binding).quickSideBar.setVisibility(View.VISIBLE);
                        ((ActivityShareContactsListBinding) activity.binding).quickSideBar.invalidate();
                    } else if ("104".equals(tag)) {
                        showShortToast("邀请成功");
                        callback.close();
                        return;
                    } else if ("105".equals(tag)) {
                        showShortToast("分享成功");
                        // After a share, the screen closes when viewing a card, when userShareType
                        // is 1, or when several contacts were chosen. A single recipient while no
                        // message activity is on the stack sets canConfirm instead, so the
                        // observer in setDefaultObservers can offer a follow-up such as
                        // onRightClicked.
                        if (isLookingCard || userShareType == 1) {
                            callback.close();
                        } else {
                            if (selectedIds.size() == 1 && ActivityStack.INSTANCE.findActivity(BaseMessageActivity.class) == null) {
                                canConfirm.setValue(true);
                            } else {
                                callback.close();
                            }
                        }
                        // Returning early leaves dismissLoadingDialog uncalled for this branch.
                        return;
                    } else if ("110".equals(tag)) {
                        showShortToast(response.optString("msg"));
                        callback.close();
                    }
                }
                dismissLoadingDialog();
            } else {
                showShortToast(response.optString("msg"));
            }
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return new ShareRequest();
        }

        /**
         * Builds the request arguments for the current url type. The first element is always the
         * type as text, the same text the response handlers compare the tag against. The second is
         * the stored login id, or "" if none is stored. The remaining fields depend on the
         * request: question and type for listing, picked ids plus question or article for
         * invitations, and an id chosen by shareType for shares.
         */
        @Override
        public Object[] getArgs(Object... args) {
            switch (getUrlType()) {
                case 102:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), String.valueOf(type), questionId, String.valueOf(userShareType)};
                case 104:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), questionId, lastPicked, String.valueOf(type), articleId, userId};
                case 105:
                    if (shareType == 1) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), String.valueOf(shareType), String.valueOf(userShareType), lastPicked, articleId};
                    } else if (shareType == 0 || shareType == 3) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), String.valueOf(shareType), String.valueOf(userShareType), lastPicked, userId};
                    } else if (shareType == 2) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), String.valueOf(shareType), String.valueOf(userShareType), lastPicked, raidersId};
                    } else if (shareType == 4) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), String.valueOf(shareType), String.valueOf(userShareType), lastPicked, orderId};
                    } else if (shareType == 5 || shareType == 6 || shareType == 7) {
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), String.valueOf(shareType), String.valueOf(userShareType), lastPicked, shareId};
                    } else if (shareType == -1) {
                        // A shareType of -1 cannot be sent; the caller's arguments are handed back
                        // unchanged after a toast.
                        showShortToast("请求出错,请退出本界面重试");
                        return args;
                    }
                    // any other share type sends the same arguments as 110
                case 110:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getString("login_id", ""), shareId, lastPicked};
            }
            return args;
        }
    }

    /**
     * Picks the screen name: question invitation when the intent carries a questionId, then circle
     * invitation for shareType -11, otherwise forwarding.
     */
    @Override
    public String getName() {
        if (this.getIntent().getStringExtra("questionId") != null) {
            return "邀请回答-联系人";
        } else {
            if (((ShareContactsViewModel) getViewModel()).shareType == -11) {
                return "邀请入圈-联系人";
            } else {
                return "转发-联系人";
            }
        }
    }

    @Override
    public Object getTag() {
        // A fixed tag for this activity class, taken from the class object's hash code.
        return ActivityShareContactsList.class.hashCode();
    }

    /**
     * Binds the title bar and lays the list out vertically. The activity listens for side-bar
     * touches, and the view model gets a callback that sets result 1 and finishes when it closes
     * the screen.
     */
    @Override
    public void initUI() {
        ((ActivityShareContactsListBinding) binding).titleBar.setViewModel(((ShareContactsViewModel) getViewModel()).titleBar);
        ((ActivityShareContactsListBinding) binding).titleBar.setLifecycleOwner(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        ((ActivityShareContactsListBinding) binding).recyclerView.setLayoutManager(manager);
        ((ActivityShareContactsListBinding) binding).quickSideBar.setOnQuickSideBarTouchListener(this);
        ((ShareContactsViewModel) getViewModel()).callback = new ShareCallback() {
            @Override
            public void close() {
                ActivityShareContactsList.this.setResult(1);
                ActivityShareContactsList.this.finish();
            }

            @Override
            public ActivityShareContactsList getActivity() {
                return ActivityShareContactsList.this;
            }
        };
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new ShareContactsViewModel(getApplication(), getIntent());
    }

    /**
     * selectedCount drives the send button's enabled state. canConfirm is set true after a
     * single-recipient share.
     */
    @Override
    public void setDefaultObservers() {
        super.setDefaultObservers();
        ((ShareContactsViewModel) getViewModel()).selectedCount.observe(this, new ShareContactsEnableObserver(this));
        ((ShareContactsViewModel) getViewModel()).canConfirm.observe(this, new ShareContactsObserver2(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_contacts_list;
    }

    /**
     * Lets the view model reach the activity's views and close it without holding the activity
     * itself as a field.
     */
    public interface ShareCallback {
        ActivityShareContactsList getActivity();

        void close();
    }
}
