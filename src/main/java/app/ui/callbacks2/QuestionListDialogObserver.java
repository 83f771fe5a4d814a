/*
 * Shows or hides the question list's clear dialog from a Boolean. Its binding is built once, on
 * the first true value, and stored on the activity.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionListDialogObserver implements Observer {
    public final ActivityQuestionList activity;

    public QuestionListDialogObserver(final ActivityQuestionList activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityQuestionList activity = this.activity;
        final Boolean b = (Boolean)value;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // The binding field doubles as a built-once flag. Repeated true values find it set and
        // skip the builder, while false or null go straight to showDialog.
        if (Intrinsics.areEqual((Object)b, (Object)Boolean.TRUE) && activity.binding == null) {
            activity.binding = (ProfileEditBinding)new BaseDialog.DefaultBuilder(((ActivityQuestionList.QuestionListViewModel)activity.getViewModel()).clearDialog, activity).getBinding();
        }
        ((ActivityQuestionList.QuestionListViewModel)activity.getViewModel()).clearDialog.showDialog.setValue(b);
    }
}
