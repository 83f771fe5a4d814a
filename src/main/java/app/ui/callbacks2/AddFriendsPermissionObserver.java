/*
 * Observes a Boolean that shows or hides the add-friends header dialog. On the first true value it
 * sets the dialog's description text and builds the dialog binding through ActionDialogFactory
 * from headerState. Every value is then passed on to headerState.showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAddFriends;
import app.dialog3.ActionDialogFactory;
import app.databinding.ProfileEditBinding;

public final class AddFriendsPermissionObserver implements androidx.lifecycle.Observer {
    public final ActivityAddFriends activity;

    public AddFriendsPermissionObserver(ActivityAddFriends activityAddFriends) {
        this.activity = activityAddFriends;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityAddFriends activity = this.activity;
        Boolean show = (Boolean) obj;
        // The value must not be null, since it is unboxed here. The secondaryBinding check means
        // the description and binding are set up once, and later true values reuse that dialog.
        if (show && activity.secondaryBinding == null) {
            ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).headerState.getDescription()
                    .setValue(" \u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u76f8\u5e94\u6743\u9650\u3002");
            // Storing the binding is what marks setup as done for this activity.
            activity.secondaryBinding = new ActionDialogFactory(
                    ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).headerState, activity).getBinding();
        }
        ((ActivityAddFriends.AddFriendsViewModel) activity.getViewModel()).headerState.showDialog.setValue(show);
    }
}
