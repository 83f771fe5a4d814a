/*
 * Base for dialogs anchored to the bottom edge at full width. It holds the observable title,
 * subtitle, message, counter and confirm-enabled state that subclasses and bindings fill in.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel

abstract class BottomDialog<VM : AndroidViewModel>(
    viewModelOfActivity: VM
) : BaseDialogViewModel<VM>(viewModelOfActivity) {
    val confirmEnabled = MutableLiveData<Boolean>()
    val counter = MutableLiveData<Int>()
    val title = MutableLiveData<CharSequence>()
    val subtitle = MutableLiveData<CharSequence>()
    val message = MutableLiveData<CharSequence>()
    @JvmField
    val visible = MutableLiveData<Boolean>()

    /** Bindings read visible through its getter, other Java through the field. */
    fun getVisible(): MutableLiveData<Boolean> = visible

    /**
     * visible starts true; the other fields stay null until a subclass or binding sets them.
     */
    init {
        width.value = MATCH_PARENT
        gravity.value = Gravity.BOTTOM
        visible.value = true
    }
}
