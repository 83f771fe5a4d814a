package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import h.o.q_2;
import h.o.r_2;
import n.s.c.j_2;

/**
 * Sets rememberPassword TRUE only when both the observed text and the password field are
 * non-empty.
 */
public final class LoginFirstButtonObserver
    implements r_2 {
    public final ActivityLoginFirst activity;

    public LoginFirstButtonObserver(ActivityLoginFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityLoginFirst this_ = activity;
        CharSequence it = (CharSequence) t;
        j_2.e(this_, "this$0");
        q_2<Boolean> eData = ((ActivityLoginFirst.LoginViewModel) this_.getViewModel()).rememberPassword;
        boolean flag = false;
        // A null or empty value leaves the flag at false without reading the password.
        if (it != null && it.length() != 0) {
            ActivityLoginFirst.LoginViewModel vModel = (ActivityLoginFirst.LoginViewModel) this_.getViewModel();
            CharSequence accountText = vModel.password.d();
            if (accountText != null && accountText.length() != 0) {
                flag = true;
            }
        }
        // Always posts a value, so the flag also drops back to false when either field is cleared.
        eData.j(flag);
    }
}
