/*
 * Asks the view model to recheck whether the expert identification form can be submitted each time
 * an observed text value changes; the new text itself is not passed on.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;
import androidx.lifecycle.Observer;

public final class ExpertIdObserver implements Observer<CharSequence> {
    public final ActivityExpertIdentification this$0;

    public ExpertIdObserver(ActivityExpertIdentification activityExpertIdentification) {
        this.this$0 = activityExpertIdentification;
    }

    @Override
    public final void onChanged(CharSequence charSequence) {
        ActivityExpertIdentification activityExpertIdentification = this.this$0;
        activityExpertIdentification.getViewModel().updateCanSubmit();
    }
}
