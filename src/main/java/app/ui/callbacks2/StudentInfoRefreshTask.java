/*
 * Posted task that asks the student info collection view model to refresh its student info.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;
import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoRefreshTask implements Runnable {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoRefreshTask(ActivityCollectingStudentInfoNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCollectingStudentInfoNew self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // The view model is read when the task runs, not when it is created, so it uses whatever
        // the activity holds at that time.
        ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel viewModel = (ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) self.getViewModel();
        viewModel.refreshStudentInfo();
    }
}
