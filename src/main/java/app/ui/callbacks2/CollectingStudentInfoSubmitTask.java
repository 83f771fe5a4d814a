/*
 * Runnable that asks the collecting student info screen's view model to fetch its resource again,
 * after checking that the captured screen is not null.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CollectingStudentInfoSubmitTask implements Runnable {
    public final ActivityCollectingStudentInfo f$0;

    public CollectingStudentInfoSubmitTask(ActivityCollectingStudentInfo activityCollectingStudentInfo) {
        this.f$0 = activityCollectingStudentInfo;
    }

    /**
     * Holds no state of its own; each run issues a new fetch.
     */
    public final void run() {
        BaseActivity baseActivity = this.f$0;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((ActivityCollectingStudentInfo.ConsultationViewModel) baseActivity.getViewModel()).fetchResource();
    }
}
