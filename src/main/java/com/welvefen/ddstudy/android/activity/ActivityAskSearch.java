/*
 * Runs a search screen for questions and answers. On start it checks both location permissions,
 * then either looks up the last location in the background or marks location as ready at once, and
 * adds two fragments that share one AskSearchViewModel. The view model starts in url type 102,
 * whose response fills history keyword chips and loads the stored keywords for the current account
 * from the database. search() switches to type 101, resets the page to 1 and fetches, then saves
 * the trimmed text in a background task. Each type-101 result becomes an AskResultItem, with label
 * names highlighted through HTML font tags.
 */
package com.welvefen.ddstudy.android.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import app.dao.QueriedKeyword;
import app.dialog.BindableItem;
import app.forward.ChildViewModel;
import app.databinding.FrameLayoutBinding;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.permission.ui.TaskExecutor;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.WeakViewHolder;
import app.ui.callbacks.AskSearchFragment;
import app.ui.callbacks.AskSearchResultFragment;
import app.ui.callbacks2.AskSearchClearObserver;
import app.ui.callbacks2.AskSearchFragmentObserver;
import app.ui.callbacks2.AskSearchHistorySaver;
import app.ui.callbacks2.SearchKeyListener2;
import app.ui.callbacks2.AskSearchLocationListener;
import app.ui.callbacks2.AskSearchRunnable;
import app.ui.callbacks2.AskSearchSubscriber;
import app.ui.contact.ListItemAction;
import app.util.AccountInfo;
import app.util.LastLocationFinder;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.util.PrefsHelper;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.persistence.DDStudyDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityAskSearch extends SwipeBackActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Assigned in initUI; case 1 of sendMessageToViewModel calls refresh() on it.
     */
    public AskSearchFragment searchFragment;

    /**
     * A chip for one labelDataV2 entry on a result row. It is 28dp high with 26dp left padding,
     * 8dp right padding and a 10dp right margin.
     */
    public static class AnswerLabelItem extends BindableItem<AskSearchViewModel> {
        public AnswerLabelItem(final AskSearchViewModel viewModel) {
            super(viewModel);
            // applyDimension turns dp into pixels and the int cast truncates, so on a display with
            // density 2.0, 28dp becomes 56px.
            getTextHeight().setValue((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28F, getResources().getDisplayMetrics()));
            getGravity().setValue(Gravity.CENTER_VERTICAL);
            getTextSize().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_14));
            getTextColor().setValue(getResources().getColorStateList(R.color.dark_blue_263035));
            setTextPaddings((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26F, getResources().getDisplayMetrics()), 0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, getResources().getDisplayMetrics()), 0);
            setTextMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, getResources().getDisplayMetrics()), 0);
        }

        @Override
        public void onClick(final WeakViewHolder holder) {

        }
    }

    /**
     * One search result row. Its text parts are LiveData set by parseJSONObjectData, and its chips
     * are collected in labelItems.
     */
    public static class AskResultItem extends androidx.databinding.BaseObservable {
        public final AskSearchViewModel viewModel;
        public final String askId;
        public final int sourceType;

        public final MutableLiveData<CharSequence> title = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> content = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> labels = new MutableLiveData<>();
        public final MutableLiveData<String> avatarUrl = new MutableLiveData<>();

        public final MutableLiveData<Boolean> isLastPage = new MutableLiveData<>();
        public final ObservableArrayList<AnswerLabelItem> labelItems = new ObservableArrayList<>();

        public AskResultItem(final AskSearchViewModel argViewModel, final String argAskId, final int argSourceType) {
            super();
            viewModel = argViewModel;
            askId = argAskId;
            sourceType = argSourceType;
            // Starts false; parseJSONObjectData sets it on the current last row when a page comes
            // back empty and clears it when more rows arrive.
            isLastPage.setValue(false);
        }
    }

    /**
     * Holds the result rows and the hint shown with them. Its getArgs is empty and
     * getModelOfActivity is null, so it makes no request itself and AskSearchViewModel fills it.
     */
    public static class AskResultViewModel extends ViewModelHostFragment.BaseViewModel {
        public final AskSearchViewModel viewModel;

        public final ObservableArrayList<AskResultItem> askItems = new ObservableArrayList<>();
        public final MutableLiveData<String> hintImageUrl = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> hintText = new MutableLiveData<>();
        /**
         * Starts false so the empty state stays hidden until a type-101 response has been parsed.
         */
        public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

        /**
         * Put before each result's content; while it is empty, each content starts with a single
         * space.
         */
        public String userName = "";

        public AskResultViewModel(final Application context, final AskSearchViewModel argViewModel) {
            super(context, null);
            viewModel = argViewModel;
            isEmpty.setValue(false);
        }

        @Override
        public Object[] getArgs(final Object... extra) {
            return new Object[0];
        }

        @Override
        public DataRequest getModelOfActivity() {
            return null;
        }
    }

    /**
     * Turns the args array from AskSearchViewModel.getArgs into a URL and request params. Element
     * 0 is the url-type string, "101" or "102".
     */
    public static class AskSearchRequest extends JsonDataRequest {
        public boolean updateIsPriority = true;
        public boolean needAccount = true;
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
        public Map<String, Object> getParams(final Application context, final Object... extra) {
            // A null array gives null params. A first element other than "101" or "102" gives an
            // empty map.
            if (extra == null) {
                return null;
            }
            final HashMap<String, Object> params = new HashMap<>();
            // The positions must match getArgs case 101: 1 login_id, 2 keyword, 3 page, 4 lat, 5
            // lng.
            if ("101".equals(extra[0])) {
                params.put("login_id", extra[1]);
                params.put("keyword", extra[2]);
                params.put("page", extra[3]);
                params.put("lat", extra[4]);
                params.put("lng", extra[5]);
            } else if ("102".equals(extra[0])) {
                params.put("login_id", extra[1]);
            }
            return params;
        }

        @Override
        public Object getTag(final Object... extra) {
            // Uses the url-type string as the request tag.
            return extra == null ? null : extra[0];
        }

        @Override
        public boolean getUpdateIsPriority() {
            return updateIsPriority;
        }

        @Override
        public String getUrl(final Object... extra) {
            // An unknown type returns an empty URL, with no root dir in front.
            String url = "";
            if (extra == null) {
                return "";
            }
            if ("101".equals(extra[0])) {
                url = MessageSummaryHelper.rootDir + "Information/askSearch";
            } else if ("102".equals(extra[0])) {
                url = MessageSummaryHelper.rootDir + "Information/askHotSearch";
            }
            return url;
        }

        @Override
        public void setNeedAccount(final boolean value) {
            needAccount = value;
        }

        @Override
        public void setOnlyUpdate(final boolean value) {
            onlyUpdate = value;
        }

        @Override
        public void setUpdateIsPriority(final boolean value) {
            updateIsPriority = value;
        }
    }

    /**
     * The activity's main view model. It owns the search bar, the history list and the result
     * list, and it tracks the paging and location state for type-101 requests.
     */
    public static class AskSearchViewModel extends BaseActivity.IntentViewModel {
        public final SearchBarViewModel searchBar = new SearchBarViewModel(this);
        public final SearchHistoryViewModel searchData = new SearchHistoryViewModel(getApplication());
        public final AskResultViewModel askResultData = new AskResultViewModel(getApplication(), this);
        /**
         * Sent as lat and lng for type 101 exactly as they are. Until something assigns them, they
         * are null.
         */
        public String latitude, longitude;
        /**
         * search() resets it to 1. A type-101 response with an empty list, or with a non-zero
         * result, decrements it, so for example 3 becomes 2.
         */
        public int pageNumber;
        /**
         * Gates search(). initUI sets it to true at once when either location permission is
         * missing.
         */
        public boolean locationReady = false;
        /**
         * Set when search() is called before the location is ready. search() itself never reads
         * it.
         */
        public boolean pendingSearch = false;
        /**
         * search() sets it to false; initUI observes it with AskSearchFragmentObserver.
         */
        public final MutableLiveData<Boolean> searchEnabled = new MutableLiveData<>();

        public AskSearchViewModel(final Application context, final Intent intent) {
            super(context, intent);
            // Until search() switches to 101, getArgs builds the two-element login-only args.
            setUrlType(102);
            searchEnabled.setValue(true);
        }

        @Override
        public Object[] getArgs(final Object... extra) {
            // Any type other than 101 or 102 gives only the type string, which makes
            // AskSearchRequest use an empty URL and an empty map.
            String[] args = {String.valueOf(getUrlType())};
            switch (getUrlType()) {
                default:
                    break;
                case 102:
                    args = new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", "")};
                    break;
                case 101:
                    // The search bar title is cast to String here, and the page number is sent as
                    // text, for example "1".
                    args = new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), (String) searchBar.titleText.getValue(), String.valueOf(pageNumber), latitude, longitude};
                    break;
            }
            return args;
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return new AskSearchRequest();
        }

        @Override
        public void parseJSONObjectData(final JSONObject response, final String tag, final Map<?, ?> params, final Object type, final Object... extra) {
            // The base parser runs first. A result of "0" is handled as success; any other result
            // drops to the else branch and shows msg.
            super.parseJSONObjectData(response, tag, params, type);
            if ("0".equals(response.optString("result"))) {
                // A null type shows a retry toast and returns before any parsing.
                if (type == null) {
                    showShortToast("网络错误请重试");
                    return;
                }
                dismissLoadingDialog();
                if ("101".equals(type)) {
                    JSONArray ansNames = null, footTexts;
                    final JSONObject data = response.optJSONObject("data");
                    String content = null, keyword = null, labels = "", hintText, hintImg;
                    if (params != null) {
                        // This value is overwritten by each item's titleText inside the loop, so
                        // the highlighting runs on the item's own title.
                        keyword = (String) params.get("keyword");
                    }
                    JSONObject item;
                    AskResultItem givenItem;
                    String labelPattern, replacePattern, updatedTitle, updatedContent, avatarUrl;
                    AnswerLabelItem labelItem;
                    JSONObject footItem;
                    ansNames = data.optJSONArray("labelData");
                    hintText = data.optString("hintText");
                    hintImg = data.optString("hintImg");
                    if (hintText != null && !hintText.isEmpty()) {
                        askResultData.hintText.setValue(hintText);
                    }
                    if (hintImg != null && !hintImg.isEmpty()) {
                        askResultData.hintImageUrl.setValue(hintImg);
                    }
                    final JSONArray array1 = data.optJSONArray("list");
                    // An empty page steps pageNumber back and shows a no-more toast. Rows that are
                    // already shown are kept.
                    if (array1.length() == 0) {
                        pageNumber--;
                        showShortToast("没有更多了");
                    }
                    // This is read before any new rows are added. With 5 rows and an empty page,
                    // row 4 is flagged as last. A non-empty page clears the flag on row 4 before
                    // new rows are appended. When there are fewer than 2 rows, neither branch
                    // runs.
                    final int itemCount = askResultData.askItems.size();
                    if (array1.length() == 0) {
                        if (itemCount > 1) {
                            askResultData.askItems.get(itemCount - 1).isLastPage.setValue(true);
                        }
                    } else if (itemCount > 1) {
                        askResultData.askItems.get(itemCount - 1).isLastPage.setValue(false);
                    }
                    for (int i = 0; i < array1.length(); i++) {
                        item = array1.optJSONObject(i);
                        givenItem = new AskResultItem(this, item.optString("askid"), item.optInt("sourceType"));
                        keyword = item.optString("titleText");
                        content = item.optString("content");
                        labels = "";
                        // The alternation is rebuilt for each item from the same labelData array.
                        // For the names A and B it becomes \QA\E|\QB\E; Pattern.quote makes regex
                        // characters in a name match literally.
                        for (int j = 0; j < ansNames.length(); j++) {
                            if (j < ansNames.length() - 1) {
                                labels = labels + Pattern.quote(ansNames.optString(j)) + "|";
                            } else {
                                labels = labels + Pattern.quote(ansNames.optString(j));
                            }
                        }
                        // highlight every label occurrence that is not already wrapped in a font tag
                        labelPattern = "(?i)(?<!<font color='#097BE6'>)" + labels + "(?!</font>)";
                        // $0 puts back the whole match, so the original casing survives inside the
                        // tag even though (?i) matches case-insensitively.
                        replacePattern = "<font color='#097BE6'>$0</font>";
                        updatedTitle = keyword.replaceAll(labelPattern, replacePattern);
                        updatedContent = content.replaceAll(labelPattern, replacePattern);
                        avatarUrl = item.optString("avatar");
                        if (avatarUrl != null && !avatarUrl.isEmpty()) {
                            givenItem.avatarUrl.setValue(avatarUrl);
                        }
                        // Html.fromHtml turns the font tags into colored spans for the bound text.
                        givenItem.title.setValue(Html.fromHtml(updatedTitle));
                        givenItem.content.setValue(new SpannableStringBuilder(askResultData.userName + " ").append(Html.fromHtml(updatedContent)));
                        // The raw footText string is kept as the row's labels text, apart from the
                        // chips built below.
                        givenItem.labels.setValue(item.optString("footText"));
                        footTexts = item.optJSONArray("labelDataV2");
                        for (int k = 0; k < footTexts.length(); k++) {
                            footItem = footTexts.optJSONObject(k);
                            labelItem = new AnswerLabelItem(this);
                            labelItem.getText().setValue(footItem.optString("labelText"));
                            // An icon value of 1 picks the second label background; any other
                            // value, including a missing one read as 0, picks the default.
                            if (footItem.optInt("icon") == 1) {
                                labelItem.getTextBackground().setValue(R.drawable.bg_question_label2);
                            } else {
                                labelItem.getTextBackground().setValue(R.drawable.bg_question_label);
                            }
                            givenItem.labelItems.add(labelItem);
                        }
                        askResultData.askItems.add(givenItem);
                    }
                    // Set after the rows are appended, so it is true only when no rows exist at
                    // all, for example after an empty first page.
                    askResultData.isEmpty.setValue(askResultData.askItems.size() == 0 ? true : false);
                } else if ("102".equals(type)) {
                    sendMessageToContext(2);
                    // The account key is the cloud id prefix followed by the user id. The query
                    // runs on the io scheduler and AskSearchSubscriber gets the rows on the main
                    // thread.
                    final String account = new StringBuilder().append(AccountInfo.getCloudIdPrefix())
                            .append(AccountInfo.getUserId()).toString();
                    DDStudyDatabase.getDatabase(getMApplication().getApplicationContext()).getOrganizationDao().query(new SimpleSQLiteQuery(
                            "SELECT * FROM QueriedKeywords WHERE account = ?", new Object[]{account}))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AskSearchSubscriber(this));
                    final JSONArray array = response.optJSONArray("data");
                    // Each data entry's value becomes a history chip. Chips are appended to
                    // historyItems without clearing it first.
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject obj = array.optJSONObject(i);
                        final HistoryKeywordItem item = new HistoryKeywordItem(this);
                        item.getText().setValue(obj.optString("value"));
                        searchData.historyItems.add(item);
                    }
                }
            } else {
                // On failure the loading dialog is closed and the server's msg is shown. A failed
                // type-101 page also steps pageNumber back.
                dismissLoadingDialog();
                showShortToast(response.optString("msg"));
                if ("101".equals(type)) {
                    pageNumber--;
                }
            }
        }

        /**
         * Order matters here. Page 1 and type 101 must be set before getData(), because getArgs
         * reads both, and the title must be set first because getArgs takes the keyword from it.
         * The request uses the text untrimmed, while history stores the trimmed text, and only
         * when that is non-empty.
         */
        public void search(final String text) {
            if (locationReady) {
                searchEnabled.setValue(false);
                searchBar.titleText.setValue(text);
                sendMessageToContext(1, text);
                askResultData.askItems.clear();
                pageNumber = 1;
                setUrlType(101);
                getData();
                final String textRecord = text.trim();
                if (!TextUtils.isEmpty(textRecord)) {
                    TaskExecutor.INSTANCE.execute(new AskSearchHistorySaver(this, textRecord));
                }
            } else {
                // Before the location is ready, nothing is fetched: only the pending flag is set
                // and a loading dialog is shown.
                pendingSearch = true;
                showLoadingDialog();
            }
        }
    }

    /**
     * A single-line history chip, 33dp high with 13dp side padding. Clicking it runs search() with
     * its text when that text is non-null.
     */
    public static class HistoryKeywordItem extends BindableItem<AskSearchViewModel> {
        public HistoryKeywordItem(final AskSearchViewModel viewModel) {
            super(viewModel);
            getTextColor().setValue(getResources().getColorStateList(R.color.dark_gray_43474a));
            getTextSize().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_15));
            getTextHeight().setValue((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33f, getResources().getDisplayMetrics()));
            getGravity().setValue(Gravity.CENTER);
            getMaxLines().setValue(1);
            setTextPaddings((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, getResources().getDisplayMetrics()), 0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, getResources().getDisplayMetrics()), 0);
            setTextMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12F, getResources().getDisplayMetrics()), 0);
            getTextBackground().setValue(R.drawable.rectangle_gray_f2f5f7_corners_17dp);
        }

        @Override
        public void onClick(final WeakViewHolder holder) {
            if (getText().getValue() != null) {
                getViewModel().search(getText().getValue().toString());
            }
        }
    }

    /**
     * The search bar. Its right-hand button either closes the screen or runs a search, depending
     * on the label it shows.
     */
    public static class SearchBarViewModel extends ChildViewModel<AskSearchViewModel> {
        public SearchBarViewModel(final AskSearchViewModel argParentViewModel) {
            super(argParentViewModel);
            rightText.setValue("取消");
            searchHint.setValue("搜索问题或回答");
        }

        @Override
        public void onClick(final int viewId) {
            String query;
            switch (viewId) {
                case R.id.textView_cancel:
                    // While the right text still shows its initial cancel label, the click sets
                    // the starting-intent LiveData to null instead of searching.
                    if ("取消".equals(rightText.getValue())) {
                        parentViewModel.getIntentOfStartingActivity().setValue(null);
                    } else {
                        // A null title, or one that is blank after trimming, shows an empty-input
                        // toast. Otherwise search() receives the trimmed text.
                        query = titleText.getValue() == null ? null : titleText.getValue().toString().trim();
                        if (query == null || query.trim().isEmpty()) {
                            parentViewModel.showShortToast("输入内容为空~~");
                        } else {
                            parentViewModel.search(query);
                        }
                    }
                    return;
            }
        }
    }

    /**
     * Holds the server-sent keyword chips in historyItems and the rows for stored keywords in
     * watchers. It makes no request of its own.
     */
    public static class SearchHistoryViewModel extends ViewModelHostFragment.BaseViewModel {
        public final ObservableArrayList<HistoryKeywordItem> historyItems = new ObservableArrayList<>();
        public final ObservableArrayList<SearchTextWatcher> watchers = new ObservableArrayList<>();

        public SearchHistoryViewModel(final Application context) {
            super(context, null);
        }

        @Override
        public Object[] getArgs(final Object... extra) {
            return new Object[0];
        }

        @Override
        public DataRequest getModelOfActivity() {
            return null;
        }
    }

    /**
     * A row for one stored QueriedKeyword, titled with its keyword. A long click searches that
     * title, and onClick2 removes the row and deletes the stored keyword.
     */
    public static class SearchTextWatcher extends ListItemAction {
        public final AskSearchViewModel viewModel;
        public final QueriedKeyword textSource;

        public SearchTextWatcher(final AskSearchViewModel argViewModel, final QueriedKeyword argTextSource) {
            super();
            viewModel = argViewModel;
            textSource = argTextSource;
            title.setValue(argTextSource.keyword);
        }

        @Override
        public void onClick2() {
            // The row leaves the list on the calling thread first; the database delete then runs
            // in the background through DeleteQueriedKeywordTask.
            viewModel.searchData.watchers.remove(this);
            TaskExecutor.INSTANCE.execute(new DeleteQueriedKeywordTask(this));
        }

        @Override
        public void onLongClick() {
            // A null title searches an empty string, which still clears the results and fetches
            // page 1 but saves no history.
            viewModel.search(title.getValue() == null ? "" : title.getValue().toString());
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public String getName() {
        return "问答搜索";
    }

    @Override
    public Object getTag() {
        // The tag is the hash code of this class object, so every instance shares it.
        return ActivityAskSearch.class.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_search;
    }

    /**
     * Binds the search bar and focuses the input 250ms later, decides how location becomes ready,
     * then adds both fragments and starts observing searchEnabled.
     */
    @Override
    public void initUI() {
        {
            ((FrameLayoutBinding) binding).contentBinding.setModel(((AskSearchViewModel) getViewModel()).searchBar);
            ((FrameLayoutBinding) binding).contentBinding.setLifecycleOwner(this);
            ((FrameLayoutBinding) binding).getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((FrameLayoutBinding) binding).contentBinding.searchInput.requestFocus();
                }
            }, 250L);
        }

        // temp stays true only if both location permissions are granted; the loop stops at the
        // first one that is denied.
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        boolean temp = true;
        int len = perms.length;
        for (int i = 0; i < len; i++) {
            temp = temp && (androidx.core.content.ContextCompat.checkSelfPermission(this, perms[i]) == PackageManager.PERMISSION_GRANTED) ? true : false;
            if (!temp) {
                break;
            }
        }
        if (temp) {
            // With both permissions granted, LastLocationFinder runs in the background and
            // AskSearchLocationListener receives the result. Without them, searches go ahead with
            // null coordinates.
            TaskExecutor.INSTANCE.execute(new LastLocationFinder(this, new AskSearchLocationListener(this)));
        } else {
            ((AskSearchViewModel) getViewModel()).locationReady = true;
        }

        ((FrameLayoutBinding) binding).contentBinding.searchInput.setOnKeyListener(new SearchKeyListener2(this));

        // Both fragments share the view model and are added to the same container in one
        // transaction.
        searchFragment = new AskSearchFragment();
        searchFragment.searchData = ((AskSearchViewModel) getViewModel());
        final AskSearchResultFragment resultFragment = new AskSearchResultFragment();
        resultFragment.searchData = ((AskSearchViewModel) getViewModel());
        final androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(R.id.frame_ask_search, searchFragment).add(R.id.frame_ask_search, resultFragment).commit();
        ((AskSearchViewModel) getViewModel()).searchEnabled.observe(this, new AskSearchFragmentObserver(this, resultFragment));
    }

    /**
     * Handles messages by their first element, cast to int. Message 2 posts AskSearchRunnable on
     * the main handler after 400ms. Message 1 puts extra[1] into the input, moves the caret to its
     * end and refreshes searchFragment. Every message is then passed on to super.
     */
    @Override
    public Object sendMessageToViewModel(final Object... extra) {
        if (extra != null && extra[0] != null) {
            switch (((int) extra[0])) {
                case 2:
                    NetworkHelper.mainHandler.postDelayed(new AskSearchRunnable(this), 400l);
                    break;
                case 1:
                    ((FrameLayoutBinding) binding).contentBinding.searchInput.setText(extra[1].toString());
                    ((FrameLayoutBinding) binding).contentBinding.searchInput.setSelection(extra[1].toString().length());
                    searchFragment.refresh();
                default:
                    break;
            }
        }
        return super.sendMessageToViewModel(extra);
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new AskSearchViewModel(getApplication(), getIntent());
    }

    @Override
    public void setDefaultObservers() {
        // AskSearchClearObserver watches every change to the search bar title.
        super.setDefaultObservers();
        ((AskSearchViewModel) getViewModel()).searchBar.titleText.observe(this, new AskSearchClearObserver(this));
    }
}
