/*
 * Enables the title bar's right text once the input is long enough. This happens only while the
 * view model's type is 0.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityModifyAccount;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ModifyAccountInputObserver implements Observer {
    public final ActivityModifyAccount activity;
    
    public ModifyAccountInputObserver(final ActivityModifyAccount activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object value) {
        final ActivityModifyAccount activity = this.activity;
        final CharSequence charSequence = (CharSequence)value;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // For any other type, the right text's enabled state is left as it is.
        if (((ActivityModifyAccount.ModifyAccountViewModel)activity.getViewModel()).getType() == 0) {
            ((ActivityModifyAccount.ModifyAccountViewModel)activity.getViewModel()).getTitleBar().getRightTextIsEnabled().setValue(charSequence != null && charSequence.length() >= 4);
        }
    }
}
