/*
 * On each change of the observed value, whatever that value is, posts a FragmentUpdateRunnable for
 * the collecting info fragment onto its list view.
 */
package app.ui.callbacks;

import app.databinding.CollectingRequirementsInfoBinding;

import androidx.lifecycle.Observer;

public final class PersonalInfoPostObserver implements Observer {
	public final CollectingInfoFragment fragment;

	public PersonalInfoPostObserver(CollectingInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		CollectingInfoFragment fragment = this.fragment;
		var post = (Boolean) t;
		var recyclerView = fragment.getBinding().recyclerView;
		// Posting defers the update until the recycler view's message queue runs it.
		recyclerView.post(new FragmentUpdateRunnable(fragment));
	}
}
