/*
 * Searches contacts by keyword and forwards a message to the ticked results. SearchViewModel sends
 * type 103 requests carrying the keyword and page index. A page-1 response replaces the results
 * list and later pages append to it. The activity's scroll listener asks for the next page on
 * reaching the bottom while hasMore is set, and a spacing decoration pads the first row. Sending
 * works like the contact list: remark gets the joined ids, the targets are forwarded, and the
 * screen finishes through message "2".
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.InvitationContactAdapter;
import app.databinding.SearchListBinding;
import app.forward.ForwardMessageViewModel;
import app.forward.SelectableItem;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.callbacks2.ForwardSearchEditorAction;
import app.ui.callbacks2.ForwardSearchSelectionObserver;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.SessionHelper;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 主类.转发搜索功能选择用户
 */
public class ActivityForwardContactsSearch extends SwipeBackActivity
{

    public static class SearchViewModel extends ForwardMessageViewModel
    {
        /**
         * Holds the page state (pageIndex, hasMore, searchKeyword) that getArgs reads for every
         * type 103 request.
         */
        public final MutableLiveData<String> keywordState;
        public final MutableLiveData<String> searchHint;
        public final ObservableArrayList<SelectableItem> results;
        public final MutableLiveData<Boolean> emptyState;
        public int pageIndex = 0;
        /**
         * Gates loading the next page from the scroll listener; any response whose row count is
         * not 20 sets it false.
         */
        public boolean hasMore = false; //no more;
        public String searchKeyword;

        public SearchViewModel(Application application, Intent intent)
        {
            super(application, intent);
            this.results = new ObservableArrayList<>();
            this.keywordState = new MutableLiveData<>();

            this.emptyState = new MutableLiveData<>();

            // With type -1, getArgs returns the passed objects unchanged until a request type is
            // chosen.
            this.setUrlType(-1);
            this.searchHint = new MutableLiveData<>();
            // Placeholder text comes from the searchHint extra and is null if the caller did not
            // supply one.
            this.searchHint.setValue(this.getIntent().getStringExtra("searchHint"));
        }

        /**
         * For keyword "li" on page 2, type 103 gives {"103", login_id, "li", "2", "1"}. Types 105
         * and 106 build the same forwarding arguments as the contact list.
         */
        @Override
        public Object[] getArgs(Object... objects)
        {
            Object args = objects;

            switch (this.getUrlType())
            {

                case 103:
                    args = new String[]{String.valueOf(this.getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), this.searchKeyword, String.valueOf(this.pageIndex), String.valueOf(1)};
                    break;
                case 105:
                    args = new String[]{String.valueOf(this.getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), String.valueOf(this.shareType), String.valueOf(0), this.remark, this.shareId};
                    break;
                case 106:
                    args = new String[]{String.valueOf(this.getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), this.targetId, String.valueOf(this.forwardType), this.messageText};
                    break;
            }

            return (Object[]) args;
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
                    // remark is filled before forwarding so that a type 105 argument list carries
                    // the joined ids.
                    this.remark = this.joinIds(this.selectedIds);
                    this.forwardToTargets();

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
            // Only a failure on the first page shows the empty state; a failed later page keeps
            // the rows already shown.
            if ("103".equals(objectTag) && this.pageIndex == 1)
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
                        if ("103".equals(tag))
                        {
                            JSONArray jsonArray = dataJsonObject.optJSONArray("data");
                            // 20 is the full page size: a page of 12 rows sets hasMore false, and
                            // a full page of 20 leaves it as it was.
                            if (jsonArray.length() != 20)
                            {
                                this.hasMore = false;
                            }

                            // Page 1 starts a new result list; any other page appends to the
                            // current one.
                            if (this.pageIndex == 1)
                            {
                                this.results.clear();
                            }

                            if (jsonArray.length() > 0)
                                for (int i = 0; i < jsonArray.length(); ++i)
                                {

                                    // The response variable is reused for each row, since the
                                    // outer object is no longer read after the data array is
                                    // taken.
                                    dataJsonObject = jsonArray.optJSONObject(i);
                                    SelectableItem searchSelectionViewModel = new SelectableItem(this, dataJsonObject.optString("userId"), 0);
                                    searchSelectionViewModel.selectedState.setValue(dataJsonObject.optInt("send") != 0);
                                    searchSelectionViewModel.subtitle.setValue(dataJsonObject.optString("nickname"));
                                    searchSelectionViewModel.name.setValue(dataJsonObject.optString("avatar"));
                                    searchSelectionViewModel.extra.setValue(dataJsonObject.optString("company"));
                                    // A non-zero askfirst value marks the row as enabled.
                                    searchSelectionViewModel.enabled.setValue(dataJsonObject.optInt("askfirst") != 0);


                                    dataJsonObject.optString("userId");
                                    this.results.add(searchSelectionViewModel);
                                }

                            // The empty state is judged on all rows gathered so far, not only on
                            // this page.
                            this.emptyState.setValue(this.results.size() == 0);
                        }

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

    public static final int initialPosition = 0;

    @Override
    public void initUI()
    {
        ((SearchListBinding) this.binding).header.setViewModel(((SearchViewModel) this.getViewModel()).titleViewModel);
        ((SearchListBinding) this.binding).header.setLifecycleOwner(this);
        ((SearchListBinding) this.binding).searchInput.setOnEditorActionListener(new ForwardSearchEditorAction(this));
        ((SearchListBinding) this.binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int horizontalDistanceScrolled, int verticalDistanceScrolled)
            {
                super.onScrolled(recyclerView, horizontalDistanceScrolled, verticalDistanceScrolled);
                // 滑到底部时加载下一页
                if (verticalDistanceScrolled != 0 && !recyclerView.canScrollVertically(1))
                {
                    int nextPageIndex = ActivityForwardContactsSearch.initialPosition;
                    SearchViewModel searchViewModel = (SearchViewModel) ActivityForwardContactsSearch.this.getViewModel();
                    String searchKeyword = searchViewModel.searchKeyword;

                    if (searchViewModel.hasMore)
                    {
                        // The page is advanced and the type set before getData, because getArgs
                        // reads both when it builds the request.
                        ++searchViewModel.pageIndex;
                        searchViewModel.setUrlType(103);
                        // The keyword is the one last submitted, so a later page continues the
                        // same search even if the input text has changed.
                        searchViewModel.searchKeyword = searchKeyword;
                        searchViewModel.getData();
                    }

                }

            }
        });
        ((SearchListBinding) this.binding).recyclerView.setAdapter(new InvitationContactAdapter(this, ((SearchViewModel) this.getViewModel()).results));
        ((SearchListBinding) this.binding).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect r, View v, RecyclerView parent, RecyclerView.State s)
            {
                if (parent.getChildAdapterPosition(v) == 0)
                {
                    Resources res = ActivityForwardContactsSearch.this.getResources();
                    // Unit 1 is dip, so only the first row gets a 16 dp top gap, for example 32 px
                    // at density 2.0; all other rows get no offset.
                    r.set(0, (int) TypedValue.applyDimension(1, 16.0F, res.getDisplayMetrics()), 0, 0);
                } else
                    {
                        r.set(0, 0, 0, 0);
                    }

            }
        });
    }


    /**
     * The codes differ from the contact list: here "1" opens a one-to-one session for args[1] and
     * finishes, and "2" just finishes with result 1.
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
                    this.setResult(1);
                    SessionHelper.startP2PSession(this, (String) args[1]);
                    this.finish();
                } else if ("2".equals(object))
                {
                    this.setResult(1);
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
        ((SearchViewModel) this.getViewModel()).selectedCount.observe(this, new ForwardSearchSelectionObserver(this));
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel()
    {
        return new SearchViewModel(this.getApplication(), this.getIntent());
    }

    @Override
    public Object getTag() {
        return ActivityForwardContactsSearch.class.hashCode();
    }

    @Override
    public String getName() {
        return "选择转发-搜索";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_forward_contacts_search;
    }

}
