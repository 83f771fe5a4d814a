/*
 * Observer of the group introduction text that compares whether the title bar's right text is
 * enabled with whether the new text is non-empty.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityEditGroupIntroduction;

import kotlin.jvm.internal.Intrinsics;

public final class GroupIntroductionInputObserver implements Observer {
    public final ActivityEditGroupIntroduction f$0;

    public GroupIntroductionInputObserver(ActivityEditGroupIntroduction activityEditGroupIntroduction) {
        this.f$0 = activityEditGroupIntroduction;
    }

    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.f$0;
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // (charSequence null or empty) ^ true is true for any text with at least one character,
        // and false for null or "".
        Intrinsics.areEqual(((ActivityEditGroupIntroduction.GroupIntroViewModel) baseActivity.getViewModel()).getTitleBar2().getRightTextIsEnabled().getValue(), (charSequence == null || charSequence.length() == 0) ^ true);
    }
}
