/*
 * Mirrors the focus state of one security-code field into the view model's step states at position
 * 2, writing true when the field gains focus and false when it loses it.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusListener4 implements View.OnFocusChangeListener {
    public final ActivitySecurityCode2 activity;

    public SecurityCodeFocusListener4(ActivitySecurityCode2 activitySecurityCode2) {
        this.activity = activitySecurityCode2;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BaseActivity securityCodeActivity = this.activity;
        // A null activity reference throws here, before the step states are written.
        Intrinsics.checkNotNullParameter(securityCodeActivity, "this$0");
        ((ActivitySecurityCode2.SecurityCodeViewModel) securityCodeActivity.getViewModel()).getStepStates().set(2, hasFocus);
    }
}
