/*
 * Keeps a clear button in step with an edit text. After every change the button is visible only
 * while the field has focus and holds text, and the linked contact item's view model, if there is
 * one, refreshes its right button.
 */
package app.ui.callbacks2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.databinding.BusinessMarksBinding2
import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks

class ClearableTextWatcher(private val editText: EditText, private val binding: BusinessMarksBinding2,
                           private val listener: ActivityBusinessMarks.ContactInfoItem?): TextWatcher {
    override fun afterTextChanged (editable: Editable?) {
        if (editable == null || editable.isEmpty() || !editText.hasFocus()) {
            binding.clearButton.visibility = View.GONE
        } else {
            binding.clearButton.visibility = View.VISIBLE
        }
        // Runs after every edit, even when the button's visibility stays the same.
        listener?.viewModel?.refreshRightButton()
    }
    override fun beforeTextChanged (s: CharSequence?, start: Int, count: Int, after: Int) {
        // Ignore
    }
    override fun onTextChanged (s: CharSequence?, start: Int, before: Int, count: Int) {
        // Ignore
    }
}
