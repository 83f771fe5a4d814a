/*
 * Asks the identification view model to recompute whether commit is enabled on every observed text
 * change; the new text is not used.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StudentIdentificationObserver7 implements Observer<CharSequence> {
    public final ActivityStudentIdentification activity;
    public StudentIdentificationObserver7(ActivityStudentIdentification activity) {this.activity = activity;
    }
    @Override
    public final void onChanged(CharSequence charSequence) {
        BaseActivity baseActivity = activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // The activity's view model must be an IdentificationViewModel, otherwise this cast throws
        // ClassCastException.
        ActivityStudentIdentification.IdentificationViewModel viewModel = (ActivityStudentIdentification.IdentificationViewModel) baseActivity.getViewModel();
        viewModel.updateCommitEnabled();
    }
}
