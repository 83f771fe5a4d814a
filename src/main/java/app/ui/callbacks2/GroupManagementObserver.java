/*
 * Forwards an observed Boolean to the group management page's permission-tip dialog, first
 * fetching the activity's permission-tip binding when the value is true.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;

import app.databinding.ProfileEditBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GroupManagementObserver implements Observer<Boolean> {
    public final ActivityGroupManagement activity;
    public GroupManagementObserver(ActivityGroupManagement activity) {this.activity = activity;}
    @Override
    public final void onChanged(Boolean aBoolean) {
        ActivityGroupManagement activityGroupManagement = activity;
        Boolean bool = aBoolean;
        Intrinsics.checkNotNullParameter(activityGroupManagement, "this$0");
        // areEqual against Boolean.TRUE treats null and false alike, so the binding is fetched
        // only for true. False and null still reach showDialog below.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // touching the lazy binding creates the dialog before it is shown
            ProfileEditBinding profileEditBinding = activityGroupManagement.getPermissionTipBinding();
            Intrinsics.checkNotNullExpressionValue(profileEditBinding, "<get-dialogToSettingsBinding>(...)");
        }
        // The value is written unchanged, so a null input sets showDialog to null.
        activityGroupManagement.getViewModel().permissionTipDialog.showDialog.setValue(bool);
    }
}
