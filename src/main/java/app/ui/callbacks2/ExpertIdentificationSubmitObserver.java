/*
 * Whatever value arrives, null included, triggers the view model's submit-state recomputation on
 * the expert identification page; the value itself is never read.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

public final class ExpertIdentificationSubmitObserver implements Observer {

    public final ActivityExpertIdentification activity;

    public ExpertIdentificationSubmitObserver(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.getViewModel().updateCanSubmit();
    }
}
