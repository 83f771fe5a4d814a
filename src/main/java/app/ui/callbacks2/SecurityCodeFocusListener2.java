/*
 * Writes the watched view's focus state into slot 0 of the security code view model's step states.
 * Gaining focus sets it true and losing focus sets it false, and other slots are untouched.
 */
package app.ui.callbacks2;

import android.view.View;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

public final class SecurityCodeFocusListener2 implements View.OnFocusChangeListener {
    public final ActivitySecurityCode2 activity;

    public SecurityCodeFocusListener2(ActivitySecurityCode2 activitySecurityCode2) {
        this.activity = activitySecurityCode2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        BaseActivity baseActivity = this.activity;
        ((ActivitySecurityCode2.SecurityCodeViewModel) baseActivity.getViewModel()).getStepStates().set(0, z);
    }
}
