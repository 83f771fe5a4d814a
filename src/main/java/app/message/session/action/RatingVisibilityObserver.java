/*
 * Switches the rating dialog between two modes from an observed Boolean. True means "no rating":
 * it locks the stars and hides the content. False means "rating": it restores and enables them.
 */
package app.message.session.action;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.RatingBinding;

import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.business.session.activity.ViewModelOfP2PMessageActivity;

public final class RatingVisibilityObserver implements Observer {

    public final P2PMessageActivity activity;
    public final RatingBinding binding;

    @Override
    public final void onChanged(Object t) {
        // A null value changes nothing, so the dialog keeps its current mode.
        if (t != null) {
            if ((boolean) t) {
                // Selections are cleared before the bar is set to 0 and locked, so no earlier
                // choice survives into the no-rating mode.
                activity.getViewModel().getDialogViewModel().clearAllSelectedItems();
                binding.ratingBar.setClickable(false);
                binding.ratingBar.setStar(0);
                binding.titleText.setText("不评价");
                binding.titleText.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.commentInput.setEnabled(false);
            } else {
                // Restores enabled items and the view model's default star count, then unlocks the
                // bar and the comment input.
                activity.getViewModel().getDialogViewModel().resetEnabled();
                binding.ratingBar.setClickable(true);
                binding.ratingBar.setStar(activity.getViewModel().getDialogViewModel().getDefaultRating());
                binding.titleText.setText("仅评价");
                // A null or false showButtons counts as off. The content layout then stays as it
                // was and the title keeps its current visibility.
                if (Boolean.TRUE.equals(activity.getViewModel().getDialogViewModel().getShowButtons().getValue())) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.GONE);
                }
                binding.commentInput.setEnabled(true);
            }
        }
    }

    public RatingVisibilityObserver(P2PMessageActivity activity, RatingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
