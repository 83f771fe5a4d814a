/*
 * Implements BindingNavigator for the phone binding activity by holding a reference to it, and
 * adds no methods of its own.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;

public final class BindingPhoneCallbackImpl implements ActivityBindingPhone.BindingNavigator {
    public final ActivityBindingPhone activity;

    public BindingPhoneCallbackImpl(ActivityBindingPhone activity) {
        this.activity = activity;
    }
}
