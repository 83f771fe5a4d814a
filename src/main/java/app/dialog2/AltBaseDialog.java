/*
 * Provides a builder for the appointment abort dialog view model that reuses the whole
 * BaseDialog.DialogBuilder build sequence and changes only the window animation and the dialog
 * theme.
 */
package app.dialog2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import androidx.fragment.app.FragmentActivity;

public class AltBaseDialog extends BaseDialog {
    public AltBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class AltDialogBuilder extends BaseDialog.DialogBuilder<ActivityAppointmentDetails.AbortAppointmentDialogViewModel2, BaseDialog> {
        public AltDialogBuilder(ActivityAppointmentDetails.AbortAppointmentDialogViewModel2 vm, FragmentActivity activity) {
            super(vm, activity);
        }

        @Override // app.dialog2.BaseDialog.DialogBuilder
        public int getAnimationRes() {
            return R.style.quick_input_dialog_animation;
        }

        @Override // app.dialog2.BaseDialog.DialogBuilder
        public BaseDialog createDialog(FragmentActivity activity) {
            return new AltBaseDialog(activity, R.style.MyDialogStyle2);
        }
    }
}
