/*
 * Closes the loading dialog and stops the pull-to-refresh spinner on the contact screen, like
 * MyContactNetworkTask but without any tip.
 */
package app.ui.callbacks2;

import app.databinding.ActivityMyContactBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityMyContact;

public final class MyContactRefreshTask implements Runnable {
   public final ActivityMyContact activity;


   @Override
   public final void run() {
      BaseActivity base = this.activity;
      base.dismissLoadingDialog();
      ((ActivityMyContactBinding) base.binding).refreshLayout.setRefreshing(false);
   }

   public MyContactRefreshTask(ActivityMyContact activity) {
      this.activity = activity;
   }
}
