/*
 * Shows in the rating screen's countText how many characters remain of a 30-character limit after
 * each text change.
 */
package app.ui.callbacks2;

import app.databinding.RatingBinding;

public final class RemainingCharsObserver implements androidx.lifecycle.Observer {
    public final RatingBinding binding;

    public RemainingCharsObserver(RatingBinding ratingBinding) {
        this.binding = ratingBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        RatingBinding binding = this.binding;
        // For example, 12 characters show 18, and null shows 30. Nothing clamps the result, so 35
        // characters show -5.
        CharSequence sequence = (CharSequence) obj;
        // Remaining characters out of a 30 character limit
        binding.countText.setText(String.valueOf(30 - (sequence == null ? 0 : sequence.length())));
    }
}
