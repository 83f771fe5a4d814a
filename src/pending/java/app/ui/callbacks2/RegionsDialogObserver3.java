package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog.DefaultBuilder;
import com.welvefen.ddstudy.android.activity.ActivityRegions;
import androidx.lifecycle.Observer;

/**
 * Builds the regions dialog binding on the first true value, then always forwards the flag.
 */
public final class RegionsDialogObserver3 implements Observer {
  public RegionsDialogObserver3(ActivityRegions a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    // Null or false never builds; the flag is still passed on unchanged.
    if(Boolean.TRUE.equals(show) && activity.dialogBinding == null) {
      activity.dialogBinding = (ProfileEditBinding)new DefaultBuilder<>(((ActivityRegions.ViewModel) activity.getViewModel()).dialogModel, activity).getBinding();
    }
    
    ((ActivityRegions.ViewModel) activity.getViewModel()).dialogModel.showDialog.setValue(show);
  }

  public final ActivityRegions activity;
}
