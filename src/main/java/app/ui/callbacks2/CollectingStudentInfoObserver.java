/*
 * Re-runs the collecting-student-info view model's input validation whenever an observed text
 * value changes; only the change matters, not the text.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

public final class CollectingStudentInfoObserver implements Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public CollectingStudentInfoObserver(ActivityCollectingStudentInfoNew activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        BaseActivity activity = this.activity;
        // A value that is not a CharSequence fails this cast before validation runs.
        CharSequence text = (CharSequence) obj;
        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) activity.getViewModel()).validateInput();
    }
}
