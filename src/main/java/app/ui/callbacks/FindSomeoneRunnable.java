/*
 * Asks the consultation view model to load its next page when run, so the page load can be
 * deferred as a task.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

public final class FindSomeoneRunnable implements Runnable {
	public final FragmentFindSomeone.ConsultationViewModel fragment;

	public FindSomeoneRunnable(FragmentFindSomeone.ConsultationViewModel fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		FragmentFindSomeone.ConsultationViewModel viewModel = this.fragment;
		viewModel.loadNextPage();
	}
}
