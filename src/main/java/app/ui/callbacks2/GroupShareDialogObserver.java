/*
 * On a true value, reads the activity's action sheet binding before anything is shown, so the
 * binding exists when the sheet appears. The value is then passed on, false and null included, to
 * the share view model's action sheet showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ConstraintListBinding;
import com.welvefen.ddstudy.android.activity.ActivityGroupShare;
import androidx.lifecycle.Observer;

public final class GroupShareDialogObserver implements Observer {
  public GroupShareDialogObserver(ActivityGroupShare a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show)) {
      // reading the lazy value creates the options dialog binding
      ConstraintListBinding dialogOptionsBinding = activity.getActionSheetBinding();
    }
    ((ActivityGroupShare.ShareViewModel) activity.getViewModel()).getActionSheet().showDialog.setValue(show);
  }

  public final ActivityGroupShare activity;
}
