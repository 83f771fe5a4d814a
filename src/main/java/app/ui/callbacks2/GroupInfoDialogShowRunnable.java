/*
 * Moves the cursor of the signature dialog's input to the end of its text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

/**
 * Places the caret at the end of the signature dialog's input once the dialog has been laid out.
 */
public final class GroupInfoDialogShowRunnable implements Runnable {
    public final ActivityGroupInfo activity;

    public GroupInfoDialogShowRunnable(ActivityGroupInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A selection equal to the text length puts the caret after the last character: text abc
        // gives position 3, and empty text gives 0.
        activity.getDialogEditNameBinding().inputField.setSelection(activity.getDialogEditNameBinding().inputField.length());
    }
}
