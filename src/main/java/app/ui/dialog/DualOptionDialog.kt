/*
 * Centered two-button dialog with an optional image, title, description and text field, all held
 * as LiveData for the layout to bind. Clicks on the left or right text view go to the abstract
 * onLeftClicked and onRightClicked, so each subclass decides what a button does, including whether
 * to hide the dialog.
 */
package app.ui.dialog

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

abstract class DualOptionDialog<VM : AndroidViewModel>(
    parentViewModel: VM
) : BaseDialogViewModel<VM>(parentViewModel) {
    val imageWidth = MutableLiveData<Int>()
    val imageHeight = MutableLiveData<Int>()
    val imageRes = MutableLiveData<Int>()
    val title = MutableLiveData<CharSequence>()
    val titleTypeface = MutableLiveData<Typeface>()
    val description = MutableLiveData<CharSequence>()
    val leftText = MutableLiveData<CharSequence>()
    val leftTypeface = MutableLiveData<Typeface>()
    val leftTextColor = MutableLiveData<ColorStateList>()
    val rightText = MutableLiveData<CharSequence>()
    val rightTypeface = MutableLiveData<Typeface>()
    val rightTextColor = MutableLiveData<ColorStateList>()
    /**
     * showEditText, editText, editTextHint and maxLength describe the optional input field;
     * nothing in this class sets them.
     */
    val showEditText = MutableLiveData<Boolean>()
    val editText = MutableLiveData<CharSequence>()
    val editTextHint = MutableLiveData<CharSequence>()
    val maxLength = MutableLiveData<Int>()
    abstract fun onLeftClicked()
    abstract fun onRightClicked()
    /**
     * Dispatch is by view id, and clicks on any other view, such as the image or edit text, are
     * ignored.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        when (viewWrapper.viewId) {
            R.id.textView_left -> onLeftClicked()
            R.id.textView_right -> onRightClicked()
            else -> {}
        }
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_dual_option
    }

    init {
        gravity.value = Gravity.CENTER
    }
}
