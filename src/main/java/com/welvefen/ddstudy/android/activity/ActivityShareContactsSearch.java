/*
 * Lets a user search for contacts to invite to answer a question, invite into a circle, or forward
 * shared content, and keeps a list of past search keywords. The activity binds the layout to
 * SearchViewModel: an editor-action listener sits on the search field, scrolling to the bottom
 * requests the next page, and the selected history keywords are shown from selectedItems.
 * SearchViewModel picks a request code with setUrlType, getArgs turns the current state into
 * request arguments, and getData sends the request. parseJSONObjectData and onLoadingFailed handle
 * the reply according to that code. Replies that end the screen call the SearchFinishListener set
 * in initUI, so initUI must run before any send reply arrives.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.dao.QueriedContact;
import app.databinding.ProfileEditBinding;
import app.databinding.ShareContactsSearchBinding;
import app.adapters.InvitationContactAdapter;
import app.adapters.QueriedWordAdapter;
import app.ui.callbacks2.ContactSaveTask;
import app.ui.callbacks2.ContactsSubscriber;
import app.ui.callbacks2.ShareContactsEditorActionListener;
import app.ui.callbacks2.ShareContactsSearchObserver;
import app.ui.callbacks2.ShareContactsSelectionObserver;
import app.ui.callbacks2.ShareSearchTextObserver;
import app.forward.SelectableItem;
import app.forward.ShareSelectViewModel;
import app.ui.contact.ListItemAction;
import app.util.AccountInfo;
import app.util.NetworkHelper;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.persistence.DDStudyDatabase;
import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.session.SessionHelper;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;
import java.util.Map;

import app.call.screen.ActivityStack;
import app.permission.ui.TaskExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityShareContactsSearch extends SwipeBackActivity {


    public final static int DEFAULT_VALUE = 0;

    public ProfileEditBinding profileEditBinding = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_contacts_search;
    }

    /**
     * Analytics-style screen title: a questionId extra means inviting an answerer, shareType -11
     * means inviting into a circle, and anything else is a forward.
     */
    @Override
    public String getName() {
        if (getIntent().getStringExtra("questionId")!=null)
            return "邀请回答-搜索";
        else {
            if (((SearchViewModel) getViewModel()).shareType==-11)
                return  "邀请入圈-搜索";
            else
                return "转发-搜索";
        }
    }

    @Override
    public Object getTag() {
        return ActivityShareContactsSearch.class.hashCode();
    }

    @Override
    public void initUI() {
        ((ShareContactsSearchBinding) binding).toolbarLayout.setViewModel(((SearchViewModel) getViewModel()).titleBar);
        ((ShareContactsSearchBinding) binding).toolbarLayout.setLifecycleOwner(this);
        ((SearchViewModel) getViewModel()).listener = new SearchFinishListener() {
            @Override
            public void onFinished() {
                setResult(1);
                finish();
            }

            @Override
            public void onStartChat(String imId) {
                setResult(1);
                SessionHelper.startP2PSession(ActivityShareContactsSearch.this, imId);
                finish();
            }
        };
        ((ShareContactsSearchBinding) binding).searchEdit.setOnEditorActionListener(new ShareContactsEditorActionListener(this));
        ((ShareContactsSearchBinding) binding).contactList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy == 0 || recyclerView.canScrollVertically(1)) {
                    return;
                }
                ((SearchViewModel) getViewModel()).loadMore();
            }
        });
        ((ShareContactsSearchBinding) binding).contactList.setAdapter(new InvitationContactAdapter<SelectableItem>(this, ((SearchViewModel) getViewModel()).contacts));
        ((ShareContactsSearchBinding) binding).contactList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    Resources resources = ActivityShareContactsSearch.this.getResources();
                    outRect.set(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()), 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });

        ((ShareContactsSearchBinding) binding).searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (((ShareContactsSearchBinding) binding).searchEdit.getSelectionEnd() <= 0) {
                    ((ShareContactsSearchBinding) binding).searchEdit.setSelection(s.length());
                }
            }
        });
        ((ShareContactsSearchBinding) binding).selectedList.setAdapter(new QueriedWordAdapter<SelectedContact>(this, ((SearchViewModel) getViewModel()).selectedItems));

        ((SearchViewModel) getViewModel()).loadContacts();
        NetworkHelper.mainHandler.postDelayed(this::showKeyboard, 400);
    }

    @Override
    public void setDefaultObservers() {
        super.setDefaultObservers();

        ((SearchViewModel) getViewModel()).selectedCount.observe(this,new ShareContactsSelectionObserver(this));
        ((SearchViewModel) getViewModel()).canConfirm.observe(this,new ShareContactsSearchObserver(this));
        ((SearchViewModel) getViewModel()).searchText.observe(this,new ShareSearchTextObserver(this));
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new SearchViewModel(getApplication(), getIntent());
    }

    /**
     * Implemented by the activity in initUI. The view model calls it to close the screen with
     * result 1, optionally opening a P2P chat first.
     */
    public interface SearchFinishListener {
        void onFinished();

        void onStartChat(String imId);
    }

    /**
     * One stored search keyword shown in the history list. Click deletes it, and long click reruns
     * the search with it.
     */
    public static class SelectedContact extends ListItemAction {

        public final SearchViewModel viewModel;
        public final QueriedContact contact;


        public SelectedContact(SearchViewModel viewModel, QueriedContact contact) {
            this.viewModel = viewModel;
            this.contact = contact;
            title.setValue(contact.keyword);
        }


        @Override
        public void onClick2() {
            viewModel.selectedItems.remove(this);
            TaskExecutor.INSTANCE.execute(new Function0() {

                @Override
                public Object invoke() {
                    try {
                        DDStudyDatabase.getDatabase(viewModel.getApplication().getApplicationContext()).getKeywordDao().delete(contact);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        DDStudyDatabase.closeDatabase();
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public void onLongClick() {
            viewModel.searchText.setValue(contact.keyword);
            viewModel.search();
        }



    }



    /**
     * Holds the paging state (page, hasMore), the result rows, the history chips and the LiveData
     * the views watch. It shares selectedIds, lastPicked, type and shareType with
     * ShareSelectViewModel.
     */
    public static class SearchViewModel extends ShareSelectViewModel {

        /**
         * Page numbers start at 1 from search. 0 means no search has run yet.
         */
        public int page = 0;
        public boolean hasMore = false;
        public final ObservableArrayList<SelectableItem> contacts = new ObservableArrayList<>();
        public final MutableLiveData<CharSequence> searchText = new MutableLiveData<>();
        public String keyword;

        public final MutableLiveData<String> searchHint = new MutableLiveData<>();

        public SearchFinishListener listener = null;

        public final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();
        public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

        public final ObservableArrayList<SelectedContact> selectedItems = new ObservableArrayList<>();


        public SearchViewModel(Application application, Intent intent) {
            super(application,intent);

            // -1 marks that no network request type has been chosen yet. The real codes 103, 104,
            // 105 and 110 are set just before each getData call.
            setUrlType(-1);
            searchHint.setValue(getIntent().getStringExtra("searchHint"));
        }


        public void loadContacts() {
            // Reads the keyword history stored for the current account, keyed by cloud ID prefix
            // plus user ID. The query runs on the io scheduler and its rows are delivered on the
            // main thread to ContactsSubscriber.
            DDStudyDatabase.getDatabase(getMApplication().getApplicationContext()).getKeywordDao().query(new androidx.sqlite.db.SimpleSQLiteQuery(new StringBuilder("SELECT * FROM QueriedContacts WHERE account = '").append(AccountInfo.getCloudIdPrefix()).append(AccountInfo.getUserId()).append("'").toString())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ContactsSubscriber(this));
        }

        /**
         * Does nothing once a reply has shown there are no more pages. Otherwise it moves to the
         * next page and sends another 103 request with the current text.
         */
        public void loadMore() {
            String keyword;
            keyword = searchText.getValue() == null ? "" : searchText.getValue().toString();
            if (!hasMore)
                return;
            page++;
            setUrlType(103);
            this.keyword = keyword;
            getData();
        }

        public void search() {
            // Clearing the list and resetting page to 1 also drops any earlier picks, so
            // selectedCount is set back to 0 to match.
            showLoading.setValue(false);
            String keyword;
            keyword = searchText.getValue() == null ? "" : searchText.getValue().toString().trim();
            
            // 清空之前的状态
            page = 1;
            hasMore = true;
            lastPicked = "";
            selectedCount.setValue(0);
            contacts.clear();
            
            // 立即执行搜索，不论输入是什么
            setUrlType(103);
            this.keyword = keyword;
            getData();

            // 输入非空时保存到历史记录
            if (!TextUtils.isEmpty(keyword)) {
                TaskExecutor.INSTANCE.execute(new ContactSaveTask(this, keyword));
            }
        }

        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.ib_back:
                    getIntentOfStartingActivity().setValue(null);
                    break;
                case R.id.imageView_clear:
                    QueriedContact[] queriedContacts = new QueriedContact[selectedItems.size()];
                    Iterator itrSelected = selectedItems.iterator();
                    int index = 0;
                    while (itrSelected.hasNext()) {
                        SelectedContact selectedContact = (SelectedContact) itrSelected.next();
                        queriedContacts[index] = selectedContact.contact;
                        index++;
                    }
                    DDStudyDatabase.getDatabase(getMApplication().getApplicationContext()).getKeywordDao().delete(queriedContacts);
                    break;
                case R.id.btn_send:
                    // Send needs at least one picked id. type 0 sends invitation request 104,
                    // shareType -11 sends circle invitation 110, and every other share sends 105.
                    lastPicked = joinIds(selectedIds);
                    if (lastPicked.isEmpty()) {
                        showShortToast("请选择邀请对象~");
                        break;
                    }
                    if (type==0){
                        setUrlType(104);
                    }else{
                        if (shareType==-11){
                            setUrlType(110);
                        }else
                            setUrlType(105);
                    }

                    getData();

                    break;
            }
        }


        @Override
        public Object[] getArgs(Object... extras) {
            switch (getUrlType()){
                case 103:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), questionId, keyword, String.valueOf(page), String.valueOf(type)};
                case 104:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), questionId, lastPicked, String.valueOf(type),articleId,userId
                    };
                case 105:
                    // For code 105 the last argument depends on shareType: 1 sends articleId, 0 or
                    // 3 send userId, 2 sends raidersId, 4 sends orderId, and 5 to 7 send shareId.
                    if (shareType == 1)
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(shareType),String.valueOf(userShareType), lastPicked,articleId};
                    else if (shareType == 0 || shareType == 3)
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(shareType),String.valueOf(userShareType), lastPicked,userId};
                    else if (shareType == 2)
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(shareType),String.valueOf(userShareType), lastPicked,raidersId};
                    else if (shareType == 4)
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(shareType),String.valueOf(userShareType), lastPicked,orderId};
                    else if (shareType == 5 || shareType == 6 || shareType == 7 )
                        return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(shareType),String.valueOf(userShareType), lastPicked,shareId};
                    else if (shareType == -1) {
                        // shareType -1 means the share target was never set up, so the user is
                        // asked to leave the screen and the extras are returned unchanged.
                        showShortToast("请求出错,请退出本界面重试");
                        return extras;
                    }
                case 110 :
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), shareId, lastPicked};
            }
            // Unknown codes, including the initial -1, return the caller's extras untouched.
            return extras;

        }


        @Override
        public void onRightClicked() {
            // Precondition: selectedIds is not empty. The first picked id, with the cloud ID
            // prefix added, is the chat peer.
            final String imId = AccountInfo.getCloudIdPrefix() + selectedIds.get(0);
            listener.onStartChat(imId);
        }

        @Override
        public void onLeftClicked() {
            listener.onFinished();
        }


        @Override
        public void parseJSONObjectData(JSONObject jSONObject, String url, Map<?, ?> params, Object extra, Object... args) {
            super.parseJSONObjectData(jSONObject, url, params, extra);
            if ("0".equals(jSONObject.optString("result"))) {
                if (extra != null) {
                    if ("103".equals(extra)) {
                        JSONArray jsonArray = jSONObject.optJSONArray("data");
                        // The server pages in blocks of 20, so any shorter page ends paging.
                        // Example: 13 rows set hasMore to false, while exactly 20 keep it true and
                        // allow one more request.
                        if (jsonArray.length() != 20) {
                            hasMore = false;
                        }
                        // A first-page reply replaces the list, so stale rows from an overlapping
                        // earlier search don't remain.
                        if (page == 1) {
                            contacts.clear();
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                SelectableItem searchItem = new SelectableItem(this, jsonObject.optString("userId"), 0);
                                // A nonzero "send" shows the row as already picked, and a nonzero
                                // "askfirst" makes the row enabled.
                                searchItem.selectedState.setValue(jsonObject.optInt("send") != 0);
                                searchItem.subtitle.setValue(jsonObject.optString("nickname"));
                                searchItem.name.setValue(jsonObject.optString("avatar"));
                                searchItem.extra.setValue(jsonObject.optString("company"));
                                searchItem.enabled.setValue(jsonObject.optInt("askfirst") != 0);

                                contacts.add(searchItem);
                            }
                        }
                        showEmpty.setValue(contacts.size() == 0);
                    } else if ("104".equals(extra)) {
                        showShortToast("邀请成功");
                        listener.onFinished();
                        return;
                    } else if ("105".equals(extra)) {
                        showShortToast("分享成功");
                        // After a share, the screen closes right away for a card view or when
                        // userShareType is 1. It stays open with canConfirm set only when exactly
                        // one person was picked and no BaseMessageActivity is on the stack.
                        if (isLookingCard || userShareType==1) {
                            listener.onFinished();
                        } else {
                            if (selectedIds.size() == 1 && ActivityStack.INSTANCE.findActivity(BaseMessageActivity.class) == null) {
                                canConfirm.setValue(true);
                            } else {
                                listener.onFinished();
                            }
                        }
                        return;
                    } else if ("110".equals(extra))
                    {
                        showShortToast(jSONObject.optString("msg"));
                        listener.onFinished();
                        return;
                    }

                    // Any other successful code only closes the loading dialog.
                    dismissLoadingDialog();
                    return;
                }
                showShortToast("网络错误请重试");
                return;
            }
            dismissLoadingDialog();
            showShortToast(jSONObject.optString("msg"));
        }

        @Override
        public void onLoadingFailed(String url, String error, Map<?, ?> params, Object extra, Object... args) {
            super.onLoadingFailed(url, error, params, extra, args);
            if ("103".equals(extra)) {
                if (page == 1) {
                    showEmpty.setValue(true);
                    return;
                }
                return;
            }
        }
    }

}
