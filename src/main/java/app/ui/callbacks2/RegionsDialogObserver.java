/*
 * Relays a Boolean to the regions page's enable-location dialog. The first time true arrives with
 * no binding yet, it creates one via BaseDialog.DefaultBuilder and stores it through
 * setEnableLocationDialogBinding.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

public final class RegionsDialogObserver implements Observer {
    public final ActivityRegions activity;

    public RegionsDialogObserver(ActivityRegions activityRegions) {
        this.activity = activityRegions;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityRegions activityRegions = this.activity;
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool) && activityRegions.getEnableLocationDialogBinding() == null) {
            activityRegions.setEnableLocationDialogBinding((ProfileEditBinding) new BaseDialog.DefaultBuilder<>(activityRegions.getViewModel().getEnableLocationDialog(), activityRegions).getBinding());
        }
        // Boolean.TRUE.equals above tolerates null. This call passes null and false through
        // unchanged, which hides or resets the dialog without needing a binding.
        activityRegions.getViewModel().getEnableLocationDialog().showDialog.setValue(bool);
    }
}
