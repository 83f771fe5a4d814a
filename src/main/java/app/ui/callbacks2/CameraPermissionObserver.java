/*
 * Shows or hides the add-friends camera-permission dialog from an observed Boolean. On the first
 * true value it fills permissionList.items with only the CAMERA permission, sets the dialog's
 * title and description, and builds the binding through ProgressDialogFactory, keeping it in
 * friendsBinding. Every value is then forwarded to cameraPermissionDialog.showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAddFriends;
import app.databinding.ProfileEditBinding;
import app.dialog3.ProgressDialogFactory;

public final class CameraPermissionObserver implements androidx.lifecycle.Observer {
    public final ActivityAddFriends activity;

    public CameraPermissionObserver(ActivityAddFriends activityAddFriends) {
        this.activity = activityAddFriends;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityAddFriends activity = this.activity;
        Boolean show = (Boolean) obj;
        // Boolean.TRUE.equals treats null like false, so a null value skips setup and goes
        // straight to showDialog. The friendsBinding check limits setup to one pass per activity.
        if (Boolean.TRUE.equals(show) && activity.friendsBinding == null) {
            ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).permissionList.items.clear();
            ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).permissionList.items.add("android.permission.CAMERA");
            ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).cameraPermissionDialog.getTitle()
                    .setValue("\u662f\u5426\u5141\u8bb8\u5e94\u7528\u83b7\u53d6\u76f8\u673a\u6743\u9650\uff1f");
            ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).cameraPermissionDialog.getDescription()
                    .setValue("\u83b7\u53d6\u76f8\u673a\u6743\u9650\u540e\uff0c\u624d\u53ef\u4ee5\u8fdb\u884c\u626b\u7801\uff0c\u62cd\u7167\u7b49\u64cd\u4f5c\u3002");
            // The title, description and list are filled in before the factory is constructed with
            // permissionList and the activity.
            activity.friendsBinding = (ProfileEditBinding) new ProgressDialogFactory(
                    ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).permissionList, activity).getBinding();
        }
        ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).cameraPermissionDialog.showDialog.setValue(show);
    }
}
