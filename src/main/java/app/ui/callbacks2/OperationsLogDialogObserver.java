/*
 * On a true value, reads the activity's share dialog binding so that it exists before the dialog
 * is shown. It then passes every value, false and null included, to the share dialog view model's
 * showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import com.welvefen.ddstudy.android.activity.ActivityOperationsLog;
import androidx.lifecycle.Observer;

public final class OperationsLogDialogObserver implements Observer {
  public OperationsLogDialogObserver(ActivityOperationsLog a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show)) {
      // reading the lazy value creates the sending log dialog binding
      ProfileEditBinding dialogSendingLogBinding = activity.getShareDialogBinding();
    }
    
    ((ActivityOperationsLog.LogViewModel) activity.getViewModel()).getShareDialogViewModel().showDialog.setValue(show);
  }

  public final ActivityOperationsLog activity;
}
