/*
 * Observer on one register form field that recomputes whether submit is enabled from that field's
 * new text and three other texts held by the view model, writing the result to submitEnabled.
 */
package app.ui.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityRegister;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFormObserver implements Observer {
    public final ActivityRegister f$0;

    public RegisterFormObserver(ActivityRegister activityRegister) {
        this.f$0 = activityRegister;
    }

    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.f$0;
        CharSequence charSequence = (CharSequence) obj;
        int i = ActivityRegister.defaultType;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        MutableLiveData<Boolean> mutableLiveData = ((ActivityRegister.RegisterViewModel) baseActivity.getViewModel()).getSubmitEnabled();
        CharSequence d = ((ActivityRegister.RegisterViewModel) baseActivity.getViewModel()).getOkText().getValue();
        boolean z = false;
        // enabled only when every field of the form has text
        if (!(d == null || d.length() == 0) && !(charSequence == null || charSequence.length() == 0)) {
            CharSequence d2 = ((ActivityRegister.RegisterViewModel) baseActivity.getViewModel()).getErrorText().getValue();
            if (!(d2 == null || d2.length() == 0)) {
                CharSequence d3 = ((ActivityRegister.RegisterViewModel) baseActivity.getViewModel()).getLinkText().getValue();
                if (!(d3 == null || d3.length() == 0)) {
                    z = true;
                }
            }
        }
        // The flag is written on every change, so clearing any field turns submit off again.
        mutableLiveData.setValue(Boolean.valueOf(z));
    }
}
