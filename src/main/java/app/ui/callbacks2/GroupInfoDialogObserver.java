/*
 * Mirrors an observed Boolean into the showDialog flag of the group info activity's leave dialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

import app.databinding.ProfileEditBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInfoDialogObserver
    implements Observer {

    public final ActivityGroupInfo activity;

    public GroupInfoDialogObserver(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityGroupInfo this_ = activity;
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // On TRUE, getValue is called on the activity's binding lazy before the flag changes.
        // FALSE and null skip this step but are still forwarded to showDialog.
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            ProfileEditBinding binding = this_.getBindingLazy().getValue();
        }
        Object value = this_.getViewModel().getLeaveDialogLazy();
        ((ActivityGroupInfo.LeaveGroupDialog)value).showDialog.setValue(it);
    }

}
