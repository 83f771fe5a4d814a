/*
 * Focuses the edit field of the name dialog and places the cursor after its last character; for a
 * field holding four characters, the selection index is 4. The name dialog binding is fetched
 * again for each of the three calls.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoFocusRunnable2 implements Runnable {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoFocusRunnable2(ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew) {
        this.activity = activityCollectingStudentInfoNew;
    }

    @Override
    public final void run() {
        ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew = this.activity;
        Intrinsics.checkNotNullParameter(activityCollectingStudentInfoNew, "this$0");
        activityCollectingStudentInfoNew.getNameDialogBinding().editText.requestFocus();
        activityCollectingStudentInfoNew.getNameDialogBinding().editText.setSelection(activityCollectingStudentInfoNew.getNameDialogBinding().editText.length());
    }
}
