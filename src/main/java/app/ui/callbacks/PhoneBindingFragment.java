/*
 * Fragment for the phone-binding layout, bound to the verify-code model taken from a callback
 * object; it also reacts to a chatWithAssistant message by opening a peer-to-peer chat session
 * with the account given in the message.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.BindingPhoneBinding;
import app.ui.base.ViewModelHostFragment;
import app.ui.base.ViewModelHostFragment.BaseViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;
import com.welvefen.nim.session.SessionHelper;

public class PhoneBindingFragment extends ViewModelHostFragment {

	/**
	 * Must be set before the view model is created, because createViewModel reads codeModel from
	 * it.
	 */
	public ActivityBindingPhone.BindingViewModel phoneCallback;

	@Override public void setupView(LayoutInflater inflater, ViewGroup parent) {
		((BindingPhoneBinding) binding).setItem((ActivityBindingPhone.VerifyCodeModel) getViewModel2());
		((BindingPhoneBinding) binding).setLifecycleOwner(this);
	}

	@Override public Object dispatchMessage2(Object... params) {
		// When the first item is chatWithAssistant, params[1] must exist and be a String, or this
		// throws; a null first item also throws.
		if (params != null && params.length > 0 && params[0].equals("chatWithAssistant")) {
			SessionHelper.startP2PSession(getActivity(),(String)params[1]);
		}
		
		// Every message, chatWithAssistant included, still reaches the superclass; its result is
		// dropped and null is always returned.
		super.dispatchMessage2(params);
		return null;
	}

	@Override
	public BaseViewModel createViewModel() {
		return phoneCallback.codeModel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_binding_phone;
	}

	@Override
	public androidx.lifecycle.AndroidViewModel getViewModel2() {
		return (androidx.lifecycle.AndroidViewModel) getViewModel();
	}
}
