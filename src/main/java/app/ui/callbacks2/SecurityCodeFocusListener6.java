/*
 * Copies focus of one code input into the view model. Each focus change writes hasFocus into entry
 * 2 of the step states: true on gaining focus, false on losing it.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusListener6 implements View.OnFocusChangeListener {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusListener6(ActivitySecurityCode activitySecurityCode) {
        this.activity = activitySecurityCode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ActivitySecurityCode activitySecurityCode = this.activity;
        Intrinsics.checkNotNullParameter(activitySecurityCode, "this$0");
        ((ActivitySecurityCode.SecurityCodeViewModel) activitySecurityCode.getViewModel()).getStepStates().set(2, hasFocus);
    }
}
