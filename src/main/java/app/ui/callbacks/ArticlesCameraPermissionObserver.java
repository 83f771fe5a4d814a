/*
 * Reacts to the view model's request for the camera permission dialog. It builds the dialog once,
 * then forwards every show or hide value to the dialog state.
 */
package app.ui.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog3.ProgressDialogFactory;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlesCameraPermissionObserver implements Observer {
    public final FragmentArticles fragment;

    public ArticlesCameraPermissionObserver(FragmentArticles fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentArticles fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Setup runs only for a true value while no dialog binding exists. It resets the
        // permission list to the camera permission alone and sets the title and description.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && fragment.choiceDialogBinding == null) {
            fragment.getViewModel().permissionState.permissions.clear();
            fragment.getViewModel().permissionState.permissions.add("android.permission.CAMERA");
            fragment.getViewModel().permissionState.getTitle().setValue("是否允许应用获取相机权限？");
            fragment.getViewModel().permissionState.getDescription().setValue("获取相机权限后，才可以进行扫码。");
            FragmentActivity activity = fragment.getActivity();
            // With no activity the binding stays null, so the next true value tries to build the
            // dialog again.
            fragment.choiceDialogBinding = activity == null ? null : (ProfileEditBinding) new ProgressDialogFactory(fragment.getViewModel().permissionState, activity).getBinding();
        }
        // This also runs for false and null, so hiding goes through the same state as showing.
        fragment.getViewModel().permissionState.showDialog.setValue(bool);
    }
}
