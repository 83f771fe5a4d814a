/*
 * Full-screen text entry dialog that hands the typed text to onCommit and ties the soft keyboard
 * to the dialog's lifetime. Showing is delayed by 250 ms, after which the base onShow runs and
 * showKeyboard is raised; dismissing lowers it again.
 */
package app.ui.dialog

import android.content.res.ColorStateList
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import app.util.NetworkHelper
import com.welvefen.ddstudy.R

abstract class TextInputDialog<VM : AndroidViewModel>(
    parentViewModel: VM
) : BaseDialogViewModel<VM>(parentViewModel) {
    override fun getDefaultLayoutRes(): Int = R.layout.dialog_complaint
    val inputText = MutableLiveData<CharSequence>()
    val hint = MutableLiveData<CharSequence>()
    @JvmField
    val keyboardVisible = MutableLiveData<Boolean>()
    /** Bindings read keyboardVisible through its getter, other Java through the field. */
    fun getKeyboardVisible(): MutableLiveData<Boolean> = keyboardVisible
    val commitColor = MutableLiveData<ColorStateList>()

    override fun onClick(viewWrapper: WeakViewHolder) {
        // Clicks are dropped while isShown is false. Commit passes the text as a String, or null
        // if inputText was never set, and cancel only hides the dialog.
        if (!isShown) return
        when (viewWrapper.viewId) {
            R.id.textView_commit -> {
                onCommit(inputText.value?.toString())
            }
            R.id.textView_cancel -> showDialog.value = false
            else -> {}
        }
    }

    abstract fun onCommit(text: String?)
    /**
     * super.onDismiss runs first, and then the keyboard is hidden.
     */
    override fun onDismiss() {
        super.onDismiss()
        showKeyboard.value = false
    }

    override fun onShow() {
        // show the dialog and the keyboard after a short delay
        NetworkHelper.mainHandler.postDelayed({
            super@TextInputDialog.onShow()
            showKeyboard.value = true
        }, 250L)
    }

    init {
        width.value = MATCH_PARENT
        height.value = MATCH_PARENT
        commitColor.value = resources.getColorStateList(
            R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8
        )
    }
}
