/*
 * Builds the reminder dialog on first use and then copies each observed Boolean into its
 * showDialog flag. A BaseDialog.DefaultBuilder made from the view model's reminderDialog and the
 * activity supplies an ImageTextBinding, which is kept in the activity's footerBinding.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1;

import app.databinding.ImageTextBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentTimeObserver
    implements Observer {

    public final ActivityAppointmentTime1 activity;

    public AppointmentTimeObserver(ActivityAppointmentTime1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityAppointmentTime1 this_ = activity;
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The builder runs only on TRUE while footerBinding is still null, so later TRUE values
        // reuse the stored binding. FALSE and null never build.
        if (Intrinsics.areEqual(it, Boolean.TRUE) && this_.footerBinding == null) {
            ActivityAppointmentTime1.AppointmentTimeViewModel eModel = (ActivityAppointmentTime1.AppointmentTimeViewModel) this_.getViewModel();
            ImageTextBinding eBinding = (ImageTextBinding) new BaseDialog.DefaultBuilder(eModel.reminderDialog, this_).getBinding();
            this_.footerBinding = eBinding;
        }
        // showDialog is set for every value, FALSE and null included, whether or not a binding was
        // ever built.
        ActivityAppointmentTime1.AppointmentTimeViewModel vModel2 = (ActivityAppointmentTime1.AppointmentTimeViewModel) this_.getViewModel();
        vModel2.reminderDialog.showDialog.setValue(it);
    }
}
