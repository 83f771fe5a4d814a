/*
 * Places the cursor of the given EditText after its last character when run. For example, the text
 * "hello" puts it at index 5.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

public final class MoveCursorToEndRunnable implements Runnable {
    public final EditText editText;

    public MoveCursorToEndRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        int defaultTipIndex=ActivityQuestionDetails.defaultTipIndex;
        editText.setSelection(editText.getText().length());
    }
}
