/*
 * Calls updateCanSubmit on the expert identification view model whenever the observed CharSequence
 * changes. Text edits therefore re-run the same submit check that the string observer triggers.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

public final class ExpertIdentificationTextObserver implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertIdentificationTextObserver(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.activity;
        CharSequence charSequence = (CharSequence) obj;
        ((ActivityExpertIdentification) baseActivity).getViewModel().updateCanSubmit();
    }
}
