/*
 * Each time the observed string changes, this asks the expert identification view model to
 * recompute its submit state through updateCanSubmit. The call runs for every value, null
 * included.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

public final class ExpertIdentificationObserver2 implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertIdentificationObserver2(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityExpertIdentification baseActivity = this.activity;
        String str = (String) obj;
        baseActivity.getViewModel().updateCanSubmit();
    }
}
