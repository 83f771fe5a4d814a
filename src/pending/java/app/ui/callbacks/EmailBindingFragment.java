package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.BindingEmailBinding;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.ViewModelHostFragment.BaseViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

/**
 * Hosts the email binding screen. The view model comes from emailCallback, which must be set
 * before provideViewModel is called.
 */
public class EmailBindingFragment extends ViewModelHostFragment {

	public ActivityBindingEmail.EmailViewModel emailCallback;

	@Override public void setupView(LayoutInflater inflater, ViewGroup parent) {
		((BindingEmailBinding) binding).setViewModel((ActivityBindingEmail.BindingEmailViewModel) getViewModel2());
		((BindingEmailBinding) binding).setLifecycleOwner(this);
	}

	@Override
	public BaseViewModel provideViewModel() {
		// Throws a NullPointerException if emailCallback was never assigned.
		return emailCallback.bindingViewModel;
	}

	@Override
	public int getLayoutId2() {
		return R.layout.fragment_binding;
	}

}
