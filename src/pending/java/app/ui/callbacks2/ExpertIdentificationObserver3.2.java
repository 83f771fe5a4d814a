package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import app.databinding.ProfileEditBinding;
import app.dialog3.ActionDialogFactory;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the permission-dialog flag. On the first TRUE it sets the description and creates
 * the dialog once. Later TRUE values reuse the existing dialog.
 */
public final class ExpertIdentificationObserver3 implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertIdentificationObserver3(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityExpertIdentification expertActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int defaultValue = ActivityExpertIdentification.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(expertActivity, "this$0");
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && expertActivity.permissionDialog == null) {
            ((ActivityExpertIdentification.ExpertIdentificationViewModel) expertActivity.getViewModel()).permissionModel.getDescription()
                    .setValue("请在系统设置中开启相应权限。");
            expertActivity.permissionDialog = (ProfileEditBinding) new ActionDialogFactory(((ActivityExpertIdentification.ExpertIdentificationViewModel) expertActivity.getViewModel()).permissionModel, expertActivity).create();
        }
        ((ActivityExpertIdentification.ExpertIdentificationViewModel) expertActivity.getViewModel()).permissionModel.showDialog.setValue(bool);
    }
}
