/*
 * Fragment that shows the check-password layout bound to the code-request view model, which it
 * takes from an outside callback object instead of creating one itself.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.BindingEmailBinding2;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.ViewModelHostFragment.BaseViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

public class CheckPasswordFragment extends ViewModelHostFragment {

	/**
	 * Must be assigned before the view model is created, because createViewModel reads
	 * codeViewModel from it and would fail on a null callback.
	 */
	public ActivityBindingEmail.BindingEmailViewModel callback;

	/**
	 * The view model is cast to CodeRequestViewModel here, so callback.codeViewModel must be of
	 * that type or binding throws ClassCastException.
	 */
	@Override public void setupView(LayoutInflater inflater, ViewGroup parent) {
		((BindingEmailBinding2) binding).setViewModel((ActivityBindingEmail.CodeRequestViewModel) getViewModel2());

		((BindingEmailBinding2) binding).setLifecycleOwner(this);
	}

	@Override
	public BaseViewModel createViewModel() {
		return callback.codeViewModel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_check_password;
	}

	@Override
	public androidx.lifecycle.AndroidViewModel getViewModel2() {
		return (androidx.lifecycle.AndroidViewModel) getViewModel();
	}
}
