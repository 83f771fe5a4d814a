/*
 * Places the caret of the friend verification input after its last character by selecting at the
 * text length. For a 12-character message, the caret goes to index 12.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import app.databinding.FriendVerificationBinding;

import com.welvefen.ddstudy.android.activity.ActivityFriendVerification;

public final class FriendVerificationCursorRunnable implements Runnable {
    public final ActivityFriendVerification activity;

    public FriendVerificationCursorRunnable(ActivityFriendVerification activityFriendVerification) {
        this.activity = activityFriendVerification;
    }

    @Override
    public final void run() {
        EditText editText = ((FriendVerificationBinding) this.activity.binding).input;
        editText.setSelection(editText.length());
    }
}
