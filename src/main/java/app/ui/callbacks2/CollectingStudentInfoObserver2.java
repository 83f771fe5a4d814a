/*
 * Re-runs the collecting-info view model's input validation each time an observed text value
 * changes; the new text itself is not passed on.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CollectingStudentInfoObserver2 implements Observer<CharSequence> {
    public final ActivityCollectingStudentInfoNew activity;
    @Override
    public final void onChanged(CharSequence charSequence) {
        BaseActivity baseActivity = activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // The activity's generic view model is cast to the collecting-info type, so any other view
        // model type throws ClassCastException here.
        ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel viewModel = (ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) baseActivity.getViewModel();
        viewModel.validateInput();
    }
    public CollectingStudentInfoObserver2(ActivityCollectingStudentInfoNew activity) {this.activity = activity;}
}
