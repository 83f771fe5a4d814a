package app.ui.callbacks2;

import android.Manifest;

import app.databinding.ProfileEditBinding;
import app.dialog3.ProgressDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;
import androidx.lifecycle.Observer;

/**
 * Shows the permission-request dialog, building its binding only on the first true value and
 * reusing it on later ones.
 */
public final class ExpertIdentificationPermissionObserver implements Observer {
  public ExpertIdentificationPermissionObserver(ActivityExpertIdentification a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    // The permission list and texts are filled only when the dialog is first built; later shows
    // reuse them unchanged.
    if(Boolean.TRUE.equals(show) && activity.permissionDialog == null) {
      ((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel.permissions.clear();
      ((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel.permissions.add(Manifest.permission.CAMERA);
      ((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
      ((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      ((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel.getTitle().setValue("是否允许应用获取相机及读取外部存储权限？");
      ((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel.getDescription().setValue("获取读取外部存储权限后，才可以读取相册文件。");
      // Kept on the activity so the null check above builds the dialog at most once.
      activity.permissionDialog = (ProfileEditBinding)new ProgressDialogFactory(((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel, activity).getBinding(); 
    }
    ((ActivityExpertIdentification.ViewModel) activity.getViewModel()).permissionModel.showDialog.setValue(show);
  }

  public final ActivityExpertIdentification activity;
}
