/*
 * Bottom, full-width dialog with two wheel pickers fed by leftWheelValues and rightWheelValues,
 * whose chosen positions are kept in leftSelection and rightSelection. Cancel and confirm clicks
 * map to onLeftClicked and onRightClicked, and subclasses also implement the wheel-changed hooks
 * to react to a new index.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

abstract class WheelDialog<VM : AndroidViewModel>(
    parentViewModel: VM
) : BaseDialogViewModel<VM>(parentViewModel) {
    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_dual_wheel_view
    }

    val leftWheelValues = ObservableArrayList<String>()
    val rightWheelValues = ObservableArrayList<String>()
    @JvmField
    val leftSelection = MutableLiveData<Int>()
    @JvmField
    val rightSelection = MutableLiveData<Int>()
    abstract fun onLeftClicked()
    abstract fun onRightClicked()
    abstract fun onLeftWheelChanged(index: Int)
    abstract fun onRightWheelChanged(index: Int)
    /**
     * Only the cancel and confirm ids are handled, and every other click is ignored.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        when (viewWrapper.viewId) {
            R.id.textView_cancel -> onLeftClicked()
            R.id.textView_confirm -> onRightClicked()
            else -> {}
        }
    }

    init {
        width.value = ViewGroup.LayoutParams.MATCH_PARENT
        gravity.value = Gravity.BOTTOM
    }
}
