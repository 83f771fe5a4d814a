/*
 * Recomputes the register view model's submit-enabled flag whenever one registration field
 * changes. It checks the ok, error and link texts held in the view model, then the new value
 * passed in. The first empty or null one stops the chain with false.
 */
package app.ui.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityRegister;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterButtonObserver implements Observer<CharSequence> {
    public final ActivityRegister activity;

    public RegisterButtonObserver(ActivityRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CharSequence charSequence) {
        BaseActivity baseActivity = activity;
        int defaultType = ActivityRegister.defaultType;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // The target LiveData is fetched before the checks so the result can be written once at
        // the end.
        MutableLiveData<Boolean> mutableLiveData = ((ActivityRegister.RegisterViewModel) baseActivity.getViewModel()).getSubmitEnabled();
        ActivityRegister.RegisterViewModel viewModel = (ActivityRegister.RegisterViewModel) baseActivity.getViewModel();
        // enabled only when every field of the form is non-empty
        CharSequence text = viewModel.getOkText().getValue() ;
        // A null LiveData value is treated like an empty string, so an unset field disables
        // submit.
        if (text == null ) {
            text = "";
        }
        boolean enabled = true;
        if (text.length() == 0) {
            enabled = false;
        }
        if (enabled) {
            viewModel = (ActivityRegister.RegisterViewModel) baseActivity.getViewModel();
            text = viewModel.getErrorText().getValue();
            if (text == null ) {
                text = "";
            }
            enabled = true;
            if (text.length() == 0) {
                enabled = false;
            }
            if (enabled) {
                viewModel = (ActivityRegister.RegisterViewModel) baseActivity.getViewModel();
                text = viewModel.getLinkText().getValue();
                if (text == null ) {
                    text = "";
                }
                enabled = true;
                if (text.length() == 0) {
                    enabled = false;
                }
                // Reached only when the ok, error and link texts are all non-empty; the observed
                // value is checked last.
                if (enabled) {
                    if (charSequence == null ) {
                        charSequence = "";
                    }
                    enabled = true;
                    if (charSequence.length() == 0) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // Worked case: ok "a", error "b", link "c" and new value "" give false, while the same
        // texts with new value "d" give true.
        mutableLiveData.setValue(enabled);
    }
}
