/*
 * Applies or removes a maximum length on the introduction input, driven by an Integer value.
 */
package app.ui.callbacks2;

import android.text.InputFilter;

import com.welvefen.ddstudy.android.activity.ActivityEditIntroduction;

import app.databinding.EditIntroductionBinding;
import app.ui.base.BaseActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class IntroductionLengthObserver implements Observer {
    public final ActivityEditIntroduction activity;

    public IntroductionLengthObserver(final ActivityEditIntroduction activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final BaseActivity baseActivity = this.activity;
        final Integer n = (Integer)value;
        Intrinsics.checkNotNullParameter((Object)baseActivity, "this$0");
        // A zero or positive value becomes a LengthFilter. For example, 200 caps the input at 200
        // characters and 0 blocks any typing. A negative value or null goes to the else branch.
        if (n != null && n >= 0) {
            final EditIntroductionBinding editIntroductionBinding = (EditIntroductionBinding)baseActivity.getBinding();
            // setFilters replaces every filter on the field, so this length filter becomes the
            // only one.
            editIntroductionBinding.introductionInput.setFilters(new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(n) });
        }
        else {
            final EditIntroductionBinding editIntroductionBinding2 = (EditIntroductionBinding)baseActivity.getBinding();
            // An empty filter array drops any earlier limit, so the field then accepts text of any
            // length.
            editIntroductionBinding2.introductionInput.setFilters(new InputFilter[0]);
        }
    }
}
