/*
 * Applies a maximum length to the account input field from an observed Integer, replacing any
 * filters the field had.
 */
package app.ui.callbacks2;

import android.text.InputFilter;

import app.databinding.ModifyAccountBinding;
import com.welvefen.ddstudy.android.activity.ActivityModifyAccount;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ModifyAccountLengthFilterObserver implements Observer {
    public final ActivityModifyAccount activity;

    public ModifyAccountLengthFilterObserver(ActivityModifyAccount activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityModifyAccount self = activity;
        Integer maxLength = (Integer) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Null or negative means no limit: an empty filter array removes every filter.
        if (maxLength == null || maxLength < 0) {
            ((ModifyAccountBinding) self.getBinding()).inputField.setFilters(new InputFilter[0]);
        } else {
            ModifyAccountBinding binding = (ModifyAccountBinding) self.getBinding();
            // A value of 11 keeps at most 11 characters; 0 blocks all input.
            binding.inputField.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }
}
