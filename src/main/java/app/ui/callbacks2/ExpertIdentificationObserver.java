/*
 * Re-evaluates whether the expert identification form can be submitted each time the observed text
 * changes, by calling updateCanSubmit on the activity's view model; the text itself is only cast
 * and never passed along.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertIdentificationObserver implements Observer {
    public final ActivityExpertIdentification activity;

    @Override
    public final void onChanged(Object obj) {
        ActivityExpertIdentification baseActivity = activity;
        CharSequence charSequence = (CharSequence) obj;
        baseActivity.getViewModel().updateCanSubmit();
    }

    public ExpertIdentificationObserver(ActivityExpertIdentification this$0) {
        this.activity = this$0;
    }
}
