/*
 * Toggles the rating dialog between a no-rating mode and a rating mode as the observed Boolean
 * changes. True clears the selected items on evaluateDialog, locks the rating bar at zero stars,
 * shows the title with a fixed label, hides the content layout and disables the comment input.
 * False or null re-enables the items and the bar, restores the default rating, sets another label
 * and enables the input.
 */
package app.ui.callbacks2;

import app.databinding.RatingBinding;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class RatingObserver implements Observer<Boolean> {
    public final RatingBinding $binding;
    public final ActivityUserInfoDetails this$0;

    public RatingObserver(ActivityUserInfoDetails activityUserInfoDetails, RatingBinding ratingBinding) {
        this.this$0 = activityUserInfoDetails;
        this.$binding = ratingBinding;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ActivityUserInfoDetails activityUserInfoDetails = this.this$0;
        RatingBinding ratingBinding = this.$binding;
        Boolean booleanTrue = Boolean.TRUE;
        if (Intrinsics.areEqual(bool, booleanTrue)) {
            (activityUserInfoDetails.getViewModel().evaluateDialog).clearAllSelectedItems();
            ratingBinding.ratingBar.setClickable(false);
            ratingBinding.ratingBar.setStar(0.0F);
            ratingBinding.titleText.setText("\u4e0d\u8bc4\u4ef7");
            ratingBinding.titleText.setVisibility(View.VISIBLE);
            ratingBinding.contentLayout.setVisibility(View.GONE);
            ratingBinding.commentInput.setEnabled(false);
            return;
        }
        activityUserInfoDetails.getViewModel().evaluateDialog.resetEnabled();
        ratingBinding.ratingBar.setClickable(true);
        ratingBinding.ratingBar.setStar(activityUserInfoDetails.getViewModel().evaluateDialog.getDefaultRating());
        ratingBinding.titleText.setText("仅评价");
        // The content layout returns only while showButtons is true; otherwise the title stays
        // visible and the layout keeps its previous visibility, e.g. still hidden after an earlier
        // true value.
        if (booleanTrue.equals(activityUserInfoDetails.getViewModel().evaluateDialog.getShowButtons().getValue())) {
            ratingBinding.contentLayout.setVisibility(View.VISIBLE);
            ratingBinding.titleText.setVisibility(View.GONE);
        }
        ratingBinding.commentInput.setEnabled(true);
    }
}
