/*
 * Key listener with no state, shared through one static instance, that swallows Enter key-down
 * events on the view it is attached to.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;

public final class EnterKeyListener2 implements View.OnKeyListener {
    public static final EnterKeyListener2 instance = new EnterKeyListener2();
    public EnterKeyListener2() {
    }
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int defaultScrollOffset = ActivityArticleDetail.defaultScrollOffset;
        // Anything other than an Enter press returns false so the view handles it normally; Enter
        // key-up also passes through.
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        return true;
    }
}
