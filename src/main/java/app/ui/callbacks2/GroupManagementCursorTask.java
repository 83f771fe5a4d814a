/*
 * Moves the caret to the end of the input field in the group management edit-text dialog. It reads
 * the dialog binding twice: once for the view and once for its length.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupManagement;
import kotlin.jvm.internal.Intrinsics;

public final class GroupManagementCursorTask implements Runnable {
    public final ActivityGroupManagement activity;

    public GroupManagementCursorTask(ActivityGroupManagement activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityGroupManagement self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        self.getEditTextDialogBinding().inputField.setSelection(self.getEditTextDialogBinding().inputField.length());
    }
}
