/*
 * Enables the edit-content dialog's submit button only while the observed text has non-whitespace
 * content.
 */
package app.ui.callbacks2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.EditTextBinding;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailsSubmitObserver implements Observer {
    public final ActivityQuestionDetails activity;

    @Override
    public final void onChanged(Object obj) {
        ActivityQuestionDetails this$0 = this.activity;
        CharSequence charSequence = (CharSequence) obj;
        int i = ActivityQuestionDetails.defaultTipIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView = null;
        EditTextBinding binding = this$0.editContentDialogBinding;
        // The dialog binding may not exist yet; with no binding there is no button, and the change
        // is ignored.
        if (binding != null) {
            textView = binding.submitButton;
        }
        if (textView == null) {
            return;
        }
        // true ^ blank negates the check: null, "" and "  " disable the button, while " a "
        // enables it.
        textView.setEnabled(true ^ (charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)));
    }

    public QuestionDetailsSubmitObserver(ActivityQuestionDetails this$0) {
        this.activity = this$0;
    }
}
