/*
 * Focuses the name dialog's text field and puts the cursor at the end of its text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InputStudentFocusRunnable implements Runnable {
    public final ActivityInputStudentInfo activity;

    public InputStudentFocusRunnable(final ActivityInputStudentInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ActivityInputStudentInfo activity = this.activity;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        activity.getNameDialogBinding().editText.requestFocus();
        // Selecting at length() places a collapsed cursor after the last character. For a
        // four-character name, the cursor lands at index 4.
        activity.getNameDialogBinding().editText.setSelection(activity.getNameDialogBinding().editText.length());
    }
}
