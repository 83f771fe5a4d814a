/*
 * Observer of a Boolean that controls the permission request dialog of the group management
 * screen: on true it makes sure the dialog binding exists before the flag is passed on, and every
 * value, null included, is forwarded to the permission list's showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;

import kotlin.jvm.internal.Intrinsics;

public final class GroupManagementPermissionObserver implements Observer {
    public final ActivityGroupManagement f$0;

    public GroupManagementPermissionObserver(ActivityGroupManagement activityGroupManagement) {
        this.f$0 = activityGroupManagement;
    }

    public final void onChanged(Object obj) {
        ActivityGroupManagement activityGroupManagement = this.f$0;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activityGroupManagement, "this$0");
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // reading the lazy value creates the dialog binding
            Object value = activityGroupManagement.getPermissionRequestBinding();
            // Throws if the lazy getter returns null, so a missing binding fails here rather than
            // when the dialog shows.
            Intrinsics.checkNotNullExpressionValue(value, "<get-permissionsRequestDialogBinding>(...)");
            ProfileEditBinding profileEditBinding = (ProfileEditBinding) value;
        }
        activityGroupManagement.getViewModel().permissionList.showDialog.setValue(bool);
    }
}
