/*
 * Smoothly scrolls the find-someone list to an index emitted by LiveData, ignoring any index
 * outside the teacher view model's item list.
 */
package app.ui.callbacks;

import androidx.databinding.ViewDataBinding;

import app.ui.base.ViewModelHostFragment;
import app.databinding.FindSomeoneListBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import androidx.lifecycle.Observer;

public final class IndexScrollObserver implements Observer {
	public final ViewModelHostFragment.BaseViewModel adapter;
	public final ViewDataBinding binding;

	public IndexScrollObserver(ViewModelHostFragment.BaseViewModel adapter, ViewDataBinding binding) {
		this.adapter = adapter;
		this.binding = binding;
	}

	@Override
	public final void onChanged(Object t) {
		ViewModelHostFragment.BaseViewModel adapter = this.adapter;
		ViewDataBinding binding = this.binding;
		Integer index = (Integer) t;
		// A null, negative or out-of-range index returns early, so with 10 items only 0 through 9
		// scroll. The casts require the teacher view model and its list binding.
		if (index == null || index < 0 || index >= ((FragmentFindSomeone.TeacherViewModel) adapter).items.size())
			return;
		((app.databinding.FragmentFindSomeoneBinding2)binding).recyclerView.smoothScrollToPosition(index);
	}
}
