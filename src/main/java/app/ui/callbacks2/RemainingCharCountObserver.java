/*
 * Observer that shows how many of 30 characters remain for the text it watches.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.RatingBinding;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public final class RemainingCharCountObserver implements Observer {
    public final RatingBinding f$0;

    public RemainingCharCountObserver(RatingBinding ratingBinding) {
        this.f$0 = ratingBinding;
    }

    public final void onChanged(Object obj) {
        RatingBinding ratingBinding = this.f$0;
        CharSequence charSequence = (CharSequence) obj;
        // Null counts as 0, giving 30; 12 characters give 18, and 35 give "-5".
        ratingBinding.countText.setText(String.valueOf(30 - (charSequence == null ? 0 : charSequence.length())));
    }
}
