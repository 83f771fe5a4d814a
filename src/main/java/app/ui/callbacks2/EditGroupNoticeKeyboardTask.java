/*
 * Opens the soft keyboard for the group notice editor when run.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityEditGroupNotice;

import app.ui.base.MessageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditGroupNoticeKeyboardTask implements Runnable {
    public final ActivityEditGroupNotice activity;
    public EditGroupNoticeKeyboardTask(ActivityEditGroupNotice activity) {this.activity = activity;}
    @Override
    public final void run() {
        // The activity is used through its MessageActivity supertype, which supplies showKeyboard.
        MessageActivity keyboardBaseActivity = activity;
        Intrinsics.checkNotNullParameter(keyboardBaseActivity, "this$0");
        keyboardBaseActivity.showKeyboard();
    }
}
