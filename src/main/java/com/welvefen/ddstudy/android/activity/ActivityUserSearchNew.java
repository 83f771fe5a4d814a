/*
 * Searches users on the server by keyword. UserSearchViewModel turns the keyword into request
 * arguments, and UserSearchModel maps them to the Index/UserSearch URL with key and login_id
 * parameters. parseJSONObjectData then fills the results list that the RecyclerView adapter shows.
 * Replies are checked against the current keyword, so a reply for an older keyword is ignored. The
 * request type travels as the string "101" in the first argument, and getParams and getUrl compare
 * against that string.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.UserSearchAdapter;
import app.databinding.UserSearchBinding3;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.ui.base.SwipeBackActivity;
import app.ui.base.BaseActivity.BaseViewModel;
import app.ui.base.BaseActivity.IntentViewModel;
import app.ui.callbacks2.UserSearchEditorActionListener2;
import app.util.MessageSummaryHelper;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityUserSearchNew extends SwipeBackActivity {
	String name="搜索好友";
	@Override
	public int getLayoutId() {
		return R.layout.activity_user_search_new;
	}

	@Override
	public BaseViewModel setViewModel() {
		return new UserSearchViewModel(getApplication(), getIntent());
	}

	@Override
	public void initUI() {

		((UserSearchBinding3) binding).editSearch.setOnEditorActionListener(new UserSearchEditorActionListener2(this));
		// The adapter is given the view model's results list, which parseJSONObjectData clears and
		// refills.
		UserSearchAdapter<UserSearchItem> adapter = new UserSearchAdapter<UserSearchItem>(this, ((UserSearchViewModel) getViewModel()).results);
		((UserSearchBinding3) binding).recyclerView.setAdapter(adapter);
		((UserSearchBinding3) binding).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Same spacing as the local search: 16 dp above the first row and 1 dp
                        // between later rows.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
                            outRect.set(0, h, 0, 0);
                        } else {
                            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
                            outRect.set(0, h, 0, 0);

                        }
                    }
         });
	}

	public static class UserSearchViewModel extends IntentViewModel {
		public final MutableLiveData<String> keyword = new MutableLiveData<>();

		public final MutableLiveData<String> cancelLabel = new MutableLiveData<>();

		public final ObservableArrayList<UserSearchItem> results = new ObservableArrayList<>();

		public UserSearchViewModel(Application application, Intent intent) {
			super(application, intent);
			// Starts at -1, so getArgs passes the caller's models through until the url type is
			// 101.
			setUrlType(-1);
			cancelLabel.setValue("取消");
		}

		@Override
		public void parseJSONObjectData(JSONObject jsonObject, String processedMessage, Map<?, ?> requestArgs, Object urlType, Object... models) {

			// A result of "0" marks success. The loading dialog is dismissed only on this path,
			// not when the server reports an error.
			if ("0".equals(jsonObject.optString("result"))) {
				if ("101".equals(urlType)) {
					// A reply is used only if the key it was requested with still equals the
					// current keyword. For example, typing "ab" and then "abc" means a late reply
					// for "ab" is dropped.
					if (requestArgs != null && Objects.equals(keyword.getValue(), requestArgs.get("key"))) {

						JSONArray array = jsonObject.optJSONArray("data");
						// A non-empty result replaces the list; an empty one keeps the previous
						// results and shows a toast, as does a missing "data" array.
						if (array != null && array.length() > 0) {
							results.clear();
							for (int i = 0; i < array.length(); i++) {
								JSONObject object1 = array.optJSONObject(i);

								// relationship comes from optInt, so a missing or non-numeric
								// value becomes 0.
								UserSearchItem item = new UserSearchItem(this, object1.optString("id"), object1.optInt("relationship"));

								item.nickname.setValue(object1.optString("nickname"));

								item.avatarUrl.setValue(object1.optString("avatar"));

								item.displayName.setValue(object1.optString("name"));
								results.add(item);
							}
						} else {
							showShortToast("没有搜索到数据~");
						}
					}
				}
				dismissLoadingDialog();
			}
			else if("101".equals(urlType)){
				if (requestArgs != null && Objects.equals(keyword.getValue(), requestArgs.get("key"))) {
					showShortToast(jsonObject.optString("msg"));
				}
			}
		}

		@Override
		public Object[] getArgs(Object... models) {
			// For type 101 the arguments are the type, the keyword and the stored login_id, in
			// that order, and getParams and getUrl read them by position. For example, the keyword
			// "li" gives {"101", "li", loginId}.
			if (getUrlType() == 101) {
				String key = keyword.getValue();

				// 接口需要一些参数
				Object[] args = new String[]{String.valueOf(getUrlType()), key, PrefsHelper.getDefaultValue("login_id", "")};
				// 返回发送给后台的数据
				return args;
			} else {
				// Any other type forwards the caller's models unchanged.
				return models;
			}
		}

		@Override
		public DataRequest<JSONObject> getModelOfActivity() {
			return new UserSearchModel();
		}
	}


	public static class UserSearchModel extends JsonDataRequest {
		/**
		 * All three flags start true and are read and changed through the getter and setter
		 * overrides below.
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
		public Map<String, Object> getParams(Application application, Object... models) {
			Map<String, Object> params = null;

			// Null models give null params. Non-null models whose first entry is not "101" give an
			// empty map.
			if (models == null) return null;
			else params = new HashMap<>();
			if ("101".equals(models[0])) {
				params.put("key", models[1]);
				params.put("login_id", models[2]);
			}

			return params;
		}

		@Override
		public Object getTag(Object... models) {
			// The request tag is models[0], the type string built by getArgs.
			return models[0];
		}

		@Override
		public boolean getUpdateIsPriority() {
			return updateIsPriority;
		}

		@Override
		public String getUrl(Object... models) {

			// Returns an empty URL for null models or for any type other than 101.
			if (models == null) return "";
			else {

				if ("101".equals(models[0])) {
				return 	MessageSummaryHelper.rootDir + "Index/UserSearch";
				}  else {
					return "";
				}
			}
		}

		@Override
		public void setNeedAccount(boolean needAccount) {

			this.needAccount = needAccount;
		}

		@Override
		public void setOnlyUpdate(boolean onlyUpdate) {
			this.onlyUpdate = onlyUpdate;
		}

		@Override
		public void setUpdateIsPriority(boolean updateIsPriority) {
			this.updateIsPriority = updateIsPriority;
		}
	}

	/**
	 * Data for one server result row. relationship is fixed at construction, while the text fields
	 * are LiveData that the row can observe.
	 */
	public static class UserSearchItem extends androidx.databinding.BaseObservable {
		public UserSearchViewModel parentViewModel;

		public final String userId;

		public final MutableLiveData<String> avatarUrl = new MutableLiveData<>();

		public final MutableLiveData<String> nickname = new MutableLiveData<>();
		public final MutableLiveData<String> displayName = new MutableLiveData<>();
		public final int relationship;

		public UserSearchItem(UserSearchViewModel parentViewModel, String userId, int relationship) {

			this.parentViewModel = parentViewModel;
			this.userId = userId;
			this.relationship = relationship;
		}
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public Object getTag() {
		// The tag is the class's hash code, which is the same for every instance of this screen.
		return ActivityUserSearchNew.class.hashCode();
	}
}
