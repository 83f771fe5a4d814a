/*
 * Moves the cursor of the modify-account input field to the end of its text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityModifyAccount;

import app.databinding.ModifyAccountBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ModifyAccountCursorRunnable implements Runnable
{
    public final ActivityModifyAccount activity;
    
    public ModifyAccountCursorRunnable(final ActivityModifyAccount activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final ActivityModifyAccount activity = this.activity;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        final ModifyAccountBinding modifyAccountBinding = (ModifyAccountBinding)activity.getBinding();
        // length() is the last valid cursor position, just past the final character. For six
        // characters of text, the cursor goes to 6.
        modifyAccountBinding.inputField.setSelection(modifyAccountBinding.inputField.length());
    }
}
