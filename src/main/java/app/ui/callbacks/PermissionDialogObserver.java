/*
 * Observer that shows or hides a permission message dialog on the personal-info screen. On a true
 * value it fills in the dialog description and builds the dialog binding once, then every value,
 * true or false, is written to the dialog's showDialog flag.
 */
package app.ui.callbacks;

import app.databinding.ProfileEditBinding;
import app.dialog3.ActionDialogFactory;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogObserver implements androidx.lifecycle.Observer {
    public final FragmentPersonalInfoDetails fragment;

    public PermissionDialogObserver(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object newValue) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Built only while emptyStateBinding is still null, so later true values reuse the first
        // dialog.
        if (Intrinsics.areEqual(newValue, Boolean.TRUE) && fragment.emptyStateBinding == null) {
            FragmentPersonalInfoDetails.PersonalInfoViewModel viewModel = fragment.getViewModel2();
            viewModel.messageLiveData.getDescription().setValue("请在系统设置中开启相应权限。");
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            // With no attached activity the binding stays null, so the next true value tries to
            // build it again.
            fragment.emptyStateBinding = activity == null ? null
                    : (ProfileEditBinding) new ActionDialogFactory(viewModel.messageLiveData, activity).getBinding();
        }
        FragmentPersonalInfoDetails.PersonalInfoViewModel viewModel2 = fragment.getViewModel2();
        // The value is cast straight to Boolean; a null value is passed through as null.
        viewModel2.messageLiveData.showDialog.setValue((Boolean) newValue);
    }
}
