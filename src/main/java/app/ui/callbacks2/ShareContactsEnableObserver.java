/*
 * Enables the share contacts title bar's right-hand text when the observed selected count is
 * non-zero.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityShareContactsList;
import androidx.lifecycle.Observer;

public final class ShareContactsEnableObserver implements Observer {
    public final ActivityShareContactsList activity;

    public ShareContactsEnableObserver(ActivityShareContactsList activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityShareContactsList self = activity;
        Integer selected = (Integer) t;
        ActivityShareContactsList.ShareContactsViewModel vm = (ActivityShareContactsList.ShareContactsViewModel) self.getViewModel();
        // Any non-zero count, such as 2, enables the text; 0 disables it.
        vm.titleBar.getRightTextIsEnabled().setValue(selected != 0);
    }
}
