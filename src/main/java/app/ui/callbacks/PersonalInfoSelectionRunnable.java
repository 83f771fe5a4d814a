package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

/** Moves the cursor of the name input to the end of its text. */
public final class PersonalInfoSelectionRunnable implements Runnable {
    public final FragmentPersonalInfoDetails fragment;

    public PersonalInfoSelectionRunnable(FragmentPersonalInfoDetails fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        FragmentPersonalInfoDetails f = fragment;
        // Run posted after the dialog opens so the input already holds its text when its length is
        // read.
        f.getSignatureDialogBinding().editText.setSelection(f.getSignatureDialogBinding().editText.length());
    }
}
