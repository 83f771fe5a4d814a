/*
 * Enables the header's second button only when the observed text is non-null and not blank;
 * whitespace-only text such as "  " keeps it disabled.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.databinding.QuestionDetailsBinding9;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextObserver implements Observer {
    public final FragmentAnswerQuestion owner;

    public SearchTextObserver(FragmentAnswerQuestion owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentAnswerQuestion owner = this.owner;
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((QuestionDetailsBinding9) owner.getBinding()).header.buttonSecond.setEnabled(!(charSequence == null || StringsKt.isBlank(charSequence)));
    }
}
