/*
 * Forwards a Boolean to the group members remove dialog's showDialog value. When the value is
 * true, it first touches the activity's getActionsViewModel.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupMembers;

public final class GroupMembersDialogObserver implements Observer {
    public final ActivityGroupMembers activity;

    public GroupMembersDialogObserver(ActivityGroupMembers activityGroupMembers) {
        this.activity = activityGroupMembers;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityGroupMembers activityGroupMembers = this.activity;
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool)) {
            // Reading the lazy binding creates the remove dialog on first use
            Object value = activityGroupMembers.getActionsViewModel();
            ProfileEditBinding dialogRemoveBinding = (ProfileEditBinding) value;
        }
        // Every value reaches showDialog, false and null included. Only the lookup above is
        // limited to true.
        activityGroupMembers.getViewModel().getRemoveDialog().showDialog.setValue(bool);
    }
}
