/*
 * Shows how many of a 30-character limit remain as the observed text changes.
 */
package app.message.session.action;

import androidx.lifecycle.Observer;

import app.databinding.RatingBinding;
import app.text.TextHelper;

public final class CharCountObserver implements Observer {

    public final RatingBinding binding;

    @Override
    public final void onChanged(Object t) {
        // Null counts as empty and shows 30. Text of 12 characters shows 18.
        binding.countText.setText(TextHelper.newBuilderOf("").append(30 - (t != null ? ((CharSequence) t).length() : 0)).toString());
    }

    public CharCountObserver(RatingBinding binding) {
        this.binding = binding;
    }
}
