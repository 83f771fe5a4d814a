/*
 * Observer that ignores the changed value and asks the expert identification view model to
 * recompute whether submitting is allowed, so one instance can watch any input field.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

public final class ExpertIdentificationObserver7 implements Observer {

    public final ActivityExpertIdentification activity;

    public ExpertIdentificationObserver7(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.getViewModel().updateCanSubmit();
    }
}
