/*
 * Mirrors an observed Boolean into the permission dialog's own showDialog value. It creates that
 * dialog's binding first when one is needed.
 */
package app.message.session.action;

import androidx.lifecycle.Observer;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.business.session.activity.BaseMessageActivityViewModel;

public final class PermissionDialogObserver implements Observer {

    public final BaseMessageActivity activity;

    @Override
    public final void onChanged(Object t) {
        Boolean show = (Boolean) t;
        // The binding is made only on the first true value and reused after that. Null or false
        // never creates it but is still passed on below.
        if (show != null && show && activity.permissionDialogBinding == null) {
            activity.setPermissionDialogBinding();
        }
        ((BaseMessageActivityViewModel) activity.getViewModel()).getPermissionDialogViewModel().showDialog.setValue(show);
    }

    public PermissionDialogObserver(BaseMessageActivity activity) {
        this.activity = activity;
    }
}
