/*
 * Copies a Boolean into the user actions record delete dialog's showDialog value. The first time
 * true arrives while dialogBinding is null, it builds and stores dialogBinding with
 * BaseDialog.DefaultBuilder.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord;

public final class UserActionsRecordDialogObserver implements Observer {
    public final ActivityUserActionsRecord activity;

    public UserActionsRecordDialogObserver(ActivityUserActionsRecord activityUserActionsRecord) {
        this.activity = activityUserActionsRecord;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityUserActionsRecord activityUserActionsRecord = this.activity;
        Boolean bool = (Boolean) obj;
        // bool is unboxed here, so every value sent to this observer must be non-null.
        if (bool && activityUserActionsRecord.dialogBinding == null) {
            activityUserActionsRecord.dialogBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(activityUserActionsRecord.getViewModel().getDeleteDialog(), activityUserActionsRecord).getBinding();
        }
        activityUserActionsRecord.getViewModel().getDeleteDialog().showDialog.setValue(bool);
    }
}
