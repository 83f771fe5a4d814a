/*
 * Asks the expert-identification view model to recompute whether the form can be submitted
 * whenever an observed text changes; the text value itself is not used.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExpertIdentificationObserver9 implements Observer<CharSequence> {
    public final ActivityExpertIdentification activity;
    public ExpertIdentificationObserver9(ActivityExpertIdentification activity) {this.activity = activity;}
    @Override
    public final void onChanged(CharSequence charSequence) {
        ActivityExpertIdentification baseActivity = activity;
        // getViewModel already returns a type that has updateCanSubmit, so no cast is needed.
        baseActivity.getViewModel().updateCanSubmit();
    }
}
