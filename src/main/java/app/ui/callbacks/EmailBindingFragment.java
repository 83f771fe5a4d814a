/*
 * Fragment that shows the email binding layout bound to the email input view model, which it takes
 * from an outside callback object instead of creating one itself.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.BindingEmailBinding;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.ViewModelHostFragment.BaseViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

public class EmailBindingFragment extends ViewModelHostFragment {

	/**
	 * Must be assigned before the view model is created, because createViewModel reads
	 * emailViewModel from it and would fail on a null callback.
	 */
	public ActivityBindingEmail.BindingEmailViewModel emailCallback;

	/**
	 * The view model is cast to EmailInputViewModel here, so emailCallback.emailViewModel must be
	 * of that type or binding throws ClassCastException.
	 */
	@Override public void setupView(LayoutInflater inflater, ViewGroup parent) {
		((BindingEmailBinding) binding).setViewModel((ActivityBindingEmail.EmailInputViewModel) getViewModel2());
		((BindingEmailBinding) binding).setLifecycleOwner(this);
	}

	@Override
	public BaseViewModel createViewModel() {
		return emailCallback.emailViewModel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_binding;
	}

	@Override
	public androidx.lifecycle.AndroidViewModel getViewModel2() {
		return (androidx.lifecycle.AndroidViewModel) getViewModel();
	}
}
