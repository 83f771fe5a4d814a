package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import h.o.r_2;
import n.s.c.j_2;

/**
 * Builds the tip dialog binding on the first true value and stores it in tipOneBinding, then
 * passes the value on to showDialog.
 */
public final class QuestionDetailsDialogObserver3 implements r_2 {
    public final ActivityQuestionDetails activity;

    public QuestionDetailsDialogObserver3(final ActivityQuestionDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityQuestionDetails activity = this.activity;
        final Boolean b = (Boolean)value;
        final int defaultTipIndex = ActivityQuestionDetails.defaultTipIndex;
        j_2.e((Object)activity, "this$0");
        // Building only while the binding is null means the dialog is created once per activity.
        if (j_2.a((Object)b, (Object)Boolean.TRUE) && activity.tipOneBinding == null) {
            activity.tipOneBinding = (ProfileEditBinding)new BaseDialog.DefaultBuilder(((ActivityQuestionDetails.QuestionDetailsViewModel2)activity.getViewModel()).dialogViewModel, activity).getBinding();
        }
        ((ActivityQuestionDetails.QuestionDetailsViewModel2)activity.getViewModel()).dialogViewModel.showDialog.j(b);
    }
}
