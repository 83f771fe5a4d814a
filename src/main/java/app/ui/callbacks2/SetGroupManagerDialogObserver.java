/*
 * On a true value, reads the activity's lazy confirmation binding so the dialog view exists before
 * it is shown. It then passes every value, false and null included, to the confirm dialog's
 * showDialog.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import com.welvefen.ddstudy.android.activity.ActivitySetGroupManager;
import androidx.lifecycle.Observer;

public final class SetGroupManagerDialogObserver implements Observer {
  public SetGroupManagerDialogObserver(ActivitySetGroupManager a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show)) {
      // reading the lazy value creates the confirmation dialog binding
      ProfileEditBinding binding = activity.getLazyBinding().getValue();
    }
    ((ActivitySetGroupManager.SetGroupManagerViewModel) activity.getViewModel()).getConfirmDialog().showDialog.setValue(show);

  }

  public final ActivitySetGroupManager activity;
}
