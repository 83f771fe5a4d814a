package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu;

/**
 * Observer that builds the message menu dialog lazily and forwards each show flag to it.
 */
public final class P2PMessageMenuObserver2 implements Observer {

    public final ActivityP2PMessageMenu activity;

    public P2PMessageMenuObserver2(ActivityP2PMessageMenu activityP2PMessageMenu) {
        this.activity = activityP2PMessageMenu;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        // The dialog is built, and its clicks observed, only the first time it has to be shown.
        if (Boolean.TRUE.equals(show) && activity.dialogBinding == null) {
            activity.dialogBinding = (ProfileEditBinding) new BaseDialog<>(
                    ((ActivityP2PMessageMenu.ModelOfActivity) activity.getViewModel()).dialogViewModel, activity)
                    .build();
            ((ActivityP2PMessageMenu.ModelOfActivity) activity.getViewModel()).dialogViewModel.itemClicked
                    .observe(activity, new P2PMessageMenuItemObserver(activity));
        }
        ((ActivityP2PMessageMenu.ModelOfActivity) activity.getViewModel()).dialogViewModel.showDialog.setValue(show);
    }
}
