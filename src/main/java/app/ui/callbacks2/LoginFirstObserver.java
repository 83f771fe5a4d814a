/*
 * Recomputes, on each change of the observed login text, whether login is allowed, and writes the
 * result into the LiveData returned by the view model's getRememberPassword.
 */
package app.ui.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFirstObserver implements Observer<CharSequence> {
    public final ActivityLoginFirst activity;
    @Override
    public final void onChanged(CharSequence charSequence) {
        BaseActivity baseActivity = activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        MutableLiveData loginEnabled = ((ActivityLoginFirst.LoginViewModel) baseActivity.getViewModel()).getRememberPassword();
        // enabled only when both inputs are non-empty
        boolean enabled = true;
        // Null is normalised to empty so the length test below cannot throw.
        if (charSequence == null ) {charSequence = "";}
        boolean notEmpty = true;
        if (charSequence.length() == 0) {
            notEmpty = false;
        }
        if (notEmpty) {
            ActivityLoginFirst.LoginViewModel viewModel = (ActivityLoginFirst.LoginViewModel) baseActivity.getViewModel();
            // The account is read fresh from the view model because only the password is passed in.
            CharSequence text = viewModel.getLoginAccount().getValue() ;
            // A null account counts as empty too. For example, typed text "abc" with no account
            // set gives false, and "abc" with account "u1" gives true.
            if (text == null ) {text = "";}
            if (text.length() == 0) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // setValue must run on the main thread, which is where LiveData observers are called.
        loginEnabled.setValue(enabled);
    }
    public LoginFirstObserver(ActivityLoginFirst activity) {this.activity = activity;}
}
