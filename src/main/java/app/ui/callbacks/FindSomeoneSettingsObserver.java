/*
 * Shows the permission-denied dialog on request. It builds the dialog through the action dialog
 * factory on a true value while no binding exists, and passes every value on to the dialog's show
 * flag.
 */
package app.ui.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog3.ActionDialogFactory;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class FindSomeoneSettingsObserver implements Observer {
    public final FragmentFindSomeone fragment;

    public FindSomeoneSettingsObserver(FragmentFindSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentFindSomeone fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike the permission request dialog, only the description is set here; the title and
        // permission items are left as they are.
        if (Intrinsics.areEqual(bool, Boolean.TRUE) && fragment.tipBindingAlt == null) {
            fragment.getViewModel().getPermissionDeniedDialog().getDescription().setValue("请在系统设置中开启相应权限。");
            FragmentActivity activity = fragment.getActivity();
            // With no activity no binding is made, so a later true value repeats the setup.
            if (activity != null) {
                fragment.tipBindingAlt = (ProfileEditBinding) new ActionDialogFactory(fragment.getViewModel().getPermissionDeniedDialog(), activity).getBinding();
            }
        }
        fragment.getViewModel().getPermissionDeniedDialog().showDialog.setValue(bool);
    }
}
