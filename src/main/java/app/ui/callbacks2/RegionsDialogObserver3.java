/*
 * Shows or hides the permission dialog of the regions screen as the observed Boolean changes. The
 * first true value, while no binding is stored, builds the binding and saves it through
 * setPermissionDialogBinding. Every value is then passed to showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityRegions;
import androidx.lifecycle.Observer;

public final class RegionsDialogObserver3 implements Observer {
  public RegionsDialogObserver3(ActivityRegions a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show) && activity.getPermissionDialogBinding() == null) {
      activity.setPermissionDialogBinding((ProfileEditBinding)new BaseDialog.DefaultBuilder<>(activity.getViewModel().getPermissionDialog(), activity).getBinding());
    }
    activity.getViewModel().getPermissionDialog().showDialog.setValue(show);
  }

  public final ActivityRegions activity;
}
