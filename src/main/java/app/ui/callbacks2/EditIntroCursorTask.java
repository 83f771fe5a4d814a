/*
 * Places the cursor after the last character of the group introduction input; a selection at
 * length() puts it past the existing text, e.g. at index 5 for five characters.
 */
package app.ui.callbacks2;

import app.databinding.EditIntroductionBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityEditGroupIntroduction;

public final class EditIntroCursorTask implements Runnable {
    public final ActivityEditGroupIntroduction activity;

    public EditIntroCursorTask(ActivityEditGroupIntroduction activity) {
        this.activity = activity;
    }

    public final void run() {
        BaseActivity activity = this.activity;
        ((EditIntroductionBinding) activity.getBinding()).introductionInput.setSelection(((EditIntroductionBinding) activity.getBinding()).introductionInput.length());
    }
}
