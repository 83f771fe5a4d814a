/*
 * Shows the list of pending friend invitations and lets the user accept or delete them. The
 * activity creates a FriendsInviteViewModel whose urlType picks one of three requests: 101 loads
 * the list, 102 accepts an invite and 103 deletes one. getArgs turns that type into a string
 * array, and InviteRequestModel maps the same array to a URL and a parameter map.
 * parseJSONObjectData branches on the returned tag to rebuild or patch inviteItems and isEmpty.
 * Row clicks and the delete dialog change urlType before calling getData, so urlType is shared
 * state that each caller must set first.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.ui.base.BaseListAdapter;
import app.ui.base.SwipeBackActivity;
import app.ui.base.WeakViewHolder;
import app.databinding.ConstraintListBinding;
import app.databinding.FriendsInviteBinding;
import app.databinding.FriendsInviteBinding2;
import app.ui.callbacks2.FriendsInviteDialogObserver;
import app.ui.callbacks2.InviteDataLoader;
import app.ui.dialog.OptionListDialog;
import app.dialog.BindableItem;
import app.dialog.TitleBarModel;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.util.MessageSummaryHelper;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFriendsInvite extends SwipeBackActivity {
    public ConstraintListBinding titleBinding = null;

    @Override
    public void getData() {
        // urlType is reset to 101 here because accept and delete leave it at 102 or 103. Without
        // this, a reload would repeat the last action instead of fetching the list.
        FriendsInviteViewModel viewModel = (FriendsInviteViewModel) getViewModel();
        viewModel.setUrlType(101);
        viewModel.getData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running activity refetches the invite list rather than keeping the
        // old rows.
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_invite;
    }

    @Override
    public String getName() {
        return ("新的好友");
    }

    @Override
    public Object getTag() {
        // The tag is the class hash code, the same kind of key that the accept branch uses when it
        // messages ActivityMyContact.
        return ActivityFriendsInvite.class.hashCode();
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new FriendsInviteViewModel(getApplication(), getIntent());
    }

    @Override
    public kotlin.jvm.functions.Function0<Unit> setOnUpdate(Object... args) {
        // With no arguments, or with any first argument other than "refresh", the base update is
        // used. A "refresh" first argument returns an InviteDataLoader bound to this activity.
        if (args == null || args.length <= 0) {
            return super.setOnUpdate(args);
        } else if (args[0] == "refresh") {
            return new InviteDataLoader(this);
        } else {
            return super.setOnUpdate(args);
        }
    }

    @Override
    public void setDefaultObservers() {
        // Observes dismissRequest, which starts at false in the view model's constructor, and
        // hands each change to FriendsInviteDialogObserver.
        super.setDefaultObservers();
        ((FriendsInviteViewModel) getViewModel()).dismissRequest.observe(this, new FriendsInviteDialogObserver(this));
    }

   @Override
   public void initUI() {

        ((FriendsInviteBinding2) this.binding).header.setViewModel(((FriendsInviteViewModel) getViewModel()).titleBar);
        ((FriendsInviteBinding2) this.binding).header.setLifecycleOwner(this);
        ((FriendsInviteBinding2) this.binding).recyclerView.setAdapter(new FriendsInviteAdapter(this, ((FriendsInviteViewModel) getViewModel()).inviteItems));
        ((FriendsInviteBinding2) this.binding).recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 仅第一项顶部留出16dp间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    Resources resources = ActivityFriendsInvite.this.getResources();
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 16dp converted to pixels.
                    // At density 2.0 that gives a top offset of 32px on row 0 only.
                    outRect.set(0, (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics()), 0, 0);
                    return;
                }
                // Every other row gets no offset on any side.
                outRect.set(0, 0, 0, 0);
            }
        });
    }

    public static class FriendsInviteViewModel extends BaseActivity.IntentViewModel {
        /**
         * The title bar and the delete dialog receive this view model in their constructors so
         * they can call back into it.
         */
        public final TitleBarViewModel titleBar = new TitleBarViewModel(this);
        public final DeleteInviteDialog deleteDialog = new DeleteInviteDialog(this);
        /**
         * Initialised to false in the constructor and watched by the activity's
         * FriendsInviteDialogObserver.
         */
        public final MutableLiveData<Boolean> dismissRequest = new MutableLiveData<>();
        /**
         * Recomputed after each list load and after each delete, so the view can tell an empty
         * list from a filled one.
         */
        public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
        /**
         * The adapter is built over this list, so adding or removing items here changes the rows
         * shown.
         */
        public final ObservableArrayList<FriendItemViewModel> inviteItems = new ObservableArrayList<>();

        public FriendsInviteViewModel(Application application, Intent intent) {
            super(application, intent);
            Boolean valueOf = Boolean.valueOf(false);
            this.isEmpty.setValue(valueOf);
            this.dismissRequest.setValue(valueOf);
            // The dialog is rebuilt with exactly one option: a delete entry with actionType 1,
            // which onOptionSelected checks before sending request 103.
            this.deleteDialog.options.clear();
            BindableItem item = new DeleteInviteItem(this.deleteDialog, 1);
            item.getText().setValue("删除邀请");
            ((ObservableArrayList) this.deleteDialog.options).add(item);
        }

        @Override
        public Object[] getArgs(Object... args) {
            // strArr is filled only by the default branch, which returns just the type code.
            String[] strArr = new String[1];
            switch (getUrlType()) {
                case 101:  //邀请列表
                    // The list request carries only the type and the stored login_id, which
                    // defaults to an empty string.
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", "")};
                case 102:   //同意邀请
                    // Accept needs the invite id as args[0]. With no argument, null is returned
                    // instead of a partial array.
                    if (args == null || args.length < 1) {
                        return null;
                    }
                    // For example, type 102 with args ["7"] gives ["102", login_id, "7"].
                    // getParams then sends "7" as tmpid.
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), (String) args[0]};
                case 103:   //删除邀请
                    if (args == null || args.length < 1) {
                        return null;
                    }
                    // Same layout as 102, but getParams sends the third element under the key
                    // "id".
                    return new String[]{String.valueOf(getUrlType()), PrefsHelper.getDefaultValue("login_id", ""), (String) args[0]};
                    default:
                    strArr[0] = String.valueOf(getUrlType());
                    return strArr;
            }
        }

        @Override
        public void parseJSONObjectData(JSONObject result, String string, Map<?, ?> map, Object obj, Object... args) {
            super.parseJSONObjectData(result, string, map, obj);
            // Any result other than "0" is a server-side failure. The loading dialog is closed and
            // the server's msg is shown before returning.
            if (!"0".equals(result.optString("result"))) {
                dismissLoadingDialog();   //取消加载对话框
                showShortToast(result.optString("msg"));   //显示提示信息
                return;
            }
            // A null tag shows a generic network error. This path does not call
            // dismissLoadingDialog.
            if (obj == null) {
                showShortToast("网络错误请重试");
            } else {
                dismissLoadingDialog();  //取消加载对话框
                FriendItemViewModel friendItemViewModel;
                // obj is compared against the same type codes that getTag returns as the request
                // tag.
                if ("101".equals(obj)) {   //获得邀请列表成功
                    JSONArray data101 = result.optJSONArray("data");  //获取data数据
                    ArrayList<FriendItemViewModel> friendViewModels = new ArrayList<>();
                    int i;
                    for (i = 0; i < data101.length(); i++) {

                        JSONObject dataJSONObject101 = data101.optJSONObject(i);
                        // id is what an accept sends, and uid is what a delete matches and what
                        // opens the profile.
                        friendItemViewModel = new FriendItemViewModel(dataJSONObject101.optString("id"), dataJSONObject101.optString("uid"), this);

                        friendItemViewModel.buttonVisible.setValue(Boolean.valueOf(true));
                        friendItemViewModel.note.setValue(dataJSONObject101.optString("note"));
                        friendItemViewModel.info.setValue(dataJSONObject101.optString("info"));
                        friendItemViewModel.avatar.setValue(dataJSONObject101.optString("avatar"));
                        MutableLiveData mutableLiveData = friendItemViewModel.buttonEnabled;
                        boolean z = false;
                        // The button is enabled only when btnStatus is 0. A missing btnStatus also
                        // reads as 0 through optInt.
                        if (dataJSONObject101.optInt("btnStatus") == 0) {
                            z = true;
                        }
                        mutableLiveData.setValue(Boolean.valueOf(z));
                        friendItemViewModel.buttonText.setValue(dataJSONObject101.optString("btnTxt"));
                        // 最后一项不显示
                        if (i == data101.length() - 1) {
                            friendItemViewModel.buttonVisible.setValue(Boolean.valueOf(false));
                        }
                        friendViewModels.add(friendItemViewModel);
                    }
                    // The new rows are built in a separate list first and then copied into
                    // inviteItems in one reset.
                    BaseListAdapter.resetList(friendViewModels, this.inviteItems);
                    MutableLiveData mutableLiveData2 = this.isEmpty;
                    boolean z2 = true;
                    if (this.inviteItems.size() != 0) {
                        z2 = false;
                    }
                    mutableLiveData2.setValue(Boolean.valueOf(z2));
                    // The pending-invite flag on ActivityMain is cleared only after a successful
                    // list load.
                    ActivityMain.friendInvitePending = false;
                } else if ("102".equals(obj)) {   //同意邀请成功
                    showShortToast(result.optString("msg"));
                    String obj2 = ActivityMyContact.class.hashCode() + "";
                    // Sends a message keyed by ActivityMyContact's class hash code, with 0 and 1
                    // as its other arguments.
                    AppContext.getInstance().sendMessage2(0, obj2, 1);
                    if (map != null && !map.isEmpty()) {
                        // tmpid is the key getParams sets for 102, so it holds the id that was
                        // accepted.
                        String obj3 = new StringBuilder("").append(map.get("tmpid")).toString();
                        String optString = result.optJSONObject("data").optString("btnTxt");
                        for (int i = 0; i < this.inviteItems.size(); i++) {
                            // Rows are matched on id here, but on uid in the delete branch below.
                            if (this.inviteItems.get(i).id.equals(obj3)) {
                                // Only the first matching row is updated, with its button enabled
                                // and its text set from the response's data.btnTxt. The method
                                // then returns.
                                this.inviteItems.get(i).buttonEnabled.setValue(Boolean.valueOf(true));
                                this.inviteItems.get(i).buttonText.setValue(optString);
                                return;
                            }
                        }
                    }
                } else if ("103".equals(obj)) {   //删除邀请成功
                    showShortToast(result.optString("msg"));
                    if (map != null) {
                        // id is the key getParams sets for 103, and it holds the dialog's uid.
                        String obj4 = (String) map.get("id");
                        for (int i = 0; i < this.inviteItems.size(); i++) {
                            if (this.inviteItems.get(i).uid.equals(obj4)) {
                                // At most one row is removed, because the loop breaks after the
                                // first uid match.
                                this.inviteItems.remove(i);
                                break;
                            }
                        }
                        MutableLiveData mutableLiveData3 = this.isEmpty;
                        boolean z3 = false;
                        if (this.inviteItems.size() == 0) {
                            z3 = true;
                        }
                        mutableLiveData3.setValue(Boolean.valueOf(z3));
                    }
                }
            }
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            // Each call creates a fresh InviteRequestModel, with all three flags set to true.
            return new InviteRequestModel();
        }
    }

    public static class InviteRequestModel extends JsonDataRequest {
        /**
         * All three flags start true and are read and written only through the overridden getters
         * and setters.
         */
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

        @Override
        public boolean getNeedAccount() {
            return this.needAccount;
        }

        @Override
        public boolean getOnlyUpdate() {
            return this.onlyUpdate;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return this.updateIsPriority;
        }

        @Override
        public void setNeedAccount(boolean z) {
            this.needAccount = z;
        }

        @Override
        public void setOnlyUpdate(boolean onlyUpdate) {
            this.onlyUpdate = onlyUpdate;
        }

        @Override
        public void setUpdateIsPriority(boolean z) {
            this.updateIsPriority = z;
        }

        @Override
        public Map<String, Object> getParams(Application app, Object... args) {
            // The argument layout comes from getArgs: index 0 is the type code, index 1 is
            // login_id and index 2 is the target id. A type outside 101–103 yields an empty map.
            if (args == null) {
                return null;
            }
            HashMap<String, Object> params = new HashMap<>();
            if ("101".equals(args[0])) {
                params.put("login_id", args[1]);
            } else if ("102".equals(args[0])) {
                params.put("login_id", args[1]);
                params.put("tmpid", args[2]);
            } else if ("103".equals(args[0])) {
                params.put("login_id", args[1]);
                params.put("id", args[2]);
            }
            return params;
        }

        @Override
        public String getUrl(Object... args) {
            // Each known type appends its path to MessageSummaryHelper.rootDir. Any other non-null
            // type gives an empty URL.
            if (args == null) {
                return "";
            }
            StringBuilder stringBuilder;
            String url = "";
            if ("101".equals(args[0])) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(MessageSummaryHelper.rootDir);
                stringBuilder.append("Login/FriendTmp");
                return stringBuilder.toString();
            } else if ("102".equals(args[0])) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(MessageSummaryHelper.rootDir);
                stringBuilder.append("Personal/FriendSuccess");
                return stringBuilder.toString();
            } else if (!"103".equals(args[0])) {
                return url;
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(MessageSummaryHelper.rootDir);
                stringBuilder.append("Personal/delInvite");
                return stringBuilder.toString();
            }
        }

        @Override
        public Object getTag(Object... args) {
            // The type code becomes the request tag, which parseJSONObjectData then receives as
            // obj.
            return args == null ? null : args[0];
        }
    }

    public class FriendsInviteAdapter extends BaseListAdapter {
        public androidx.core.app.ComponentActivity owner;

        public FriendsInviteAdapter(androidx.core.app.ComponentActivity owner, ObservableArrayList<FriendItemViewModel> items) {
            super(owner, items);
            this.owner = owner;
        }

        @Override
        public void onBindItem(ViewDataBinding binding, Object item, int position) {
            FriendsInviteBinding bd = (FriendsInviteBinding) binding;
            FriendItemViewModel vm = (FriendItemViewModel) item;
            // The lifecycle owner is set so that the row's LiveData fields update the bound views.
            bd.setViewModel(vm);
            bd.setLifecycleOwner(this.owner);
            // Bindings are flushed at once so a recycled row shows the new item's values in the
            // same pass. The item is then told that all of its properties changed.
            bd.executePendingBindings();
            if (vm != null) {
                vm.notifyChange();
            }
        }

        @Override
        public int getLayoutResId(int position) {
            // Every position uses the same row layout.
            return R.layout.viewholder_friends_invite;
        }
    }

    public static class TitleBarViewModel extends TitleBarModel {
        public TitleBarViewModel(FriendsInviteViewModel viewModel) {
            super(viewModel);
            Context context = viewModel.getApplication().getApplicationContext();
            // The bar is 44dp high. The back button is 40dp wide, with 16dp left padding and 13dp
            // top and bottom padding.
            getLayoutHeight().setValue(Integer.valueOf(support.binding.BindingAdapters.dp2px(context, 44.0)));
            setBackground(R.color.white);
            getLeftImageWidth().setValue(Integer.valueOf(support.binding.BindingAdapters.dp2px(context, 40.0)));
            setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0));
            setLeftSrc(R.drawable.dark_gray_icon_back);
            getTextSizeOfTitle().setValue(Integer.valueOf(getResources().getDimensionPixelOffset(R.dimen.sp_18)));
            getTitleColor().setValue(Integer.valueOf(getResources().getColor(R.color.dark_blue_263035)));   //title的颜色
            getTitle().setValue("新的好友");
        }

        @Override
        public void onClick(WeakViewHolder holder) {
            FriendsInviteViewModel viewModel = (FriendsInviteViewModel) getViewModel();
            int id = holder.getViewId();
            // Only the back button is handled. It posts null to the starting-intent LiveData, and
            // other view ids do nothing.
            if (id == R.id.ib_back) {
                viewModel.getIntentOfStartingActivity().setValue(null);
            }
        }
    }

    public static class FriendItemViewModel extends androidx.databinding.BaseObservable {
        public final MutableLiveData<String> avatar = new MutableLiveData<>();
        public final MutableLiveData<Boolean> buttonEnabled = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> buttonText = new MutableLiveData<>();
        public final MutableLiveData<Boolean> buttonVisible = new MutableLiveData<>();
        public final String id;
        public final MutableLiveData<String> info = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> note = new MutableLiveData<>();
        public final String uid;
        public final FriendsInviteViewModel viewModel;

        public FriendItemViewModel(String id, String uid, FriendsInviteViewModel viewModel) {
            // Both button flags start false. The list parser then sets them from the response.
            this.buttonEnabled.setValue(Boolean.valueOf(false));
            this.buttonVisible.setValue(Boolean.valueOf(false));
            this.id = id;
            this.uid = uid;
            this.viewModel = viewModel;
        }

        public void onClick(int viewId) {
            // The add button sends an accept (type 102) for this row's id. A tap on the row root
            // opens ActivityUserInfoDetails with uid as the userId extra, and other ids are
            // ignored.
            if (viewId != R.id.tv_added) {
                if (viewId == R.id.relativeLayout_root) {
                    // 跳转到个人信息界面
                    this.viewModel.getIntentOfStartingActivity().setValue(new Intent(this.viewModel.getApplication(), ActivityUserInfoDetails.class).putExtra("userId", this.uid));
                }
            } else {
                this.viewModel.setUrlType(102);
                this.viewModel.getData(new Object[]{this.id});
            }
        }
    }

    public static class DeleteInviteDialog extends OptionListDialog<FriendsInviteViewModel> {
        /**
         * Holds the uid of the invite to delete. It is reset to an empty string on dismiss.
         */
        public String uid;

        public DeleteInviteDialog(FriendsInviteViewModel viewModel) {
            super(viewModel);
        }

        @Override
        public void onOptionSelected(int itemId, OptionListDialog.OptionItem item) {
            // Only the delete option (actionType 1) sends a request. The dialog is hidden
            // whichever option was picked.
            if ((item instanceof DeleteInviteItem) && ((DeleteInviteItem) item).actionType == 1) {
                CharSequence charSequence = this.uid;
                // With no uid set, the dialog just closes and no request 103 is sent.
                if (charSequence == null || charSequence.length() == 0) {
                    showDialog.setValue(Boolean.valueOf(false));
                    return;
                }
                FriendsInviteViewModel parentViewModel = this.parentViewModel;
                String str = this.uid;
                // The type must be set before getData, because getArgs reads it to build ["103",
                // login_id, uid].
                parentViewModel.setUrlType(103);
                parentViewModel.getData(new Object[]{str});
            }
            showDialog.setValue(Boolean.valueOf(false));
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            // Clearing uid means a later selection without a newly set uid closes the dialog
            // without deleting.
            this.uid = "";
        }
    }

    public static class DeleteInviteItem extends OptionListDialog.OptionItem {
        public final int actionType;

        public DeleteInviteItem(DeleteInviteDialog dialog, int actionType) {
            super(dialog);
            this.actionType = actionType;
            getTextColor().setValue(getResources().getColorStateList(R.color.blue_1582e8));
            getTextWidth().setValue(Integer.valueOf(-1));
            // 17 is Gravity.CENTER, which centres the option text both ways.
            getGravity().setValue(Integer.valueOf(17));
            Resources resources = getResources();
            // Unit 1 is dip, so the option gets 16dp of padding above and below its text.
            int paddings = (int) TypedValue.applyDimension(1, 16.0f, resources.getDisplayMetrics());
            setTextPaddings(0, paddings, 0, paddings);
        }
    }

}
