/*
 * Observer that asks the student identification view model to recompute whether commit is enabled
 * whenever the watched text changes.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

import kotlin.jvm.internal.Intrinsics;

public final class StudentIdentificationObserver5 implements Observer {
    public final ActivityStudentIdentification f$0;

    public StudentIdentificationObserver5(ActivityStudentIdentification activityStudentIdentification) {
        this.f$0 = activityStudentIdentification;
    }

    /**
     * The recomputation is left to updateCommitEnabled, so every change, including one to empty or
     * null, triggers a fresh check.
     */
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.f$0;
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((ActivityStudentIdentification.IdentificationViewModel) baseActivity.getViewModel()).updateCommitEnabled();
    }
}
