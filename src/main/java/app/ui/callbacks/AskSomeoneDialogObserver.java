/*
 * Shows or hides the ask-someone prompt dialog by pushing each observed value into the view model
 * wrapper's show flag.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class AskSomeoneDialogObserver implements Observer {
    public final FragmentAskSomeone fragment;

    public AskSomeoneDialogObserver(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentAskSomeone fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // On true, the prompt dialog binding is fetched first and must be non-null. Otherwise the
        // check throws before the flag is set, while false and null go straight to the flag.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            Object value = fragment.getPromptDialog();
            Intrinsics.checkNotNullExpressionValue(value, "<get-identificationDialogBinding>(...)");
            ProfileEditBinding binding = (ProfileEditBinding) value;
        }
        ((FragmentAskSomeone.AskSomeoneViewModel) fragment.getViewModel()).getViewModelWrapper().showDialog.setValue(bool);
    }
}
