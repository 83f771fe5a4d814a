/*
 * Stores the rating bar's value in the dialog view model and shows the remark text that matches
 * it.
 */
package app.message.session.action;

import com.welvefen.ddstudy.view.RatingBar;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.ViewModelOfP2PMessageActivity;

public final class RatingBarListener implements RatingBar.OnRatingChangeListener {

    public final P2PMessageActivity activity;

    @Override
    public final void onRatingChanged(float ratingCount) {
        // The cast truncates, so 3.5 stars becomes rating 3.
        int rating = (int) ratingCount;
        activity.getViewModel().getDialogViewModel().setRating(rating);
        // The rating is stored even when out of range, but remark1 changes only for a valid index.
        // With 5 remarks, ratings 0 to 4 pick one and 5 leaves remark1 as it was.
        if (rating >= 0 && rating < activity.getViewModel().getDialogViewModel().getRemarks1().size()) {
            activity.getViewModel().getDialogViewModel().getRemark1().setValue(activity.getViewModel().getDialogViewModel().getRemarks1().get(rating));
        }
    }

    public RatingBarListener(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
