/*
 * Moves focus from the fourth code box back to the third when delete is pressed with the fourth
 * box's cursor at the start.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import app.databinding.SecurityCodeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeBackspaceListener implements View.OnKeyListener {
    public final ActivitySecurityCode activity;
    public SecurityCodeBackspaceListener(ActivitySecurityCode activity) {this.activity = activity;}
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ActivitySecurityCode activitySecurityCode = activity;
        Intrinsics.checkNotNullParameter(activitySecurityCode, "this$0");
        // Matches the delete key on any action other than ACTION_UP, so the key-up event alone
        // never triggers the move.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) {
            int selectionStart = ((SecurityCodeBinding) activitySecurityCode.getBinding()).codeDigit4.getSelectionStart();
            if (selectionStart == 0) {
                EditText editText = ((SecurityCodeBinding) activitySecurityCode.getBinding()).codeDigit3;
                Runnable r = new SecurityCodeFocusTask4(activitySecurityCode);
                // The focus change is posted to the third box's message queue, so it runs after
                // the current key event has been dispatched.
                editText.post(r);
            }
        }
        // Returning false lets the delete key also reach the box itself.
        return false;
    }
}
