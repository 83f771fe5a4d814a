/*
 * Any String change, null included, makes the expert identification view model recompute whether
 * submission is allowed. The new value is cast but not otherwise read, and a non-String value
 * would fail that cast.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ExpertIdentificationObserver4 implements Observer {
    public final ActivityExpertIdentification activity;

    public ExpertIdentificationObserver4(ActivityExpertIdentification activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityExpertIdentification this_ = activity;
        String it = (String) t;
        ActivityExpertIdentification.ExpertIdentificationViewModel vModel = this_.getViewModel();
        vModel.updateCanSubmit();
    }
}
