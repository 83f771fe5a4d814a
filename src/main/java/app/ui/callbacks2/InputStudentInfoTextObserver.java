/*
 * Re-runs validateInput on the student info view model whenever the observed CharSequence changes.
 * validateInput takes no argument, so the new text itself is not handed over.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public final class InputStudentInfoTextObserver implements Observer {
    public final ActivityInputStudentInfo activity;

    public InputStudentInfoTextObserver(ActivityInputStudentInfo activityInputStudentInfo) {
        this.activity = activityInputStudentInfo;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.activity;
        CharSequence charSequence = (CharSequence) obj;
        ((ActivityInputStudentInfo.InputStudentInfoViewModel) baseActivity.getViewModel()).validateInput();
    }
}
