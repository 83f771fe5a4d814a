/*
 * Ends a contact load: closes the loading dialog, shows the view model's network tip as a short
 * toast when there is one, and stops the refresh spinner.
 */
package app.ui.callbacks2;

import app.databinding.ActivityMyContactBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public final class MyContactNetworkTask implements Runnable {
   public final ActivityMyContact activity;


   @Override
   public final void run() {
      BaseActivity base = this.activity;
      base.dismissLoadingDialog();
      // A null tip skips the toast.
      if (((ActivityMyContact.ContactViewModel) base.getViewModel()).getNetworkTip() != null) {
         base.showShortToast(((ActivityMyContact.ContactViewModel) base.getViewModel()).getNetworkTip());
      }

      ((ActivityMyContactBinding) base.binding).refreshLayout.setRefreshing(false);
   }

   public MyContactNetworkTask(ActivityMyContact activity) {
      this.activity = activity;
   }
}
