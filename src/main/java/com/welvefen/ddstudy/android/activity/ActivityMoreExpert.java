/*
 * Shows a paged list of users found by a keyword search near a latitude and longitude, and loads
 * the next page when the list is scrolled to its bottom. ExpertViewModel holds the page counter
 * and the hasMore and loading flags, which the scroll listener in initUI reads and sets. On
 * creation it fills the list from a JSON "data" intent extra, or requests the first page if the
 * extra is absent. getModelOfActivity supplies SearchUserModel, whose getUrl and getParams read
 * the same positional layout that getArgs builds. parseJSONObjectData passes successful replies to
 * appendUsers, which adds one item per user.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SearchResultExpertAdapter;
import app.databinding.RecyclerListBinding2;
import app.dialog.TitleBarModel;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.ui.base.BaseActivity;
import app.ui.base.WeakViewHolder;
import app.util.MessageSummaryHelper;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;

import androidx.databinding.ObservableArrayList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityMoreExpert extends BaseActivity {

    /**
     * URL type for the user search. getArgs builds arguments, and SearchUserModel builds a URL and
     * parameters, only for type 0, which this constant equals.
     */
    public static final int DEFAULT_URL_TYPE = 0;

    @Override
    public void initUI() {
        ((RecyclerListBinding2) binding).titleBarLayout.setViewModel(((ExpertViewModel) getViewModel()).titleBar);
        ((RecyclerListBinding2) binding).titleBarLayout.setLifecycleOwner(ActivityMoreExpert.this);
        ((RecyclerListBinding2) binding).expertList.setAdapter(new SearchResultExpertAdapter(ActivityMoreExpert.this, ((ExpertViewModel) getViewModel()).experts));
        ((RecyclerListBinding2) binding).expertList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips callbacks without vertical movement, such as the one RecyclerView issues
                // after a layout pass.
                if (dy != 0) {
                    // This is true only when the list cannot scroll further down. Repeated scroll
                    // events at the bottom are ignored while a page request is still pending.
                    if (!recyclerView.canScrollVertically(1)) {
                        ExpertViewModel viewModel = (ExpertViewModel) getViewModel();
                        // hasMore turns false after a reply whose msg is the end-of-data text.
                        // From then on, reaching the bottom shows a toast instead of sending a
                        // request.
                        if (viewModel.hasMore) {
                            if (viewModel.loading) {
                                return;
                            }
                            // Set before the request is sent, and cleared in parseJSONObjectData
                            // or onLoadingFailed, so a failed load does not block later scroll
                            // loads.
                            viewModel.loading = true;
                            // The constructor leaves the type at -1 when the list is seeded from
                            // the intent, so the type is set again before every load.
                            viewModel.setUrlType(DEFAULT_URL_TYPE);
                            viewModel.getData();
                        } else {
                            viewModel.showShortToast("~没有更多数据了~");
                        }
                    }
                }
            }
        });
    }

    @Override
    public BaseViewModel setViewModel() {
        // Passes the launching intent so the view model can read the key, lat, lng and data
        // extras.
        return new ExpertViewModel(getApplication(), getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_expert;
    }

    @Override
    public String getName() {
        return "更多达人";
    }

    @Override
    public Object getTag() {
        // The class hashCode, which is the same for every instance of this activity.
        return ActivityMoreExpert.class.hashCode();
    }

    public static class ExpertViewModel extends IntentViewModel {

        /**
         * The next page to request. appendUsers adds one after every batch, including a batch
         * seeded from the intent, so after seeding the first scroll load asks for page 2.
         */
        public int page = 1;
        public boolean hasMore = true;
        private boolean loading = false;

        public final ExpertTitleBar titleBar = new ExpertTitleBar(this);
        public ObservableArrayList<ActivitySearchResults.ExpertViewModel> experts = new ObservableArrayList<>();

        public final String keyword;
        public final String lat;
        public final String lng;

        public ExpertViewModel(Application application, Intent intent) {
            super(application, intent);
            // -1 matches no case in getArgs, so until a load sets type 0, getArgs returns its
            // input unchanged.
            setUrlType(-1);
            this.keyword = getIntent().getStringExtra("key");
            this.lat = getIntent().getStringExtra("lat");
            this.lng = getIntent().getStringExtra("lng");
            // A non-empty extra fills the list without any request. If parsing throws, the list
            // falls back to a network load of the current page.
            if (getIntent().getStringExtra("data") != null && !getIntent().getStringExtra("data").isEmpty()) {
                try {
                    appendUsers(new JSONObject(getIntent().getStringExtra("data")));
                } catch (Exception e) {
                    e.printStackTrace();
                    setUrlType(DEFAULT_URL_TYPE);
                    getData();
                }
            } else {
                setUrlType(DEFAULT_URL_TYPE);
                getData();
            }
        }

        public final void appendUsers(JSONObject data) {
            // Only this exact msg ends paging. Any other msg, including an empty or missing one,
            // keeps hasMore true.
            hasMore = !"没有更多了".equals(data.optString("msg"));
            // Reads data.userList and adds one item per element, in the order they arrive.
            JSONArray users = data.optJSONObject("data").optJSONArray("userList");
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.optJSONObject(i);
                ActivitySearchResults.ExpertViewModel expertViewModel = new ActivitySearchResults.ExpertViewModel(ExpertViewModel.this, keyword);
                expertViewModel.setUserId(user.optString("userId"));
                expertViewModel.name.setValue(user.optString("avatar"));
                expertViewModel.introduction.setValue(user.optString("nickname"));
                expertViewModel.hasVideo.setValue(user.optInt("askfirst") == 1);
                // Any value other than the two listed cases, including an empty one, gets the same
                // icon as the first case.
                switch (user.optString("sex")) {
                    case "男":
                        expertViewModel.fansCount.setValue(R.drawable.icon_gender_male);
                        break;
                    case "女":
                        expertViewModel.fansCount.setValue(R.drawable.icon_gender_female);
                        break;
                    default:
                        expertViewModel.fansCount.setValue(R.drawable.icon_gender_male);
                }
                expertViewModel.scoreText.setValue(user.optString("regionText"));
                expertViewModel.answerCount.setValue(user.optString("stateText"));
                expertViewModel.priceText.setValue(user.optString("bodies"));
                expertViewModel.tagsText.setValue(user.optString("introduction"));
                // Only the last user of the final batch is marked. For example, with 5 users and
                // hasMore false, only i == 4 gets hasPhone set to true.
                if (!hasMore && i == users.length() - 1) {
                    expertViewModel.hasPhone.setValue(true);
                }
                // Set only when both values are non-null. The result is true only when both are
                // false.
                if (expertViewModel.isVerified.getValue() != null && expertViewModel.hasPhone.getValue() != null) {
                    expertViewModel.isFollowed.setValue(!expertViewModel.isVerified.getValue() && !expertViewModel.hasPhone.getValue());
                }
                experts.add(expertViewModel);
            }
            // Advances once per batch, even when userList is empty.
            page += 1;
        }

        // 获取数据
        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return new SearchUserModel();
        }

        @Override
        public Object[] getArgs(Object... originArgs) {
            // For type 0 the array is [type, login_id from preferences, keyword, page, lat, lng],
            // with the page as text, for example "2". SearchUserModel reads these values by
            // position.
            switch (getUrlType()) {
                case 0:
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), keyword, String.valueOf(page), lat, lng};
                default:
                    return originArgs;
            }
        }

        @Override
        public void onLoadingFailed(String url, String type, Map<?, ?> params, Object tag, Object... originArgs) {
            // Clearing the flag lets the next bottom-of-list scroll try the same page again.
            loading = false;
            dismissLoadingDialog();
            showFragmentNetworkError(tag);
        }

        @Override
        public void parseJSONObjectData(JSONObject data, String url, Map<?, ?> params, Object tag, Object... originArgs) {
            // The parent is called without originArgs.
            super.parseJSONObjectData(data, url, params, tag);
            loading = false;
            // A result of "0" means success. A null tag only shows a toast and returns, leaving
            // the dialog open and adding no users.
            if ("0".equals(data.optString("result"))) {
                if (tag == null) {
                    showShortToast("网络错误请重试");
                    return;
                }
                dismissLoadingDialog();
                appendUsers(data);
            } else {
                dismissLoadingDialog();
                showShortToast(data.optString("msg"));
            }
        }

        @Override
        public void onReload(Object tag) {
            super.onReload(tag);
            setUrlType(DEFAULT_URL_TYPE);
            getData();
        }
    }

    public static class ExpertTitleBar extends TitleBarModel {

        public ExpertTitleBar(IntentViewModel viewModel) {
            super(viewModel);
            // Each size is converted from dp to pixels using the application context.
            Context context = viewModel.getApplication().getApplicationContext();
            getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(context, 44.0));
            setBackground(R.color.white);
            getLeftImageWidth().setValue(support.binding.BindingAdapters.dp2px(context, 40.0));
            setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0));
            setLeftSrc(R.drawable.dark_gray_icon_back);
            getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));
            getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));
            getTitle().setValue("更多留学达人");
        }

        @Override
        public void onClick(WeakViewHolder viewHolder) {
            ((IntentViewModel) getViewModel()).getIntentOfStartingActivity().setValue(null);
        }
    }

    public static class SearchUserModel extends JsonDataRequest {

        /**
         * The three flags default to true and are read through the getters below.
         */
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

        @Override
        public boolean getNeedAccount() {
            return needAccount;
        }

        @Override
        public void setNeedAccount(boolean needAccount) {
            this.needAccount = needAccount;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return updateIsPriority;
        }

        @Override
        public void setUpdateIsPriority(boolean updateIsPriority) {
            this.updateIsPriority = updateIsPriority;
        }

        @Override
        public boolean getOnlyUpdate() {
            return onlyUpdate;
        }

        @Override
        public void setOnlyUpdate(boolean onlyUpdate) {
            this.onlyUpdate = onlyUpdate;
        }

        @Override
        public Object getTag(Object... args) {
            // The tag is the first argument, which is the URL type text that getArgs places first.
            return args == null ? null : args[0];
        }

        @Override
        public String getUrl(Object... args) {
            // Null arguments, or any type other than "0", give an empty URL.
            if (args == null) {
                return "";
            }
            return "0".equals(args[0]) ? MessageSummaryHelper.rootDir + "Information/searchUser" : "";
        }

        @Override
        public Map<String, Object> getParams(Application application, Object... args) {
            // Null arguments give a null map. Any type other than "0" gives an empty map.
            if (args == null) {
                return null;
            }
            Map<String, Object> hashMap = new HashMap<>(); // 请求参数
            if ("0".equals(args[0])) {
                // These positions match the array that getArgs builds for type 0.
                hashMap.put("login_id", args[1]);
                hashMap.put("keyword", args[2]);
                hashMap.put("page", args[3]);
                hashMap.put("lat", args[4]);
                hashMap.put("lng", args[5]);
            }
            return hashMap;
        }

    }

}
