/*
 * Shows or hides the personal-info permission dialog from an observed Boolean. On a true value
 * while settingsBinding is null, it fills the dialog's view model with the permissions to request
 * and with its title and description texts, builds the dialog through ProgressDialogFactory and
 * caches the binding. Every value, false and null included, is then forwarded to showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog3.ProgressDialogFactory;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings;

public final class PersonalInfoSettingsObserver implements Observer {
    public final ActivityPersonalInfoSettings activity;

    public PersonalInfoSettingsObserver(ActivityPersonalInfoSettings activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ActivityPersonalInfoSettings activity = this.activity;
        Boolean bool = (Boolean) obj;
        // The items are cleared before adding, so this branch leaves exactly camera, read external
        // storage and write external storage, in that order, with no repeats.
        if (Boolean.TRUE.equals(bool) && activity.settingsBinding == null) {
            ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList.getItems().clear();
            ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList.getItems().add("android.permission.CAMERA");
            ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList.getItems().add("android.permission.READ_EXTERNAL_STORAGE");
            ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList.getItems().add("android.permission.WRITE_EXTERNAL_STORAGE");
            ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList.getTitle().setValue("是否允许应用获取相机及读取外部存储权限？");
            ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList.getDescription().setValue("获取读取外部存储权限后，才可以读取相册文件。");
            // Caching the binding makes the null check above fail on later calls, so the list and
            // texts are not rebuilt.
            activity.settingsBinding = (ProfileEditBinding) new ProgressDialogFactory(((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList, activity).getBinding();
        }
        ((ActivityPersonalInfoSettings.PersonalInfoViewModel) activity.getViewModel()).permissionList.showDialog.setValue(bool);
    }
}
