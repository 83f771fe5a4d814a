/*
 * Opens or closes the permission-denied dialog according to the observed flag, building the dialog
 * only once.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import app.databinding.ProfileEditBinding;
import app.dialog3.ActionDialogFactory;
import androidx.lifecycle.Observer;

/**
 * Observer for the permission-dialog flag. On the first TRUE it sets the description and creates
 * the dialog once. Later TRUE values reuse the existing dialog.
 */
public final class PermissionDialogObserver implements Observer {
    public final ActivityExpertIdentification activity;

    public PermissionDialogObserver(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer delivers an Object, which is cast to Boolean here.
        Boolean bool = (Boolean) obj;
        // A non-null binding on the activity means the dialog already exists. So the description
        // is set and the binding is created only on the first TRUE.
        if (Boolean.TRUE.equals(bool) && activity.getPermissionDeniedBinding() == null) {
            activity.getViewModel().getPermissionDeniedDialog().getDescription().setValue("请在系统设置中开启相应权限。");
            activity.setPermissionDeniedBinding((ProfileEditBinding) new ActionDialogFactory(activity.getViewModel().getPermissionDeniedDialog(), activity).getBinding());
        }
        // FALSE and null are forwarded as well, without building the dialog.
        activity.getViewModel().getPermissionDeniedDialog().showDialog.setValue(bool);
    }
}
