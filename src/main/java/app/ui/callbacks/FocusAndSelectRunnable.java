/*
 * Focuses the value input of the fragment's binding when run and puts the cursor at the end of its
 * text.
 */
package app.ui.callbacks;

import app.databinding.StudentInfoBinding2;

public final class FocusAndSelectRunnable implements Runnable {
	public final ConsultationFragment fragment;

	public FocusAndSelectRunnable(ConsultationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		ConsultationFragment fragment = this.fragment;
		var binding = (StudentInfoBinding2) fragment.getBinding();
		binding.valueInput.requestFocus();
		// Selecting at the text length places the caret after the last character, for example
		// position 5 for five characters.
		binding.valueInput.setSelection(binding.valueInput.length());
	}
}
