/*
 * Revalidates the student info form whenever an observed text field changes. The new text itself
 * is not read; the view model rechecks its own state.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class InputStudentInfoObserver4 implements Observer {
    public final ActivityInputStudentInfo activity;

    public InputStudentInfoObserver4(ActivityInputStudentInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityInputStudentInfo self = activity;
        CharSequence text = (CharSequence) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        ActivityInputStudentInfo.InputStudentInfoViewModel vm = self.getViewModel();
        // Runs on every change, including empty or null text.
        vm.validateInput();
    }
}
