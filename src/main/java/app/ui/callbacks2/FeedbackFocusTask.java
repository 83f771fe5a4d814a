/*
 * Posted task that gives the feedback content field focus and then opens the soft keyboard.
 */
package app.ui.callbacks2;

import app.databinding.FeedbackBinding;
import com.welvefen.ddstudy.android.activity.ActivityFeedback;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackFocusTask implements Runnable {
    public final ActivityFeedback activity;

    public FeedbackFocusTask(ActivityFeedback activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityFeedback self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        FeedbackBinding binding = (FeedbackBinding) self.getBinding();
        // Focus is requested before showKeyboard, so the field already holds focus when the
        // keyboard is shown.
        binding.contentInput.requestFocus();
        self.showKeyboard();
    }
}
