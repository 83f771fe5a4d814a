/*
 * Mirrors an observed Boolean into the permission-request dialog's showDialog value. It creates
 * that dialog's binding lazily, the same way as PermissionDialogObserver.
 */
package app.message.session.action;

import androidx.lifecycle.Observer;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.business.session.activity.BaseMessageActivityViewModel;

public final class PermissionRequestObserver implements Observer {

    public final BaseMessageActivity activity;

    @Override
    public final void onChanged(Object t) {
        Boolean show = (Boolean) t;
        // The binding is made only on the first true value and reused after that. Null or false
        // skips creation but is still forwarded below.
        if (show != null && show && activity.permissionRequestDialogBinding == null) {
            activity.setPermissionRequestDialogBinding();
        }
        ((BaseMessageActivityViewModel) activity.getViewModel()).getPermissionRequestDialogViewModel().showDialog.setValue(show);
    }

    public PermissionRequestObserver(BaseMessageActivity activity) {
        this.activity = activity;
    }
}
