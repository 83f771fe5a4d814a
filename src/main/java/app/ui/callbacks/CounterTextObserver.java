/*
 * Updates a character counter label whenever the observed text changes, showing the current length
 * against the view model's maximum count.
 */
package app.ui.callbacks;

import app.databinding.StudentInfoBinding2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

import androidx.lifecycle.Observer;

public final class CounterTextObserver implements Observer {
	public final StudentInfoBinding2 binding;
	public final ConsultationFragment fragment;

	public CounterTextObserver(StudentInfoBinding2 binding, ConsultationFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		final var binding = this.binding;
		final var fragment = this.fragment;
		final var value = (CharSequence) t;
		final var viewModel = (ActivityCollectingStudentInfo.ContentViewModel) fragment.getViewModel();

		// Null counts as empty text. With text of length 12 and maxCount 200, the label reads
		// 12/200.
		final Integer valueLength = value == null ? 0 : value.length();
		binding.labelText.setText(new StringBuilder().append(valueLength).append('/').append(viewModel.maxCount).toString());
	}
}
