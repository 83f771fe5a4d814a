/*
 * Stores a packed position for the second tip in the question-details view model, then sends the
 * "showTip2" message. The position is therefore already stored when the message goes out.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class TipDisplayRunnable implements Runnable {
    public final ActivityQuestionDetails.QuestionDetailsViewModel2 activity;
    public final int group;
    public final int index;

    public TipDisplayRunnable(ActivityQuestionDetails.QuestionDetailsViewModel2 questionDetailsViewModel2, int group, int index) {
        this.activity = questionDetailsViewModel2;
        this.group = group;
        this.index = index;
    }

    @Override
    public final void run() {
        ActivityQuestionDetails.QuestionDetailsViewModel2 viewModel = this.activity;
        int group = this.group;
        int index = this.index;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Packs group+1 into bit 8 and above and index into the low byte. For example, group 0 and
        // index 3 give 256 + 3 = 259. The +1 keeps group 0 from producing a zero group part, and
        // an index above 255 would carry into the group bits.
        viewModel.setTip2Position(((group + 1) << 8) + index);
        viewModel.sendMessageToContext("showTip2");
    }
}
