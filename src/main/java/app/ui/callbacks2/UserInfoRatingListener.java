/*
 * Updates the evaluate dialog when its rating bar changes. It stores the rating as an int and
 * shows the matching remark from the remarks list.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.RatingBar;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoRatingListener implements RatingBar.OnRatingChangeListener {
    public final ActivityUserInfoDetails activity;

    public UserInfoRatingListener(ActivityUserInfoDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(float rating) {
        ActivityUserInfoDetails self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        ActivityUserInfoDetails.UserInfoViewModel vm = self.getViewModel();
        // The float is truncated, so 3.5 becomes 3.
        vm.evaluateDialog.setRating((int) rating);
        ActivityUserInfoDetails.UserInfoViewModel vm2 = self.getViewModel();
        int position = vm2.evaluateDialog.getRating();
        // The stored rating indexes remarks1. Values below 0, or at or past its size, leave
        // remark1 unchanged. With 5 remarks, rating 3 picks entry 3 and rating 5 picks none.
        if (position >= 0) {
            ActivityUserInfoDetails.UserInfoViewModel vm3 = self.getViewModel();
            if (position < vm3.evaluateDialog.getRemarks1().size()) {
                ActivityUserInfoDetails.UserInfoViewModel vm4 = self.getViewModel();
                vm4.evaluateDialog.getRemark1().setValue(vm4.evaluateDialog.getRemarks1().get(position));
            }
        }
    }
}
