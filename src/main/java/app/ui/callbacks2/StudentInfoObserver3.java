/*
 * Re-runs the student info view model's input check each time the observed text changes; the text
 * is only cast and not passed on, and a null activity fails the not-null check first.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoObserver3 implements Observer {
    public final ActivityCollectingStudentInfoNew activity;

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = activity;
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) baseActivity.getViewModel()).checkInput();
    }

    public StudentInfoObserver3(ActivityCollectingStudentInfoNew this$0) {
        this.activity = this$0;
    }
}
