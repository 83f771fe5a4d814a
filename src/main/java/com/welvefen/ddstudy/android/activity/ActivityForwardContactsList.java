/*
 * Lists contacts for forwarding a message, grouped under letter sections with starred contacts
 * first. ForwardContactsViewModel starts on request type 102, turns data.lists into SelectableItem
 * rows with a pinyin initial as section hint, sorts them, and then inserts data.star rows at the
 * top. It passes the ordered section letters to the activity as message "1", and the activity then
 * attaches the adapter and fills the quick side bar. Touching a side-bar letter calls
 * onSizeChanged, which scrolls to the first row of that section. Sending joins the selected ids
 * into remark and forwards them; the screen finishes through message "2", either at once or after
 * the type 105 response.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.InvitationContactAdapter;
import app.databinding.ForwardContactsBinding;
import app.dialog2.DialogListener;
import app.dialog2.PinyinConverter;
import app.forward.ForwardMessageViewModel;
import app.forward.SelectableItem;
import app.network.request.DataRequest;
import app.sort.IndexComparator;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.callbacks2.ForwardRightTextObserver;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.SessionHelper;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主类.转发功能选择用户
 */
public class ActivityForwardContactsList extends SwipeBackActivity implements DialogListener
{

    /**
     * Required by DialogListener; nothing needs to happen here.
     */
    @Override
    public void onVisibilityChanged(boolean isShowing)
    {
    }

    /**
     * Receives the side-bar section that was touched. For sections ☆, A, B and rows [star1, star2,
     * Alice(A), Bob(B)], touching "B" scrolls to index 3. A letter with no matching row leaves
     * targetPosition at 0, which scrolls to the top.
     */
    @Override
    public void onSizeChanged(String selectedSection, int maxSectionLength, float totalHeight)
    {
        // Starred rows are inserted at index 0 and carry a header hint rather than a letter, so
        // "☆" scrolls straight to the top.
        if (selectedSection.equals("☆"))
        {
            ((ForwardContactsBinding) this.binding).recyclerInvitationContactsList.smoothScrollToPosition(0);
        } else
            {
                int targetPosition = 0;

                // Linear search in list order; because rows are sorted, the first match is the
                // start of that section.
                for (int i = 0; i < ((ForwardContactsViewModel) this.getViewModel()).contacts.size(); ++i)
                {
                    if (((ForwardContactsViewModel) this.getViewModel()).contacts.get(i).hint.getValue() != null && selectedSection.equals(((ForwardContactsViewModel) this.getViewModel()).contacts.get(i).hint.getValue()))
                    {
                        targetPosition = i;
                        break;
                    }
                }

                ((ForwardContactsBinding) this.binding).recyclerInvitationContactsList.smoothScrollToPosition(targetPosition);
            }

    }

    public static class ForwardContactsViewModel extends ForwardMessageViewModel
    {
        /**
         * Backs the adapter: starred rows first, then the rows sorted by contactComparator.
         */
        public final ObservableArrayList<SelectableItem> contacts = new ObservableArrayList<>();
        public final MutableLiveData<Boolean> emptyState = new MutableLiveData();
        public PinyinConverter pinyinFormatter;
        public IndexComparator contactComparator;

        public ForwardContactsViewModel(Application application, Intent intent)
        {
            super(application, intent);

            this.pinyinFormatter = PinyinConverter.INSTANCE;
            this.contactComparator = new IndexComparator();
            // Type 102 is set from the start, so the first load builds the contact list.
            this.setUrlType(102);
        }

        /**
         * Type 102 sends {type, login_id, "1", "0"}. Type 105 sends the share type, "0", remark
         * and shareId after the login id. Type 106 sends targetId, forwardType and messageText
         * after the login id. Any other type returns the passed objects unchanged.
         */
        @Override
        public Object[] getArgs(Object... objects)
        {
            Object[] objects2 = objects;
            int urlParam = this.getUrlType();
            switch(urlParam)
            {
                case 102: {
                    objects2 = new String[]{String.valueOf(this.getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(1), String.valueOf(0)};
                    return objects2;
                }
                case 105: {
                    objects2 = new String[]{String.valueOf(this.getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(this.shareType), String.valueOf(0), this.remark, this.shareId};
                    return objects2;
                }
            }

            if (106 != urlParam) return objects2;

            objects2 = new String[]{String.valueOf(this.getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), this.targetId, String.valueOf(this.forwardType), this.messageText};
            return objects2;
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity()
        {
            return new ForwardMessageViewModel.ForwardRequestConfig();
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
                    // remark is set first so that a type 105 argument list built afterwards
                    // carries the joined ids.
                    this.remark = joinIds(this.selectedIds);
                    forwardToTargets();
                    // Without a share menu the screen closes right away; otherwise closing waits
                    // for the type 105 response handled in parseJSONObjectData.
                    if (!this.hasShareMenu)
                    {
                        this.showShortToast("已转发");
                        sendMessageToContext("2");
                    }
            }

        }


        @Override
        public void onLoadingFailed(String url, String s1, Map<?, ?> map, Object objectTag, Object... objects)
        {
            super.onLoadingFailed(url, s1, map, objectTag, objects);
            // Only a failed contact-list load marks the list as empty.
            if ("102".equals(objectTag))
            {
                this.emptyState.setValue(true);
            }

        }

        @Override
        public void parseJSONObjectData(JSONObject dataJsonObject, String url, Map<?, ?> params, Object tag, Object... objects)
        {
            super.parseJSONObjectData(dataJsonObject, url, params, tag);
            if ("0".equals(dataJsonObject.optString("result")))
            {
                if (tag == null)
                {
                    this.showShortToast("网络错误请重试");
                } else
                {

                    if ("102".equals(tag))
                    {
                        // The type 102 payload holds two arrays under data: lists for ordinary
                        // contacts and star for starred ones.
                        JSONObject dataJSONObject = dataJsonObject.optJSONObject("data");
                        JSONArray listsJsonArray = dataJSONObject.optJSONArray("lists");
                        ArrayList sectionsList = new ArrayList(28);
                        JSONObject itemJSONObject;
                        String pinyin;
                        SelectableItem contactItem;
                        if (listsJsonArray.length() != 0)
                        {
                            StringBuilder sectionTags = new StringBuilder();

                            for (int i = 0; i < listsJsonArray.length(); ++i)
                            {
                                itemJSONObject = listsJsonArray.optJSONObject(i);
                                pinyin = this.pinyinFormatter.toPinyin(itemJSONObject.optString("nickname"));
                                // The section letter is the upper-cased first character of the
                                // nickname's pinyin, so pinyin "zhang" gives "Z"; an empty result
                                // gives "#".
                                pinyin = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                                contactItem = new SelectableItem(this, itemJSONObject.optString("userId"), 0);
                                // A non-zero send flag from the server makes the row start ticked.
                                contactItem.selectedState.setValue(itemJSONObject.optInt("send") != 0);
                                itemJSONObject.optString("userId");
                                contactItem.subtitle.setValue(itemJSONObject.optString("nickname"));
                                contactItem.name.setValue(itemJSONObject.optString("avatar"));
                                contactItem.extra.setValue(itemJSONObject.optString("company"));
                                // Only A to Z count as letters; digits, symbols and other
                                // characters fall under "#" and add nothing to sectionTags.
                                if (pinyin.matches("[A-Z]"))
                                {
                                    contactItem.hint.setValue(pinyin);
                                    // The contains check keeps each letter once in sectionTags.
                                    if (!sectionTags.toString().contains(pinyin))
                                    {
                                        sectionTags.append(pinyin);
                                    }
                                } else
                                    {
                                        contactItem.hint.setValue("#");
                                    }

                                this.contacts.add(contactItem);
                            }

                            // Sorting happens before the starred rows are inserted, so those rows
                            // are not reordered by the comparator.
                            Collections.sort(this.contacts, this.contactComparator);
                            char[] sectionTagsCharArray = sectionTags.toString().toCharArray();
                            // Letters are collected in arrival order and sorted by character value
                            // here, so "ZAM" becomes A, M, Z.
                            Arrays.sort(sectionTagsCharArray);

                            char tag_c;
                            for (int j = 0; j < sectionTagsCharArray.length; ++j)
                            {
                                tag_c = sectionTagsCharArray[j];
                                sectionsList.add(String.valueOf(tag_c));
                            }

                            // Only the last row after sorting is checked, so "#" is added at the
                            // end only when the comparator has placed a "#" row last.
                            if (this.contacts.size() > 0 && "#".equals((this.contacts.get(this.contacts.size() - 1)).hint.getValue()))
                            {
                                sectionsList.add("#");
                            }
                        }

                        JSONArray starJsonArray = dataJSONObject.optJSONArray("star");
                        if (starJsonArray.length() != 0)
                        {
                            // "☆" goes first in the side bar to match the starred rows at the top
                            // and the special case in onSizeChanged.
                            sectionsList.add(0, "☆");

                            for (int j = 0; j < starJsonArray.length(); ++j)
                            {
                                itemJSONObject = starJsonArray.optJSONObject(j);
                                contactItem = new SelectableItem(this, itemJSONObject.optString("userId"), 0);
                                contactItem.selectedState.setValue(itemJSONObject.optInt("send") != 0);
                                itemJSONObject.optString("userId");
                                contactItem.subtitle.setValue(itemJSONObject.optString("nickname"));
                                contactItem.name.setValue(itemJSONObject.optString("avatar"));
                                contactItem.extra.setValue(itemJSONObject.optString("company"));
                                // The header text stands in place of a letter, so the letter
                                // search in onSizeChanged never stops on a starred row.
                                contactItem.hint.setValue("\ud83c\udf1f 标星联系人");
                                // Each starred row goes to index 0, so server order [s1, s2] ends
                                // up as [s2, s1] above the lettered rows.
                                this.contacts.add(0, contactItem);
                            }
                        }

                        this.emptyState.setValue(this.contacts.size() == 0);
                        // Message "1" hands the section list to the activity, which attaches the
                        // adapter only at this point.
                        this.sendMessageToContext("1", sectionsList);
                    }

                    // A type 105 response completes a forward made with the share menu and closes
                    // the screen.
                    if ("105".equals(tag))
                    {
                        this.showShortToast("已转发");
                        this.sendMessageToContext("2");
                    }

                    this.dismissLoadingDialog();
                }

            } else
                {
                    this.dismissLoadingDialog();
                    this.showShortToast(dataJsonObject.optString("msg"));
                }

        }


    }

    /**
     * 1 is the vertical orientation; no adapter is attached yet, because the adapter waits for the
     * section list in message "1".
     */
    @Override
    public void initUI()
    {
        ((ForwardContactsBinding) this.binding).headerInvitationContactsHeader.setViewModel(((ForwardContactsViewModel) this.getViewModel()).titleViewModel);
        ((ForwardContactsBinding) this.binding).headerInvitationContactsHeader.setLifecycleOwner(this);
        ((ForwardContactsBinding) this.binding).recyclerInvitationContactsList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((ForwardContactsBinding) this.binding).quickSideInvitationContactsList.setOnQuickSideBarTouchListener(this);
    }


    /**
     * "1" attaches a sectioned adapter over the contacts and shows the side bar with args[1] as
     * its letters. "2" finishes with result 1. "3" opens a one-to-one session for the account in
     * args[1] and then finishes. The base method runs in every case.
     */
    @Override
    public Object sendMessageToViewModel(Object... args)
    {
        if (args != null)
        {
            if (args[0] != null)
            {

                Object object = args[0];
                if ("1".equals(object))
                {
                    ArrayList sectionsList = (ArrayList) (args[1]);
                    InvitationContactAdapter allPartnerItemdapter = new InvitationContactAdapter<>(this, ((ForwardContactsViewModel) this.getViewModel()).contacts);
                    allPartnerItemdapter.showSections = true;
                    ((ForwardContactsBinding) this.binding).recyclerInvitationContactsList.setAdapter(allPartnerItemdapter);
                    ((ForwardContactsBinding) this.binding).quickSideInvitationContactsList.setLetters(sectionsList);
                    ((ForwardContactsBinding) this.binding).quickSideInvitationContactsList.setVisibility(View.VISIBLE);
                    ((ForwardContactsBinding) this.binding).quickSideInvitationContactsList.invalidate();
                } else if ("2".equals(object))
                {
                    this.setResult(1);
                    this.finish();
                } else if ("3".equals(object))
                {
                    this.setResult(1);
                    SessionHelper.startP2PSession(this, (String) args[1]);
                    this.finish();
                }

                return super.sendMessageToViewModel(args);
            }
        }

        return super.sendMessageToViewModel(args);
    }

    @Override
    public void setDefaultObservers()
    {
        super.setDefaultObservers();
        ((ForwardContactsViewModel) this.getViewModel()).selectedCount.observe(this, new ForwardRightTextObserver(this));
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel()
    {
        return new ForwardContactsViewModel(this.getApplication(), this.getIntent());
    }

    @Override
    public Object getTag() {
        return ActivityForwardContactsList.class.hashCode();
    }

    @Override
    public String getName() {
        return "选择转发-联系人";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_forward_contacts_list;
    }

}
