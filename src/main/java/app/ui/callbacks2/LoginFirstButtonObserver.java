/*
 * Recomputes the view model's rememberPassword LiveData from the observed text and the current
 * password value. The result is true only when both are non-null and non-empty; otherwise it is
 * false.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFirstButtonObserver
    implements Observer {
    public final ActivityLoginFirst activity;

    public LoginFirstButtonObserver(ActivityLoginFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityLoginFirst this_ = activity;
        CharSequence it = (CharSequence) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        MutableLiveData<Boolean> eData = ((ActivityLoginFirst.LoginViewModel) this_.getViewModel()).getRememberPassword();
        // Example: "abc" with password "123" gives true, and "abc" with an empty password gives
        // false. Null or empty observed text gives false without reading the password.
        boolean flag = false;
        if (it != null && it.length() != 0) {
            ActivityLoginFirst.LoginViewModel vModel = (ActivityLoginFirst.LoginViewModel) this_.getViewModel();
            CharSequence accountText = vModel.getPassword().getValue();
            if (accountText != null && accountText.length() != 0) {
                flag = true;
            }
        }
        eData.setValue(flag);
    }
}
