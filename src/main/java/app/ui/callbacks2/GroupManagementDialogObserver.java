/*
 * Shows or hides the group name edit dialog from a Boolean LiveData. When showing, it also queues
 * a cursor task on the dialog's input field.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;

public final class GroupManagementDialogObserver implements Observer {

    public final ActivityGroupManagement activity;

    public GroupManagementDialogObserver(ActivityGroupManagement activityGroupManagement) {
        this.activity = activityGroupManagement;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        if (Boolean.TRUE.equals(show)) {
            // View.post queues the task on the UI thread's message queue, so it runs after this
            // method has set the show flag below.
            activity.getEditTextDialogBinding().inputField.post(new GroupManagementCursorTask(activity));
        }
        activity.getViewModel().getEditNameDialogModel().showDialog.setValue(show);
    }
}
