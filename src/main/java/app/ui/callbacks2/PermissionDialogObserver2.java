/*
 * Observer of a Boolean that shows or hides the permission dialog of the personal info settings
 * screen. On the first true it writes the fixed hint into the title bar state's description and
 * builds the dialog binding from that state; every value is then forwarded to showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog3.ActionDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogObserver2 implements Observer {
    public final ActivityPersonalInfoSettings f$0;

    public PermissionDialogObserver2(ActivityPersonalInfoSettings activityPersonalInfoSettings) {
        this.f$0 = activityPersonalInfoSettings;
    }

    public final void onChanged(Object obj) {
        ActivityPersonalInfoSettings activityPersonalInfoSettings = this.f$0;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activityPersonalInfoSettings, "this$0");
        // The dialogBinding null check makes creation happen once; the description is set before
        // the factory receives the state.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && activityPersonalInfoSettings.dialogBinding == null) {
            ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activityPersonalInfoSettings.getViewModel()).titleBarState.getDescription().setValue("请在系统设置中开启相应权限。");
            activityPersonalInfoSettings.dialogBinding = (ProfileEditBinding) new ActionDialogFactory(((ActivityPersonalInfoSettings.PersonalInfoViewModel) activityPersonalInfoSettings.getViewModel()).titleBarState, activityPersonalInfoSettings).getBinding();
        }
        ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activityPersonalInfoSettings.getViewModel()).titleBarState.showDialog.setValue(bool);
    }
}
