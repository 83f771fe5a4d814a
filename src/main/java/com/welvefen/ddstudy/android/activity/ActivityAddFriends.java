/*
 * Runs the add-friends screen: a title bar, a search entry, a QR scan entry and an entry for the
 * user's own code. The view model turns each click into LiveData that the activity observes:
 * screens to start go into the starting-intent value, and a missing camera permission sets
 * showPermissionDialog. After the permission request returns, either the scanner opens or the
 * title of headerState is set to a message naming the denied permissions and permissionDeniedEvent
 * fires. initUI stores the callback in the view model's host, and the scan click casts that host
 * back to AddFriendsCallback, so initUI must run before any click.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.databinding.AddFriendsBinding;
import app.databinding.ProfileEditBinding;
import app.dialog.TitleBarModel;
import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.base.WeakViewHolder;
import app.ui.callbacks2.AddFriendsCallback;
import app.ui.callbacks2.AddFriendsPermissionObserver;
import app.ui.callbacks2.CameraPermissionObserver;
import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.PermissionDialogViewModel;
import app.util.UserInfoSync;
import app.network.request.DataRequest;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加好友-activity
 */
public class ActivityAddFriends extends SwipeBackActivity {
    public ProfileEditBinding friendsBinding = null;
    public ProfileEditBinding secondaryBinding = null;

    @Override
    public void initUI() {
        // Binds the header layout to the view model's titleBar with this activity as lifecycle
        // owner, so title LiveData changes redraw the header.
        AddFriendsBinding binding = (AddFriendsBinding) this.binding;
        binding.header.setLifecycleOwner(this);
        binding.header.setViewModel(((AddFriendsViewModel) getViewModel()).titleBar);

        ((AddFriendsViewModel) getViewModel()).host = new AddFriendsCallback(this);
    }

    /**
     * Each entry of permissionList.items is matched against ActivitySplashNew.PERMISSIONS, and the
     * description at the same index is collected, so PERMISSIONS and PERMISSION_DESCRIPTIONS must
     * stay index-aligned. An entry with no match adds nothing.
     */
    public final void showDeniedPermissions() {
        ArrayList<String> deniedPermissions = ((AddFriendsViewModel) getViewModel()).permissionList.items;
        ArrayList<String> deniedDescriptions = new ArrayList<>();
        for (String denied : deniedPermissions) {
            for (int i = 0; i < ActivitySplashNew.PERMISSIONS.length; i++) {
                if (ActivitySplashNew.PERMISSIONS[i] == denied) {
                    deniedDescriptions.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[i]);
                }
            }
        }

        String permissionContent = ActivitySplashNew.joinDescriptions(deniedDescriptions);
        StringBuilder builder = new StringBuilder(permissionContent);
        // Only the last 、 becomes 或, so joined text "A、B、C" reads "A、B或C". Text with no 、 (one
        // description, or none) is left as is.
        int index = permissionContent.lastIndexOf("、");
        if (index >= 0) {
            builder.replace(index, index + 1, "或");
        }

        ((AddFriendsViewModel) getViewModel()).headerState.getTitle().setValue(builder.toString() + "权限尚未开启。");
        ((AddFriendsViewModel) getViewModel()).permissionDeniedEvent.setValue(true);
    }

    /**
     * Posts the result to the observers as a title message and a denied event, or opens the
     * scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 8888 is checked grant by grant. Every other code goes straight to the
        // denied message.
        if (requestCode == 8888) {
            boolean isAllPermissionGranted = true;
            // An empty grantResults array skips this loop and leaves isAllPermissionGranted true,
            // so the scanner opens.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionGranted = false;
                    break;
                }
            }

            if (!isAllPermissionGranted) {
                showDeniedPermissions();
            } else {
                ((AddFriendsViewModel) getViewModel()).openScanner();
            }
        } else {
            showDeniedPermissions();
        }

        // The base class still gets the result after this screen has handled it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setDefaultObservers() {
        // The base observers are registered first. Then a true showPermissionDialog goes to
        // CameraPermissionObserver and permissionDeniedEvent goes to AddFriendsPermissionObserver.
        super.setDefaultObservers();

        ((AddFriendsViewModel) getViewModel()).showPermissionDialog.observe(this, new CameraPermissionObserver(this));

        ((AddFriendsViewModel) getViewModel()).permissionDeniedEvent.observe(this, new AddFriendsPermissionObserver(this));
    }

    /**
     * Header settings: dp sizes (44 height, 40 back-button width, paddings 16/13/14/13) are turned
     * into pixels with the application context, so they scale with screen density.
     */
    public static class TitleBarViewModel extends TitleBarModel {
        public TitleBarViewModel(AndroidViewModel parent) {
            super(parent);
            final Context context = parent.getApplication().getApplicationContext();
            this.getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(context, 44.0));
            this.setBackground(R.color.white);
            this.getLeftImageWidth().setValue(support.binding.BindingAdapters.dp2px(context, 40.0));
            this.setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(context, 16.0),
                    support.binding.BindingAdapters.dp2px(context, 13.0),
                    support.binding.BindingAdapters.dp2px(context, 14.0),
                    support.binding.BindingAdapters.dp2px(context, 13.0));
            this.setLeftSrc(R.drawable.dark_gray_icon_back);
            this.getTextSizeOfTitle().setValue(this.getResources().getDimensionPixelOffset(R.dimen.sp_18));
            this.getTitleColor().setValue(this.getResources().getColor(R.color.dark_blue_263035));
            this.getTitle().setValue("添加好友");
        }

        /**
         * Header clicks are not handled here. The clicked view id goes to
         * AddFriendsViewModel.onClick, which also handles the body's clicks.
         */
        @Override
        public void onClick(WeakViewHolder holder) {
            ((AddFriendsViewModel) this.getViewModel()).onClick(holder.getViewId());
        }
    }

    @Override
    public Object getTag() {
        // The tag comes from the class, not the instance, so every instance of this screen returns
        // the same value.
        return ActivityAddFriends.class.hashCode();
    }

    @Override
    public String getName() {
        return "添加好友";
    }

    public interface PermissionHost {

    }

    /**
     * Holds the screen's state as LiveData for the activity to observe.
     */
    public static class AddFriendsViewModel extends BaseActivity.IntentViewModel {
        public PermissionHost host;

        public final TitleBarViewModel titleBar = new TitleBarViewModel(this);
        public final MutableLiveData<String> accountText = new MutableLiveData<String>();

        /**
         * Its items are read by showDeniedPermissions as the permissions to name in the denied
         * message.
         */
        public final ChoiceDialog<AddFriendsViewModel> permissionList = new ChoiceDialog<>(this);
        // The camera permission prompt, under the name its observer uses.
        public final ChoiceDialog<AddFriendsViewModel> cameraPermissionDialog = permissionList;
        public final MutableLiveData<Boolean> showPermissionDialog = new MutableLiveData<>();
        public final PermissionDialogViewModel headerState = new PermissionDialogViewModel(this);
        public final MutableLiveData<Boolean> permissionDeniedEvent = new MutableLiveData<>();

        public AddFriendsViewModel(Application application, Intent intent) {
            super(application, intent);
            // Sets the URL type to -1 through the base view model before any other setup.
            this.setUrlType(-1);
            // A missing account gives the default "", so the text shows only the 我的账号： prefix.
            final String strAccount = UserInfoSync.getUserValue(getMApplication(), "account", "");
            accountText.setValue("我的账号：" + strAccount);
        }

        /**
         * Does not start the scanner itself. It posts an intent for CaptureActivity with extra
         * type=video to the starting-intent LiveData.
         */
        public void openScanner() {
            Intent intent = new Intent(getMApplication(), CaptureActivity.class);
            intent.putExtra("type", "video");
            this.getIntentOfStartingActivity().setValue(intent);
        }

        public void onClick(int viewId) {
            switch (viewId) {
                // Back posts null on the same LiveData used to start screens. What null does is up
                // to that LiveData's observer.
                case R.id.ib_back:
                    this.getIntentOfStartingActivity().setValue(null);
                    break;
                case R.id.tv_add_friends_search:
                    this.getIntentOfStartingActivity().setValue(new Intent(getMApplication(), ActivityUserSearchNew.class));
                    break;
                // The camera check runs on each click, so a permission granted in system settings
                // since the last click opens the scanner at once.
                case R.id.relative_add_friends_scan: {
                    BaseActivity activity = ((AddFriendsCallback) host).activity;
                    String[] permissions = {"android.permission.CAMERA"};
                    boolean isAllPermissionGranted = true;
                    for (String permission : permissions) {
                        // 0 equals PackageManager.PERMISSION_GRANTED, so any other result counts
                        // as missing.
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            isAllPermissionGranted = false;
                            break;
                        }
                    }
                    // The view model is reached through the host's activity, not this, so the
                    // activity's current view model gets the scanner intent or the dialog flag.
                    if (isAllPermissionGranted) {
                        ((AddFriendsViewModel) activity.getViewModel()).openScanner();
                        break;
                    }
                    // Camera permission missing: ask the activity to show the permission dialog
                    ((AddFriendsViewModel) activity.getViewModel()).showPermissionDialog.setValue(Boolean.TRUE);
                    break;
                }
                case R.id.tv_add_friends_account:
                    this.getIntentOfStartingActivity().setValue(new Intent(getMApplication(), ActivityQrcode.class));
                    break;
            }
        }

        /**
         * The screen loads no data, so there is no request model, and getArgs below returns null
         * as well.
         */
        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return null;
        }

        @Override
        public void onLoadingComplete(String action, Map<?, ?> params,
                                      Object value, Object... extra) {
            super.onLoadingComplete(action, params, value, extra);
        }

        @Override
        public Object[] getArgs(Object... objects) {
            return null;
        }
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        // The activity's own application and launch intent are handed to the view model's
        // constructor.
        return new AddFriendsViewModel(getApplication(), getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friends;
    }
}
