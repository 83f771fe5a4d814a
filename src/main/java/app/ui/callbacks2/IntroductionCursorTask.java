/*
 * Posted task that puts the caret at the end of the introduction input.
 */
package app.ui.callbacks2;

import app.databinding.EditIntroductionBinding;
import com.welvefen.ddstudy.android.activity.ActivityEditIntroduction;
import kotlin.jvm.internal.Intrinsics;

public final class IntroductionCursorTask implements Runnable {
    public final ActivityEditIntroduction activity;

    public IntroductionCursorTask(ActivityEditIntroduction activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityEditIntroduction self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        EditIntroductionBinding binding = self.getBinding();
        // The length is read at run time, so with 20 characters the caret lands at index 20, and
        // an empty field gives 0.
        binding.introductionInput.setSelection(self.getBinding().introductionInput.length());
    }
}
