/*
 * Searches the user's contacts locally, without defining any server request. The launching intent
 * carries the friend lists as JSON text under localFriend and localStarFriend. parseFriendList
 * filters such text by a keyword and appends the matches to friendList, and the RecyclerView
 * adapter is given that same list. Each row binds one UserNativeItem, whose LiveData fields supply
 * the avatar, nickname and status text. Editor actions on the search input go to
 * UserSearchEditorActionListener.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UserSearchBinding;
import app.databinding.UserSearchBinding5;
import app.network.request.DataRequest;
import app.ui.base.BaseListAdapter;
import app.ui.base.SwipeBackActivity;
import app.ui.base.BaseActivity.BaseViewModel;
import app.ui.base.BaseActivity.IntentViewModel;
import app.ui.callbacks2.UserSearchEditorActionListener;

import com.welvefen.ddstudy.R;

import androidx.core.app.ComponentActivity;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserSearchNative extends SwipeBackActivity {
	String name = "搜索联系人";

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_search_native;
	}

	@Override
	public BaseViewModel setViewModel() {
		return new UserSearchNativeViewModel(getApplication(), getIntent());
	}

	@Override
	public void initUI() {
		((UserSearchBinding) binding).searchInput.setOnEditorActionListener(new UserSearchEditorActionListener(this));
		// The adapter is given the view model's friendList itself, so filling that list is what
		// supplies the rows.
		UserSearchNativeAdapter<UserNativeItem> adapter = new UserSearchNativeAdapter<UserNativeItem>(this, ((UserSearchNativeViewModel) getViewModel()).friendList);
		((UserSearchBinding) binding).recyclerView.setAdapter(adapter);
		((UserSearchBinding) binding).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// The first row gets 16 dp above it and every later row gets 1 dp as a thin
				// divider. At a density of 3.0 that is 48 px and 3 px.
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

	public static class UserSearchNativeViewModel extends IntentViewModel {
		public final MutableLiveData<String> keyword = new MutableLiveData<>();

		public final MutableLiveData<String> cancelLabel = new MutableLiveData<>();

		public final ObservableArrayList<UserNativeItem> friendList = new ObservableArrayList<>();

		public final String localFriend, localStarFriend;

		public UserSearchNativeViewModel(Application application, Intent intent) {
			super(application, intent);
			setUrlType(-1);
			cancelLabel.setValue("取消");
			localFriend = getIntent().getStringExtra("localFriend");
			localStarFriend = getIntent().getStringExtra("localStarFriend");
			// Only an extra that is present but empty triggers the toast; a missing extra leaves
			// the field null without any message.
			if (((localFriend != null && localFriend.length() == 0) || (localStarFriend != null && localStarFriend.length() == 0))) {
				showShortToast("参数有误~");
			}
		}

		/**
		 * Appends matches and never clears friendList, so a caller starting a new search must
		 * empty the list first.
		 */
		public final void parseFriendList(String data, String key, boolean isStar) {

			// Text without a '[' is skipped. A parse failure is only printed, which leaves array
			// null, so nothing is added.
			if (!"".equals(data) && data.contains("[")) {
				JSONArray array = null;
				try {
					array = new JSONArray(data);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject object1 = array.optJSONObject(i);
						// Only the stored values are lowercased, so key must already be lowercase:
						// "tom" matches a nickname "Tom", but "Tom" matches nothing. Missing
						// fields read as "", and an empty key matches every entry.
						if (object1.optString("nickname").toLowerCase().contains(key) || object1.optString("note").toLowerCase().contains(key)) {
							UserNativeItem item = new UserNativeItem(this, object1.optString("id"));

							item.nickname.setValue(object1.optString("nickname"));

							item.avatarUrl.setValue(object1.optString("avatar"));
							// Starred entries join status and bodies with a space and others with
							// a middle dot, so status "A" and bodies "B" give "A B" or "A·B".
							if (isStar) {
								item.statusText.setValue(object1.optString("status") + " " + object1.optString("bodies"));
							} else {
								item.statusText.setValue(object1.optString("status") + "" + "·" + object1.optString("bodies"));
							}

							friendList.add(item);
						}
					}
				}
			}
		}

		/**
		 * Left empty. Because getArgs and getModelOfActivity return null, this view model builds
		 * no server request, and its results come only from parseFriendList.
		 */
		@Override
		public void parseJSONObjectData(JSONObject jsonObject, String processedMessage, Map<?, ?> requestArgs, Object urlType, Object... models) {

		}

		@Override
		public Object[] getArgs(Object... models) {
			return null;
		}

		@Override
		public DataRequest<JSONObject> getModelOfActivity() {
			return null;
		}
	}

	/**
	 * Data for one result row. The row binding reads the LiveData fields, and parentViewModel
	 * links back to the search.
	 */
	public static class UserNativeItem extends androidx.databinding.BaseObservable {
		public UserSearchNativeViewModel parentViewModel;

		public final String userId;

		public final MutableLiveData<String> avatarUrl = new MutableLiveData<>();

		public final MutableLiveData<String> nickname = new MutableLiveData<>();
		public final MutableLiveData<String> statusText = new MutableLiveData<>();

		public UserNativeItem(UserSearchNativeViewModel parentViewModel, String userId) {

			this.parentViewModel = parentViewModel;
			this.userId = userId;
		}

	}

	public static class UserSearchNativeAdapter<M extends UserNativeItem> extends BaseListAdapter {

		public ComponentActivity lifecycleOwner;

		/**
		 * lifecycleOwner is kept so that each bound row can observe its LiveData fields.
		 */
		public UserSearchNativeAdapter(ComponentActivity lifecycleOwner, ObservableArrayList<M> items) {
			super(lifecycleOwner, items);
			this.lifecycleOwner = lifecycleOwner;
		}

		@Override
		public int getLayoutResId(int itemType) {
			return R.layout.viewholder_user_search_native;
		}

		@Override
		public void onBindItem(ViewDataBinding viewDataBinding, Object item, int position) {
			// Setting the lifecycle owner lets the layout follow later LiveData changes.
			// executePendingBindings applies the values at once, so a recycled row does not
			// briefly show the previous item.
			UserSearchBinding5 binding5 = (UserSearchBinding5) viewDataBinding;
			binding5.setViewModel((UserNativeItem) item);
			binding5.setLifecycleOwner(lifecycleOwner);
			binding5.executePendingBindings();

		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Object getTag() {
		// The tag is the class's hash code, which is the same for every instance of this screen.
		return ActivityUserSearchNative.class.hashCode();
	}
}
