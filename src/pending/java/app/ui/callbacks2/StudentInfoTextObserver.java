package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import h.o.r_2;
import n.s.c.j_2;

/**
 * Any change to the observed text, including null, re-runs the view model's input handling; the
 * value itself is ignored.
 */
public final class StudentInfoTextObserver
    implements r_2 {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoTextObserver(ActivityCollectingStudentInfoNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityCollectingStudentInfoNew this_ = activity;
        j_2.e(this_, "this$0");

        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) this_.getViewModel()).onInputChanged();
    }
}
