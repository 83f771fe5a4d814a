package app.shared.lib.ui.callbacks;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityAddFriends;

import app.dialog3.ProgressDialogFactory;

/**
 * Shows or hides the add-friends screen's permission list (the permissions the scanner needs);
 * its binding is built the first time it is shown.
 */
public final class ShowPermissionDialogObserver implements Observer<Boolean> {
    public final ActivityAddFriends activity;

    public ShowPermissionDialogObserver(ActivityAddFriends activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean show) {
        ActivityAddFriends.AddFriendsViewModel viewModel = (ActivityAddFriends.AddFriendsViewModel) activity.getViewModel();
        if (Boolean.TRUE.equals(show) && activity.friendsBinding == null) {
            activity.friendsBinding = new ProgressDialogFactory(viewModel.permissionList, activity).getBinding();
        }
        viewModel.permissionList.showDialog.setValue(show);
    }
}
