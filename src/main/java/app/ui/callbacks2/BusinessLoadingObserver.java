/*
 * Maps integer loading states from the business management page onto the swipe refresh spinner,
 * the activity's loading dialog and an error toast. The binding, activity and page view model are
 * captured at construction and used on every onChanged call. A null value, or any value other than
 * -1, 0 and 1, changes nothing.
 */
package app.ui.callbacks2;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.BusinessManagementBinding2;
import app.ui.base.BaseActivity;
import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

public final class BusinessLoadingObserver implements Observer {
    public final ViewDataBinding binding;
    public final ActivityBusinessManagement activity;
    public final ViewModelHostFragment.BaseViewModel listener;

    public BusinessLoadingObserver(ViewDataBinding viewDataBinding, ActivityBusinessManagement activityBusinessManagement, ViewModelHostFragment.BaseViewModel pageViewModel) {
        this.binding = viewDataBinding;
        this.activity = activityBusinessManagement;
        this.listener = pageViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewDataBinding viewDataBinding = this.binding;
        BaseActivity baseActivity = this.activity;
        ViewModelHostFragment.BaseViewModel baseViewModel = this.listener;
        Integer integer = (Integer) obj;
        // -1: loading started, 0: finished, 1: failed
        if (integer != null && integer.intValue() == -1) {
            ((BusinessManagementBinding2) viewDataBinding).refreshLayout.setRefreshing(true);
        } else if (integer != null && integer.intValue() == 0) {
            // Both finished and failed dismiss the loading dialog and stop the spinner, so either
            // ending leaves the page idle. Starting only turns the spinner on and leaves the
            // dialog as it is.
            baseActivity.dismissLoadingDialog();
            ((BusinessManagementBinding2) viewDataBinding).refreshLayout.setRefreshing(false);
        } else if (integer != null && integer.intValue() == 1) {
            baseActivity.dismissLoadingDialog();
            ((BusinessManagementBinding2) viewDataBinding).refreshLayout.setRefreshing(false);
            // The toast appears only when the view model returns a non-null network tip. With a
            // null tip, the failure ends without any message.
            String networkTip = ((ActivityBusinessManagement.PageViewModel) baseViewModel).getNetworkTip();
            if (networkTip != null) {
                baseActivity.showShortToast(networkTip);
            }
        }
    }
}
