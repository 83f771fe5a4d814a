/*
 * Observer of a position signal for the consultation list. When the value is not negative and
 * orderItems is not empty, it scrolls the list there and then asks the view model for the next
 * page.
 */
package app.ui.callbacks;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.FindSomeoneBinding6;
import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

/** Loads the next consultation page when an explicit scroll target arrives. */
public final class FindSomeoneScrollToPositionObserver implements Observer {
    public final ViewModelHostFragment.BaseViewModel viewModel;
    public final ViewDataBinding binding;

    public FindSomeoneScrollToPositionObserver(ViewModelHostFragment.BaseViewModel viewModel,
                                               ViewDataBinding binding) {
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override public void onChanged(Object value) {
        ViewModelHostFragment.BaseViewModel viewModel = this.viewModel;
        ViewDataBinding binding = this.binding;
        Integer position = (Integer) value;
        // A null or negative value, or an empty orderItems list, skips both the scroll and the
        // page load; for example, position 3 with no orders does nothing.
        if (position != null && position >= 0
                && !((FragmentFindSomeone.ConsultationViewModel) viewModel).orderItems.isEmpty()) {
            ((FindSomeoneBinding6) binding).recyclerView.scrollToPosition(position);
            ((FragmentFindSomeone.ConsultationViewModel) viewModel).loadNextPage();
        }
    }
}
