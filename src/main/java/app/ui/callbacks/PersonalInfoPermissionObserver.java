package app.ui.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog3.ProgressDialogFactory;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

/**
 * On the first request, fills the permission helper with the camera and external storage
 * permissions and their prompt texts and creates the dialog; the flag is always forwarded to
 * the helper so the dialog shows or hides.
 */
public final class PersonalInfoPermissionObserver implements Observer {
    public final FragmentPersonalInfoDetails fragment;

    public PersonalInfoPermissionObserver(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Object value) {
        FragmentPersonalInfoDetails fragment = this.fragment;
        Boolean granted = (Boolean) value;
        // headerBinding doubles as the marker that the dialog was already built, so the list and
        // texts are filled only once. It stays null when there is no activity, and setup then
        // repeats on the next true.
        if (Boolean.TRUE.equals(granted) && fragment.headerBinding == null) {
            fragment.getViewModel().permissionHelper.getItems().clear();
            fragment.getViewModel().permissionHelper.getItems().add("android.permission.CAMERA");
            fragment.getViewModel().permissionHelper.getItems().add("android.permission.READ_EXTERNAL_STORAGE");
            fragment.getViewModel().permissionHelper.getItems().add("android.permission.WRITE_EXTERNAL_STORAGE");
            fragment.getViewModel().permissionHelper.getTitle().setValue("是否允许应用获取相机及读取外部存储权限？");
            fragment.getViewModel().permissionHelper.getDescription().setValue("获取读取外部存储权限后，才可以读取相册文件。");
            // The fragment may be detached, in which case no dialog is created.
            FragmentActivity activity = fragment.getActivity();
            fragment.headerBinding = activity == null ? null : (ProfileEditBinding) new ProgressDialogFactory(fragment.getViewModel().permissionHelper, activity).getBinding();
        }
        fragment.getViewModel().permissionHelper.showDialog.setValue(granted);
    }
}
