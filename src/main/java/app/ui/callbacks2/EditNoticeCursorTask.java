/*
 * Posted task that moves the cursor of the group notice editor to the end of its current text.
 */
package app.ui.callbacks2;

import app.databinding.EditGroupNoticeBinding;
import com.welvefen.ddstudy.android.activity.ActivityEditGroupNotice;
import kotlin.jvm.internal.Intrinsics;

public final class EditNoticeCursorTask implements Runnable {
    public final ActivityEditGroupNotice activity;

    public EditNoticeCursorTask(ActivityEditGroupNotice activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityEditGroupNotice self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        EditGroupNoticeBinding binding = (EditGroupNoticeBinding) self.getBinding();
        // The selection index equals the text length, so with 12 characters the caret lands after
        // the 12th, and an empty field gives 0.
        binding.noticeEdit.setSelection(((EditGroupNoticeBinding) self.getBinding()).noticeEdit.getText().length());
    }
}
