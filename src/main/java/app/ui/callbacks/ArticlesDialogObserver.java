/*
 * Mirrors a LiveData Boolean into the scan dialog model of the articles fragment, so the dialog's
 * visibility follows each value the observed source emits.
 */
package app.ui.callbacks;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlesDialogObserver implements Observer {
	public final FragmentArticles fragment;

	public ArticlesDialogObserver(FragmentArticles fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		FragmentArticles fragment = this.fragment;
		var toShow = (Boolean) t;

		// areEqual treats a null value as not true, so a null emission skips this branch instead
		// of failing on unboxing.
		if (Intrinsics.areEqual(toShow, true)) {
			ProfileEditBinding binding = fragment.getScanDialogBinding();
		}
		// The value is forwarded as is, null included.
		fragment.getViewModel().getScanDialogModel().showDialog.setValue(toShow);
	}
}
