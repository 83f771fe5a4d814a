/*
 * Ignores the changed value and calls onInputChanged on the student-info view model, so every
 * update of the observed data triggers the same call.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoTextObserver
    implements Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoTextObserver(ActivityCollectingStudentInfoNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityCollectingStudentInfoNew this_ = activity;
        // The value is never cast, so an update of any type, null included, reaches onInputChanged
        // without a cast error.
        Intrinsics.checkNotNullParameter(this_, "this$0");

        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) this_.getViewModel()).onInputChanged();
    }
}
