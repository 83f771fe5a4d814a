/*
 * Reacts to the view model's request for the location permission dialog. It configures and builds
 * the dialog on a true value while no binding exists, then forwards every value to the dialog's
 * show flag.
 */
package app.ui.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog3.ProgressDialogFactory;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class FindSomeonePermissionObserver implements Observer {
    public final FragmentFindSomeone fragment;

    public FindSomeonePermissionObserver(FragmentFindSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentFindSomeone fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // While a binding already exists, true values skip setup and only set the flag.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && fragment.tipBinding == null) {
            // The item list is cleared before adding, so it ends with exactly the fine and coarse
            // location permissions and no leftovers.
            fragment.getViewModel().getPermissionDialog().getItems().clear();
            fragment.getViewModel().getPermissionDialog().getItems().add("android.permission.ACCESS_FINE_LOCATION");
            fragment.getViewModel().getPermissionDialog().getItems().add("android.permission.ACCESS_COARSE_LOCATION");
            fragment.getViewModel().getPermissionDialog().getTitle().setValue("是否允许应用获取定位权限？");
            fragment.getViewModel().getPermissionDialog().getDescription().setValue("获取定位权限后，将可以为您更好地匹配周边达人。");
            FragmentActivity activity = fragment.getActivity();
            // Without an activity nothing is built and the binding stays null, so the next true
            // value runs the setup again.
            if (activity != null) {
                fragment.tipBinding = (ProfileEditBinding) new ProgressDialogFactory(fragment.getViewModel().getPermissionDialog(), activity).getBinding();
            }
        }
        // False and null values reach the flag too, which is how the dialog gets hidden.
        fragment.getViewModel().getPermissionDialog().showDialog.setValue(bool);
    }
}
