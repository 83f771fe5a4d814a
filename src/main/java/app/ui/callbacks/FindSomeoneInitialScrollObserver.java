/*
 * Observer of a position signal that scrolls the teacher RecyclerView to that position when it is
 * a valid index into the teacher view model's items.
 */
package app.ui.callbacks;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.FragmentFindSomeoneBinding2;
import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

/** Scrolls the teacher list to the emitted position when it lies within the list. */
public final class FindSomeoneInitialScrollObserver implements Observer {
    public final ViewModelHostFragment.BaseViewModel viewModel;
    public final ViewDataBinding binding;

    public FindSomeoneInitialScrollObserver(ViewModelHostFragment.BaseViewModel viewModel,
                                            ViewDataBinding binding) {
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override public void onChanged(Object value) {
        ViewModelHostFragment.BaseViewModel viewModel = this.viewModel;
        ViewDataBinding binding = this.binding;
        Integer position = (Integer) value;
        // Null, negative and too-large values are ignored: with 5 items, positions 0 to 4 scroll
        // and 5 does nothing, and an empty list ignores every value.
        if (position != null && position >= 0
                && position < ((FragmentFindSomeone.TeacherViewModel) viewModel).items.size()) {
            ((FragmentFindSomeoneBinding2) binding).recyclerView.scrollToPosition(position);
        }
    }
}
