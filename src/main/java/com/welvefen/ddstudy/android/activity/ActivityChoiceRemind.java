/*
 * Lets the user choose contacts to @-mention. The view model loads the contact list with request
 * type 1, turns each entry into a SelectPersonItem whose hint is the first pinyin letter, sorts
 * them, and puts starred contacts at the front. It then sends message 22 carrying the side-bar
 * letters, and the activity responds by attaching the adapter and showing the side bar. Touching a
 * side-bar letter scrolls to the first item with that hint. Message 1 closes the screen, and
 * message 11 returns the chosen ids as "selectdata" with RESULT_OK.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.InvitationContactAdapter;
import app.databinding.ChoiceRemindBinding;
import app.dialog2.DialogListener;
import app.dialog2.PinyinConverter;
import app.forward.SelectPersonViewModel;
import app.forward.SelectableItem;
import app.network.request.DataRequest;
import app.sort.IndexComparator;
import app.ui.base.SwipeBackActivity;
import app.ui.base.BaseActivity.BaseViewModel;
import app.ui.callbacks2.ChoiceRemindEnabledObserver;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加@的人
 */
public class ActivityChoiceRemind extends SwipeBackActivity implements DialogListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_remind;
    }

    @Override
    public String getName() {
        return "选择@的人-最近会话";
    }

    @Override
    public Object getTag() {
        return ActivityChoiceRemind.class.hashCode();
    }

    @Override
    public BaseViewModel setViewModel() {
        return new ChoiceRemindViewModel( getApplication(), getIntent() );
    }

    @Override
    public void initUI() {
        ((ChoiceRemindBinding) binding).mIncludeBinding.setViewModel(((ChoiceRemindViewModel) getViewModel()).titleBar);
        ((ChoiceRemindBinding) binding).mIncludeBinding.setLifecycleOwner(this);
        // The activity itself listens to the side bar, so side-bar touches arrive in
        // onSizeChanged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((ChoiceRemindBinding) binding).mRecyclerView.setLayoutManager( layoutManager );
        ((ChoiceRemindBinding) binding).mSideBar.setOnQuickSideBarTouchListener( this );
    }

    /**
     * The selected-count observer is added after the base defaults, and this activity's lifecycle
     * controls it.
     */
    @Override
    public void setDefaultObservers() {
        super.setDefaultObservers();
        ((ChoiceRemindViewModel) getViewModel()).selectedCount.observe( this, new ChoiceRemindEnabledObserver( this ) );
    }

    /**
     * ☆ jumps to the top, where the starred contacts are placed. For other letters a linear search
     * finds the first item with that hint; starred items carry a different hint and never match.
     * If no item matches, index stays 0 and the list scrolls to the top.
     */
    @Override
    public void onSizeChanged(String letter, int position, float y) {
        if (letter.equals("☆")) {
            ((ChoiceRemindBinding) binding).mRecyclerView.smoothScrollToPosition(0);
            return ;
        }
        int index = 0;
        // 用于存储字母首次出现的位置
        for (int i = 0 ; i < ((ChoiceRemindViewModel) getViewModel()).selectedItems.size(); i++) {
            if (((ChoiceRemindViewModel) getViewModel()).selectedItems.get(i).hint.getValue() != null
                    && letter.equals(((ChoiceRemindViewModel) getViewModel()).selectedItems.get(i).hint.getValue())) {
                index = i;
                break;
            }
        }
        ((ChoiceRemindBinding) binding).mRecyclerView.smoothScrollToPosition(index);
    }

    @Override
    public Object sendMessageToViewModel(Object... values) {
        // values[0] is cast to int, so it must be an Integer. Every handled case still falls
        // through to the super call at the end.
        if (values == null || values[0] == null){
            return super.sendMessageToViewModel(values);
        }

        switch ((int)values[0]) {
            case 1:
                finish();
                break;
            case 11:
                // The second value is taken as the list of user ids returned to the caller.
                ArrayList<String> userIds = (ArrayList<String>) values[1];
                Intent intent = new Intent();
                intent.putExtra("selectdata", userIds);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case 22:
                // The adapter is created only when the data arrives. It shows selectedItems in
                // their final order, starred contacts first.
                ArrayList<String> letters = (ArrayList<String>) values[1];

                InvitationContactAdapter adapter = new InvitationContactAdapter<>(
                        this,
                        ((ChoiceRemindViewModel) getViewModel()).selectedItems);
                adapter.showSections = true;
                ((ChoiceRemindBinding) binding).mRecyclerView.setAdapter(adapter);
                ((ChoiceRemindBinding) binding).mSideBar.setLetters(letters);
                ((ChoiceRemindBinding) binding).mSideBar.setVisibility(View.VISIBLE);
                ((ChoiceRemindBinding) binding).mSideBar.invalidate();
        }

        return super.sendMessageToViewModel(values);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    public static class ChoiceRemindViewModel extends SelectPersonViewModel {
        public PinyinConverter pinyinHelper = PinyinConverter.instance;
        public IndexComparator pinyinComparator = new IndexComparator();

        /**
         * Comes from the intent extra and may be null; parseJSONObjectData checks for null and
         * empty before matching against it.
         */
        public final String alreadySelected;

        public ChoiceRemindViewModel(Application application, Intent intent) {
            super(application, intent);
            titleBar.getTitle().setValue("选择@的人");
            selectedCount.setValue( 0 );
            setUrlType(1);
            alreadySelected = getIntent().getStringExtra("alreadySelected");
        }

        /**
         * Matches the id as a whole token. Pattern.quote makes it literal, and the lookarounds
         * forbid a letter or digit on either side. Example: "12" is found in "12,345" but not in
         * "3123".
         */
        private boolean isAlreadySelected(String id) {
            return Pattern.compile("(?<![0-9A-Za-z])" + Pattern.quote(id) + "(?![0-9A-Za-z])")
                    .matcher(alreadySelected).find();
        }

        @Override
        public Object[] getArgs(Object... args) {
            // Only type 1 has real arguments; any other type sends just the type.
            String[] array = new String[]{ String.valueOf(getUrlType()) };
            switch( getUrlType() ) {
                case 1:
                    return new String[] {
                            String.valueOf(getUrlType()),
                            PrefsHelper.getValue(getApplication(), "login_id", ""),
                            "2",
                            "0"
                    };
            }
            return array;
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return new SelectPersonRequest();
        }

        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.ib_back:
                    sendMessageToContext( 1);
                    break;
                case R.id.btn_send:
                    sendMessageToContext( 11, items);
                    break;
            }
        }

        @Override
        public void parseJSONObjectData(JSONObject jsonObject, String absoluteUrl,
                                        Map<?, ?> requestTag, Object operateType, Object... objects) {
            super.parseJSONObjectData(jsonObject, absoluteUrl, requestTag, operateType);
            if ("0".equals(jsonObject.optString("result"))) {
                if (operateType == null) {
                    showShortToast("网络错误请重试");
                    return;
                }
                // The loading dialog is dismissed only after the null check, so a null type leaves
                // it showing.
                dismissLoadingDialog();

                if ("1".equals(operateType)) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONArray contactList = data.optJSONArray("lists");
                    ArrayList<String> stringArrayList = new ArrayList<>(28);
                    if (contactList.length() != 0) {
                        StringBuilder tempString = new StringBuilder();
                        for (int i = 0; i < contactList.length(); i++) {
                            JSONObject userInfo = contactList.optJSONObject(i);
                            String nickname = userInfo.optString("nickname");
                            // The hint is the uppercased first character of the converted
                            // nickname, or "#" when the conversion is empty. Example: a conversion
                            // starting "zhang" gives "Z".
                            String index = pinyinHelper.convert(nickname);
                            index = index.isEmpty() ? "#" : index.substring(0, 1).toUpperCase();

                            SelectableItem item = new SelectPersonViewModel.SelectPersonItem(this, userInfo.optString("userId"));
                            item.selectedState.setValue(userInfo.optInt("send") != 0);

                            String id = userInfo.optString("userId");
                            if (alreadySelected != null && alreadySelected.length() != 0) {
                                item.selectedState.setValue(!isAlreadySelected(id));
                            }

                            String name = userInfo.optString("nickname");
                            String avatar = userInfo.optString("avatar");
                            String company = userInfo.optString("company");
                            item.subtitle.setValue(name);
                            item.name.setValue(avatar);
                            item.extra.setValue(company);

                            // Only A–Z hints go into the side-bar letters, and the contains check
                            // keeps each letter once.
                            if (index.matches("[A-Z]")) {
                                item.hint.setValue(index);
                                if (!tempString.toString().contains(index)) {
                                    tempString.append(index);
                                }
                            } else {
                                item.hint.setValue("#");
                            }
                            selectedItems.add(item);
                        }
                        Collections.sort(selectedItems, pinyinComparator);

                        // Sorting the collected characters gives the side-bar letters in
                        // alphabetical order, whatever order they were found in.
                        char[] chars = tempString.toString().toCharArray();
                        Arrays.sort(chars);
                        for (char c : chars) {
                            stringArrayList.add(String.valueOf(c));
                        }

                        // Only the last sorted item is checked, so "#" appears in the side bar
                        // only when the comparator has sorted a "#" item to the end.
                        if (selectedItems.size() > 0 && "#".equals(selectedItems.get(selectedItems.size() - 1).hint.getValue())) {
                            stringArrayList.add("#");
                        }
                    }
                    JSONArray starList = data.optJSONArray("star");
                    // A non-empty starred list puts ☆ first in the side bar, which matches the
                    // top-scroll case in onSizeChanged.
                    if (starList.length() != 0) {
                        stringArrayList.add(0, "☆");
                        ObservableArrayList<SelectableItem> starSelectedItems = new ObservableArrayList<>();
                        for (int i = 0; i < starList.length(); i++) {
                            JSONObject userInfo = starList.optJSONObject(i);
                            String id = userInfo.optString("userId");
                            String nickname = userInfo.optString("nickname");
                            String index = pinyinHelper.convert(nickname);
                            index = index.isEmpty() ? "#" : index.substring(0, 1).toUpperCase();

                            SelectableItem item = new SelectPersonViewModel.SelectPersonItem(this, userInfo.optString("userId"));
                            item.selectedState.setValue(userInfo.optInt("send") != 0);

                            if (alreadySelected != null && !alreadySelected.isEmpty()) {
                                item.selectedState.setValue(!isAlreadySelected(id));
                            }

                            String name = userInfo.optString("nickname");
                            String avatar = userInfo.optString("avatar");
                            String company = userInfo.optString("company");
                            item.subtitle.setValue(name);
                            item.name.setValue(avatar);
                            item.extra.setValue(company);

                            if (index.matches("[A-Z]")) {
                                item.hint.setValue(index);
                            } else {
                                item.hint.setValue("#");
                            }
                            starSelectedItems.add(i, item);
                        }
                        Collections.sort(starSelectedItems, pinyinComparator);
                        // After sorting, every starred item gets the same header hint and is
                        // inserted at positions 0 to n-1, so the starred block keeps its sorted
                        // order ahead of the contacts.
                        for (int i = 0; i < starSelectedItems.size(); i++) {
                            ((SelectPersonViewModel.SelectPersonItem) starSelectedItems.get(i)).hint.setValue("\uD83C\uDF1F 标星联系人");
                            selectedItems.add(i, starSelectedItems.get(i));
                        }
                    }

                    confirmEnabled.setValue(selectedItems.size() == 0);
                    // Hands the side-bar letters to the activity, which then builds the adapter
                    // and shows the side bar.
                    sendMessageToContext(22, stringArrayList);
                }
            } else {
                // Any non-zero result only dismisses the dialog and toasts the server message; the
                // list stays as it was.
                dismissLoadingDialog();
                showShortToast(jsonObject.optString("msg"));
            }
        }
    }
}
