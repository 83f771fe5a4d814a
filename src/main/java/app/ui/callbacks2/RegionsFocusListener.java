/*
 * Hides the keyboard through the regions activity whenever the watched view loses focus; gaining
 * focus does nothing.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

import kotlin.jvm.internal.Intrinsics;

public final class RegionsFocusListener
    implements View.OnFocusChangeListener {

    public final ActivityRegions activity;

    public RegionsFocusListener(ActivityRegions activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ActivityRegions this_ = activity;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // The view argument is never read, so one listener instance can be attached to several
        // views.
        if (!hasFocus) {
            this_.hideKeyboard();
        }
    }
}
