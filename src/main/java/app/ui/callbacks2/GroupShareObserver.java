/*
 * Forwards a Boolean show signal to the group share screen's confirm dialog. On true it calls
 * getConfirmDialogBinding first, so the dialog binding exists before showDialog becomes true.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupShare;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GroupShareObserver implements Observer<Boolean> {
    public final ActivityGroupShare this$0;

    public GroupShareObserver(ActivityGroupShare activityGroupShare) {
        this.this$0 = activityGroupShare;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ActivityGroupShare activityGroupShare = this.this$0;
        // false and null skip the binding call and only update showDialog.
        if (Intrinsics.areEqual(bool, true)) {
            // Forces the lazily created dialog binding to be built
            Object value = activityGroupShare.getConfirmDialogBinding();
        }
        ((ActivityGroupShare.ShareViewModel) activityGroupShare.getViewModel()).getConfirmDialog().showDialog.setValue(bool);
    }
}
