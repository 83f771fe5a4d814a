/*
 * Shows or hides the business tags fragment in frameLayout_container as an observed Boolean
 * changes. TRUE calls showFragment with 0, 0 as its last two arguments. Any other value, null
 * included, re-enables the fragment's title view, swaps its enter animator for its exit animator,
 * and posts a HideFragmentRunnable on the root view 260 ms later.
 */
package app.ui.callbacks2;

import android.animation.ObjectAnimator;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

import app.ui.callbacks.BusinessTagsFragment;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessFragmentToggleObserver
    implements Observer {
    public final ActivityBusinessManagement activity;

    public BusinessFragmentToggleObserver(ActivityBusinessManagement activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityBusinessManagement this_ = activity;
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            this_.showFragment(R.id.frameLayout_container, this_.getBusinessTagsFragment(), 0, 0);
        }else {
            // The same fragment instance that was shown is fetched again, so the animators belong
            // to the visible fragment.
            BusinessTagsFragment fragment = this_.getBusinessTagsFragment();
            fragment.getBinding().titleView.setEnabled(true);
            Object value2 = fragment.getEnterAnimator();
            Intrinsics.checkNotNullExpressionValue(value2, "<get-translationX1>(...)");
            ((ObjectAnimator)value2).cancel();
            Object value3 = fragment.getExitAnimator();
            Intrinsics.checkNotNullExpressionValue(value3, "<get-translationX2>(...)");
            ((ObjectAnimator)value3).start();
            (this_.getBinding()).getRoot().postDelayed(new HideFragmentRunnable(this_), 260L);
        }
    }

}
