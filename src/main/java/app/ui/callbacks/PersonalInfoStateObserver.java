/*
 * Maps an integer load state of the personal info screen to UI actions. A state of -2 shows the
 * loading overlay. States -1, 0 and 1 post runnables onto the list that start the spinner, stop
 * it, or show the network tip.
 */
package app.ui.callbacks;

import android.util.TypedValue;

import app.ui.base.BaseFragment;
import app.databinding.UserInfoDetailsBinding13;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

import androidx.lifecycle.Observer;

public final class PersonalInfoStateObserver implements Observer {
	public final FragmentPersonalInfoDetails fragment;

	public PersonalInfoStateObserver(FragmentPersonalInfoDetails fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		final var fragment = this.fragment;
		var state = (Integer) t;

		// Null and unknown codes fall through every check and return without any effect.
		if (state == null || state != -2) {
			if (state != null && state == -1) {
				final var binding = fragment.getBinding();
				binding.recyclerView.post(new PersonalInfoLoadingRunnable(fragment));
				return;
			}
			if (state != null && state == 0) {
				final var binding = fragment.getBinding();
				binding.recyclerView.post(new StopRefreshRunnable(fragment));
				return;
			}
			if (state != null && state == 1) {
				final var binding = fragment.getBinding();
				binding.recyclerView.post(new PersonalInfoTipRunnable(fragment));
			}
			return;
		}

		// The middle argument is 50dp converted to pixels, which is 150 at density 3.
		fragment.showLoading(false, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, fragment.getResources().getDisplayMetrics()), false);
	}
}
