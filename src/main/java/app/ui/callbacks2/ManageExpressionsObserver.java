/*
 * Relays an observed Boolean to the custom-expression screen's save dialog, first touching the
 * activity's getToolbar binding when the value is true.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityManageCustomExpressions;

import app.databinding.ProfileEditBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ManageExpressionsObserver implements Observer<Boolean> {
    public final ActivityManageCustomExpressions activity;
    public ManageExpressionsObserver(ActivityManageCustomExpressions activity) {
        this.activity = activity;
    }
    @Override
    public final void onChanged(Boolean bool) {
        ActivityManageCustomExpressions activityManageCustomExpressions = activity;
        int defaultIndex = ActivityManageCustomExpressions.defaultIndex;
        Intrinsics.checkNotNullParameter(activityManageCustomExpressions, "this$0");
        // Only a true value reaches the binding call; false and null skip it but are still
        // forwarded to showDialog.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // touching the lazy binding creates the dialog before it is shown
            ProfileEditBinding profileEditBinding = activityManageCustomExpressions.getToolbar();
            // Throws NullPointerException if getToolbar returned null, so a show request never
            // goes ahead without a binding.
            Intrinsics.checkNotNullExpressionValue(profileEditBinding, "<get-saveDialogBinding>(...)");
        }
        ((ActivityManageCustomExpressions.ExpressionViewModel) activityManageCustomExpressions.getViewModel()).getSaveDialog().showDialog.setValue(bool);
    }
}
