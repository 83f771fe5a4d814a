/*
 * Keeps the group management switch view in step with an observed Integer: 0 closes it and 1 opens
 * it.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.GroupManagementBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;

public final class GroupManagementDrawerObserver implements Observer {
    public final ActivityGroupManagement activity;

    public GroupManagementDrawerObserver(ActivityGroupManagement activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        Integer num = (Integer) obj;
        // Null and any value other than 0 or 1 leave the switch unchanged; isOpened is checked
        // first, so setOpened is called only when the state actually changes.
        if (num == null || num.intValue() != 0) {
            if (num != null && num.intValue() == 1 && !((GroupManagementBinding) activity.getBinding()).switchView.isOpened()) {
                ((GroupManagementBinding) activity.getBinding()).switchView.setOpened(true);
            }
        } else if (((GroupManagementBinding) activity.getBinding()).switchView.isOpened()) {
            ((GroupManagementBinding) activity.getBinding()).switchView.setOpened(false);
        }
    }
}
