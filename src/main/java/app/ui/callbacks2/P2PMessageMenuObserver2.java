/*
 * Controls the message menu page's dialog from a Boolean LiveData. The first true value builds the
 * dialog with the default dialog builder and keeps the binding on the activity. Each value, null
 * included, is then passed to the dialog model's show flag.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu;

public final class P2PMessageMenuObserver2 implements Observer {

    public final ActivityP2PMessageMenu activity;

    public P2PMessageMenuObserver2(ActivityP2PMessageMenu activityP2PMessageMenu) {
        this.activity = activityP2PMessageMenu;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        // The dialog is built only the first time it has to be shown; its buttons act through its view model.
        if (Boolean.TRUE.equals(show) && activity.profileEditBinding == null) {
            activity.profileEditBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(
                    ((ActivityP2PMessageMenu.P2PMessageMenuViewModel) activity.getViewModel()).dialog, activity)
                    .getBinding();
        }
        ((ActivityP2PMessageMenu.P2PMessageMenuViewModel) activity.getViewModel()).dialog.showDialog.setValue(show);
    }
}
