/*
 * Recomputes the same submit-enabled flag when another registration field changes. Here it checks
 * the ok text, the error text, the observed value and the footer text, in that order.
 */
package app.ui.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityRegister;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterFormObserver2 implements Observer<CharSequence> {
    public final ActivityRegister activity;
    public RegisterFormObserver2(ActivityRegister activity) {
        this.activity = activity;
    }
    @Override
    public final void onChanged(CharSequence charSequence) {
        BaseActivity baseActivity = activity;
        int defaultType = ActivityRegister.defaultType;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        MutableLiveData<Boolean> mutableLiveData = ((ActivityRegister.RegisterViewModel) baseActivity.getViewModel()).getSubmitEnabled();
        ActivityRegister.RegisterViewModel viewModel = (ActivityRegister.RegisterViewModel) baseActivity.getViewModel();
        // enabled only when every field of the form is non-empty
        CharSequence text = viewModel.getOkText().getValue() ;
        // enabled starts true and each failed check sets it to false, so it stays true only if
        // every check passes.
        boolean enabled = true;
        if (text == null ) {text = "";}
        boolean notEmpty = true;
        if (text.length() == 0) {notEmpty = false;}
        if (notEmpty) {
            viewModel = (ActivityRegister.RegisterViewModel) baseActivity.getViewModel();
            text = viewModel.getErrorText().getValue();
            if (text == null ) {text = "";}
            notEmpty = true;
            if (text.length() == 0) {notEmpty = false;}
            if (notEmpty) {
                // The observed value is tested third, before the footer text is read from the view
                // model.
                if (charSequence == null ) {charSequence = "";}
                notEmpty = true;
                if (charSequence.length() == 0) {notEmpty = false;}
                if (notEmpty) {
                    viewModel = (ActivityRegister.RegisterViewModel) baseActivity.getViewModel();
                    text = viewModel.getFooterText().getValue();
                    if (text == null ) {text = "";}
                    notEmpty = true;
                    if (text.length() == 0) {notEmpty = false;}
                    // At this last step, only an empty or null footer turns the flag off.
                    if (!notEmpty) {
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
        // Example: ok "x", error "y", value "z" and a null footer give false, because null counts
        // as empty; a footer of "f" gives true.
        mutableLiveData.setValue(Boolean.valueOf(enabled));
    }
}
