package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

/**
 * Reacts to emissions of the personal-info dialog visibility signal. When the dialog opens it moves
 * the name input's cursor to the end and makes the second input single-line; the flag is always
 * forwarded to the dialog view model so the overlay shows or hides.
 */
public final class PersonalInfoDialogObserver implements Observer {
    public final FragmentPersonalInfoDetails fragment;

    public PersonalInfoDialogObserver(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Object value) {
        FragmentPersonalInfoDetails fragment = this.fragment;
        Boolean isVisible = (Boolean) value;
        if (Boolean.TRUE.equals(isVisible)) {
            // Posted rather than called directly so the selection is applied after the input has
            // laid out its text.
            fragment.getSignatureDialogBinding().editText.post(new PersonalInfoSelectionRunnable(fragment));
            fragment.getSignatureDialogBinding().editText.setSingleLine();
        }
        fragment.getViewModel().getDialogViewModel().showDialog.setValue(isVisible);
    }
}
