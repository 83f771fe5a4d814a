package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.BindingEmailBinding2;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.ViewModelHostFragment.BaseViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

/**
 * Password check screen for the email flow. callback must be set before provideViewModel is
 * called.
 */
public class CheckPasswordFragment extends ViewModelHostFragment {

	public ActivityBindingEmail.EmailViewModel callback;

	@Override public void setupView(LayoutInflater inflater, ViewGroup parent) {
		((BindingEmailBinding2) binding).setViewModel((ActivityBindingEmail.BindingEmailViewModel2) getViewModel2());

		((BindingEmailBinding2) binding).setLifecycleOwner(this);
	}

	@Override
	public BaseViewModel provideViewModel() {
		return callback.checkPasswordViewModel;
	}

	@Override
	public int getLayoutId2() {
		return R.layout.fragment_check_password;
	}

}
