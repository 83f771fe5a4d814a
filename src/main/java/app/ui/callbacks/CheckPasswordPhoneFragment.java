/*
 * Fragment that shows the phone check-password layout bound to the phone input model, which it
 * takes from an outside callback object instead of creating one itself.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.BindingPhoneBinding2;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.ViewModelHostFragment.BaseViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;

public class CheckPasswordPhoneFragment extends ViewModelHostFragment {

	/**
	 * Must be assigned before the view model is created, because createViewModel reads inputModel
	 * from it and would fail on a null callback.
	 */
	public ActivityBindingPhone.BindingViewModel callback;

	/**
	 * The view model is cast to PhoneInputModel here, so callback.inputModel must be of that type
	 * or binding throws ClassCastException.
	 */
	@Override public void setupView(LayoutInflater inflater, ViewGroup parent) {
		((BindingPhoneBinding2) binding).setViewModel((ActivityBindingPhone.PhoneInputModel) getViewModel2());
		((BindingPhoneBinding2) binding).setLifecycleOwner(this);
	}

	@Override
	public BaseViewModel createViewModel() {
		return callback.inputModel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_check_password_phone;
	}

	@Override
	public androidx.lifecycle.AndroidViewModel getViewModel2() {
		return (androidx.lifecycle.AndroidViewModel) getViewModel();
	}
}
