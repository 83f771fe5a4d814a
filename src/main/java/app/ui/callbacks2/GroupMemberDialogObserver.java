/*
 * Passes the observed Boolean to the group-member menu click handler's showDialog. When the value
 * is true, the activity's action sheet is obtained first, so the call to getActionSheet happens
 * before visibility changes.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo;
import app.databinding.ConstraintListBinding;

public final class GroupMemberDialogObserver implements androidx.lifecycle.Observer {
    public final ActivityGroupMemberInfo activity;

    public GroupMemberDialogObserver(ActivityGroupMemberInfo activityGroupMemberInfo) {
        this.activity = activityGroupMemberInfo;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityGroupMemberInfo activity = this.activity;
        Boolean show = (Boolean) obj;
        if (Boolean.TRUE.equals(show)) {
            // getActionSheet runs before showDialog is updated. The cast fails with
            // ClassCastException if it returns anything other than a ConstraintListBinding.
            Object value = activity.getActionSheet();
            ConstraintListBinding menuBinding = (ConstraintListBinding) value;
        }
        ((ActivityGroupMemberInfo.MemberInfoViewModel) activity.getViewModel()).getMenuClickHandler().showDialog.setValue(show);
    }
}
