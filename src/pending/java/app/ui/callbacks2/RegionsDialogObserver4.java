package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityRegions;

/**
 * Observer that builds the regions dialog lazily and forwards each show flag, including null, to
 * it.
 */
public final class RegionsDialogObserver4 implements Observer {

    public final ActivityRegions activity;

    public RegionsDialogObserver4(ActivityRegions activityRegions) {
        this.activity = activityRegions;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        // The dialog is built only the first time it has to be shown.
        if (Boolean.TRUE.equals(show) && activity.dialogBinding == null) {
            activity.dialogBinding = (ProfileEditBinding) new BaseDialog<>(
                    ((ActivityRegions.ModelOfActivity) activity.getViewModel()).dialogViewModel, activity)
                    .build();
        }
        ((ActivityRegions.ModelOfActivity) activity.getViewModel()).dialogViewModel.showDialog.setValue(show);
    }
}
