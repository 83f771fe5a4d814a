/*
 * Recomputes loginEnabled whenever the observed text changes, combining it with the view model's
 * okText value.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLogin;
import androidx.lifecycle.Observer;

public final class LoginInputObserver implements Observer<CharSequence> {
    public final ActivityLogin this$0;

    public LoginInputObserver(ActivityLogin activityLogin) {
        this.this$0 = activityLogin;
    }

    @Override
    public final void onChanged(final CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        // Login is enabled only when both are non-empty, e.g. "abc" with an empty okText gives
        // false. A null okText or a null new value leaves loginEnabled untouched.
        CharSequence charSequence2 = this.this$0.getViewModel().getOkText().getValue();
        if (charSequence2 != null) {
            this.this$0.getViewModel().loginEnabled.setValue(charSequence.length() > 0 && charSequence2.length() > 0);
        }
    }
}
