/*
 * Shows or hides the permission dialog of the articles fragment from a LiveData Boolean, building
 * the dialog on the first true value.
 */
package app.ui.callbacks;

import app.databinding.ProfileEditBinding;
import app.dialog3.ActionDialogFactory;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlesPermissionObserver implements Observer {
	public final FragmentArticles fragment;

	public ArticlesPermissionObserver(FragmentArticles fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		FragmentArticles fragment = this.fragment;
		var show = (Boolean) t;

		// The binding is created once and cached on the fragment; later true values reuse it, and
		// false or null only update visibility.
		if (Intrinsics.areEqual(show, true) && fragment.tipDialogBinding == null) {
			fragment.getViewModel().permissionDialog.getDescription().setValue("请在系统设置中开启相应权限。");
			var activity = fragment.getActivity();
			// With no attached activity the cache stays null, so the next true emission tries to
			// build the dialog again.
			fragment.tipDialogBinding = activity == null ? null : (ProfileEditBinding)(new ActionDialogFactory(fragment.getViewModel().permissionDialog, activity).getBinding());
		}
		fragment.getViewModel().permissionDialog.showDialog.setValue(show);
	}
}
