/*
 * Moves the caret of the held CleanableEditText to just after its last character each time the
 * runnable runs.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import com.welvefen.ddstudy.android.activity.ActivitySearchResults;
import com.welvefen.ddstudy.view.CleanableEditText;
import kotlin.jvm.internal.Intrinsics;

public final class CaretToEndRunnable implements Runnable {
    public final CleanableEditText editText;

    public CaretToEndRunnable(CleanableEditText cleanableEditText) {
        this.editText = cleanableEditText;
    }

    @Override
    public final void run() {
        EditText it = this.editText;
        Intrinsics.checkNotNullParameter(it, "$it");
        // Selecting at an index equal to the text length gives a collapsed cursor after the final
        // character, and for empty text that index is 0.
        it.setSelection(it.getText().length());
    }
}
