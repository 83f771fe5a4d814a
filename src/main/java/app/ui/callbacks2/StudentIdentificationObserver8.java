/*
 * Re-evaluates whether the identification commit button may be enabled each time an observed text
 * changes.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StudentIdentificationObserver8 implements Observer {
    public final ActivityStudentIdentification activity;

    public StudentIdentificationObserver8(ActivityStudentIdentification activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityStudentIdentification self = activity;
        CharSequence text = (CharSequence) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        ActivityStudentIdentification.IdentificationViewModel vm = self.getViewModel();
        // The text value is not read; the view model recomputes from its own fields, so any
        // change, even to empty, triggers a recheck.
        vm.updateCommitEnabled();
    }
}
