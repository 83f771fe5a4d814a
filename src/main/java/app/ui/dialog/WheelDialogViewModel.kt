/*
 * Base for a full-width bottom dialog with a wheel of string items and a selected index; cancel
 * and confirm taps are routed to onLeftClicked and onRightClicked.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

abstract class WheelDialogViewModel<VM: AndroidViewModel>(parentViewModel: VM): BaseDialogViewModel<VM>(parentViewModel) {
    init {
        // Only width and gravity are set; height keeps whatever default the base class gives.
        width.value = ViewGroup.LayoutParams.MATCH_PARENT
        gravity.value = Gravity.BOTTOM
    }

    @JvmField
    val items = ObservableArrayList<String>()

    @JvmField
    val selectedIndex = MutableLiveData<Int>()

    // The getters some Java helpers read these by.
    fun getItems() = items
    fun getSelectedIndex() = selectedIndex

    /**
     * Event handler for clicks on the dialog option.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        // Taps on other ids are ignored, and nothing here hides the dialog or updates
        // selectedIndex; that is left to the callbacks.
        when (viewWrapper.viewId) {
            R.id.textView_cancel -> onLeftClicked()
            R.id.textView_confirm -> onRightClicked()
        }
    }

    abstract fun onLeftClicked()

    abstract fun onRightClicked()

    abstract fun onWheelChanged(index: Int)

    @LayoutRes
    override fun getDefaultLayoutRes() = R.layout.dialog_single_wheel_view
}
