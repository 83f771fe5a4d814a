package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import h.o.r_2;
import n.s.c.j_2;

/**
 * Builds the clear dialog binding on the first true value, then passes every value on to
 * showDialog.
 */
public final class QuestionListDialogObserver implements r_2 {
    public final ActivityQuestionList activity;

    public QuestionListDialogObserver(final ActivityQuestionList activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityQuestionList activity = this.activity;
        final Boolean b = (Boolean)value;
        final int default_TAB_INDEX = ActivityQuestionList.DEFAULT_TAB_INDEX;
        j_2.e((Object)activity, "this$0");
        // The binding field stops the dialog from being rebuilt on later true values.
        if (j_2.a((Object)b, (Object)Boolean.TRUE) && activity.binding == null) {
            activity.binding = (ProfileEditBinding)new BaseDialog.DefaultBuilder(((ActivityQuestionList.QuestionListViewModel)activity.getViewModel()).clearDialog, activity).getBinding();
        }
        ((ActivityQuestionList.QuestionListViewModel)activity.getViewModel()).clearDialog.showDialog.j(b);
    }
}
