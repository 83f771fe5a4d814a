/*
 * Triggers the input-student-info view model's validateInput on every observed text change and
 * ignores the new value itself.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InputStudentInfoObserver3 implements Observer<CharSequence> {
    public final ActivityInputStudentInfo activity;
    public InputStudentInfoObserver3(ActivityInputStudentInfo activity) {this.activity = activity;}
    @Override
    public final void onChanged(CharSequence charSequence) {
        BaseActivity baseActivity = activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // The activity must be bound to an InputStudentInfoViewModel, otherwise this cast throws
        // ClassCastException.
        ActivityInputStudentInfo.InputStudentInfoViewModel viewModel = (ActivityInputStudentInfo.InputStudentInfoViewModel) baseActivity.getViewModel();
        viewModel.validateInput();
    }
}
