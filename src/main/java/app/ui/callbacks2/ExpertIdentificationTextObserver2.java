/*
 * On every change of the observed text, asks the expert identification view model to recompute
 * whether the form can be submitted. The new text itself is not used here; only the recheck is
 * triggered.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ExpertIdentificationTextObserver2 implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertIdentificationTextObserver2(ActivityExpertIdentification activityExpertIdentification) {
        this.activity = activityExpertIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityExpertIdentification activityExpertIdentification = this.activity;
        CharSequence charSequence = (CharSequence) obj;
        activityExpertIdentification.getViewModel().updateCanSubmit();
    }
}
