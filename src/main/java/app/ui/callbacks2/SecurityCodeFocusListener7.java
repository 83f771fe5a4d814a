package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

/**
 * Focus listener that stores whether the fourth step field (index 3) has focus.
 */
public final class SecurityCodeFocusListener7 implements View.OnFocusChangeListener {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusListener7(ActivitySecurityCode activitySecurityCode) {
        this.activity = activitySecurityCode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ((ActivitySecurityCode.SecurityCodeViewModel) activity.getViewModel()).getStepStates().set(3, hasFocus);
    }
}
