/*
 * Shows or hides the share dialog from an observed Boolean, building it through ListDialogFactory
 * on a true value while presenter is null and caching the binding there.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.RecyclerListBindingBase;
import app.dialog3.ListDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityShare;

import java.util.Objects;

public final class ShareDialogObserver implements Observer {
    public final ActivityShare activity;

    public ShareDialogObserver(ActivityShare activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ActivityShare activity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(activity);
        // A null value is ignored entirely: neither the binding nor showDialog is touched, unlike
        // false, which is forwarded.
        if (bool != null) {
            if (bool.booleanValue() && activity.presenter == null) {
                activity.presenter = (RecyclerListBindingBase) new ListDialogFactory(((ActivityShare.ShareViewModel) activity.getViewModel()).shareDialog, activity).getBinding();
            }
            ((ActivityShare.ShareViewModel) activity.getViewModel()).shareDialog.showDialog.setValue(bool);
        }
    }
}
