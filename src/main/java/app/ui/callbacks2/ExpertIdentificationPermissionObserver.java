/*
 * On the first true value, while no permission binding is stored, fills the permission request
 * dialog model: a list of the camera, read storage and write storage permissions, plus a title and
 * a description. It then builds the binding through ProgressDialogFactory and stores it on the
 * activity, so later true values skip this setup. Every value, including false and null, is then
 * passed to the dialog's showDialog, which shows or hides it.
 */
package app.ui.callbacks2;

import android.Manifest;

import app.databinding.ProfileEditBinding;
import app.dialog3.ProgressDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;
import androidx.lifecycle.Observer;

public final class ExpertIdentificationPermissionObserver implements Observer {
  public ExpertIdentificationPermissionObserver(ActivityExpertIdentification a) {
    activity = a;
  }

  @Override
  public final void onChanged(Object o) {
    Boolean show = (Boolean) o;
    if(Boolean.TRUE.equals(show) && activity.getPermissionRequestBinding() == null) {
      // Clearing first leaves the list holding exactly these three permissions in this order, even
      // if items were added earlier.
      activity.getViewModel().getPermissionRequestDialog().getItems().clear();
      activity.getViewModel().getPermissionRequestDialog().getItems().add(Manifest.permission.CAMERA);
      activity.getViewModel().getPermissionRequestDialog().getItems().add(Manifest.permission.READ_EXTERNAL_STORAGE);
      activity.getViewModel().getPermissionRequestDialog().getItems().add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      activity.getViewModel().getPermissionRequestDialog().getTitle().setValue("是否允许应用获取相机及读取外部存储权限？");
      activity.getViewModel().getPermissionRequestDialog().getDescription().setValue("获取读取外部存储权限后，才可以读取相册文件。");
      activity.setPermissionRequestBinding((ProfileEditBinding)new ProgressDialogFactory(activity.getViewModel().getPermissionRequestDialog(), activity).getBinding());
    }
    activity.getViewModel().getPermissionRequestDialog().showDialog.setValue(show);
  }

  public final ActivityExpertIdentification activity;
}
