/*
 * Shows or hides the regions page's service dialog from a Boolean LiveData. The dialog binding is
 * built only when a true value arrives and none is stored yet.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityRegions;

public final class RegionsDialogObserver4 implements Observer {

    public final ActivityRegions activity;

    public RegionsDialogObserver4(ActivityRegions activityRegions) {
        this.activity = activityRegions;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        if (Boolean.TRUE.equals(show) && activity.getServiceDialogBinding() == null) {
            activity.setServiceDialogBinding((ProfileEditBinding) new BaseDialog.DefaultBuilder<>(
                    activity.getViewModel().getServiceDialog(), activity)
                    .getBinding());
        }
        // False and null values reach the show flag too, without creating a dialog.
        activity.getViewModel().getServiceDialog().showDialog.setValue(show);
    }
}
