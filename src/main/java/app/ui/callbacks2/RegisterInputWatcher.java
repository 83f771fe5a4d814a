/*
 * Recomputes two enable flags of the registration form whenever the observed text field changes.
 * submitEnabled becomes true only when the observed text and the current okText, errorText and
 * linkText values are all non-empty; codeButtonEnabled becomes true only when the observed text is
 * non-empty and no countdown is running.
 */
package app.ui.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityRegister;

public final class RegisterInputWatcher implements Observer {
    public final ActivityRegister activity;

    public RegisterInputWatcher(ActivityRegister activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        CharSequence charSequence = (CharSequence) obj;
        int defaultType = ActivityRegister.defaultType;
        MutableLiveData<Boolean> mutableLiveData = ((ActivityRegister.RegisterViewModel) activity.getViewModel()).getSubmitEnabled();
        boolean showClear = false;
        boolean allFilled;
        // Null counts as empty at every step; e.g. observed text 138, okText x and an empty
        // errorText give false without reading linkText.
        if (!(charSequence == null || charSequence.length() == 0)) {
            CharSequence phone = ((ActivityRegister.RegisterViewModel) activity.getViewModel()).getOkText().getValue();
            if (!(phone == null || phone.length() == 0)) {
                CharSequence code = ((ActivityRegister.RegisterViewModel) activity.getViewModel()).getErrorText().getValue();
                if (!(code == null || code.length() == 0)) {
                    CharSequence password = ((ActivityRegister.RegisterViewModel) activity.getViewModel()).getLinkText().getValue();
                    if (!(password == null || password.length() == 0)) {
                        allFilled = true;
                    } else {
                        allFilled = false;
                    }
                } else {
                    allFilled = false;
                }
            } else {
                allFilled = false;
            }
        } else {
            allFilled = false;
        }
        mutableLiveData.setValue(allFilled);
        MutableLiveData<Boolean> mutableLiveData2 = ((ActivityRegister.RegisterViewModel) activity.getViewModel()).getCodeButtonEnabled();
        // While isCountingDown is true, the code button stays disabled even when text is present.
        if (!(charSequence == null || charSequence.length() == 0) && !((ActivityRegister.RegisterViewModel) activity.getViewModel()).isCountingDown()) {
            showClear = true;
        }
        mutableLiveData2.setValue(showClear);
    }
}
