/*
 * Clickable span that asks a TeamMessageActivity to show its exit-group dialog; in any other
 * activity, or with no activity, a click does nothing.
 */
package app.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvefen.nim.business.session.activity.TeamMessageActivity;

public class ExitGroupClickSpan extends ClickableSpan {
    public final CustomTagHandler owner;
    public ExitGroupClickSpan(CustomTagHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View paramView) {
        Activity activity = owner.activity;
        if (activity instanceof TeamMessageActivity)
            ((TeamMessageActivity) activity).showDialogExitGroup();
    }

    @Override
    public void updateDrawState(TextPaint paramTextPaint) {
        // Skipping super leaves the text without the link colour and without an underline.
        paramTextPaint.setUnderlineText(false);
    }
}
