/*
 * Records the focus state of the view it listens to as the first entry of the security code view
 * model's step states.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

public final class SecurityCodeFocusListener8 implements View.OnFocusChangeListener {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusListener8(ActivitySecurityCode activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ActivitySecurityCode this$0=activity;
        ActivitySecurityCode.SecurityCodeViewModel viewModel=(ActivitySecurityCode.SecurityCodeViewModel) this$0.getViewModel();
        boolean element=hasFocus;
        Boolean element1=element;
        // Index 0 is overwritten on every focus change: true when the view gains focus, false when
        // it loses it.
        viewModel.getStepStates().set(0, element1);
    }
}
