/*
 * Bottom sheet that lists selectable options plus a cancel row. When clicked, each OptionItem
 * finds its own position in options and reports it to onOptionSelected. The shared CancelItem
 * hides the dialog through closeDialog, which subclasses may override.
 */
package app.ui.dialog

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel
import app.dialog.BindableItem
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

abstract class OptionListDialog<VM : AndroidViewModel>(
    parentViewModel: VM
) : BaseDialogViewModel<VM>(parentViewModel) {
    /**
     * Supplies the default style for option rows; subclasses may restyle or extend it.
     */
    open class OptionItem(parentViewModel: OptionListDialog<*>) : BindableItem<OptionListDialog<*>>(
        parentViewModel
    ) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            val viewModel = viewModel
            // The index comes from the first equal entry: with options [a, b, c], clicking b calls
            // onOptionSelected(1, b). An item that is not in the list reports nothing.
            for (i in 0 until viewModel.options.size) {
                if (this == viewModel.options[i]) {
                    viewModel.onOptionSelected(i, this)
                    break
                }
            }
        }

        init {
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_20)
            textColor.value = resources.getColorStateList(R.color.blue_097be6)
            textBackground.value = R.drawable.selector_focused_or_pressed_translucent_black_33000000_default_transparent_00000000
        }
    }

    class CancelItem(parentViewModel: OptionListDialog<*>) : BindableItem<OptionListDialog<*>>(
        parentViewModel
    ) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.closeDialog()
        }

        init {
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_20)
            textColor.value = resources.getColorStateList(R.color.blue_1582e8)
            text.value = resources.getString(R.string.cancel)
        }
    }

    abstract fun onOptionSelected(index: Int, item: OptionItem)

    open fun closeDialog() {
        showDialog.value = false
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_multiple_option
    }

    /**
     * Dialog-level clicks are ignored, because each row handles its own clicks through its item.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {}
    val confirmed = MutableLiveData<Boolean>()
    @JvmField
    val options = ObservableArrayList<OptionItem>()
    /**
     * Assigned in init, which runs after the fields above, so it is set once construction
     * finishes.
     */
    lateinit var cancelItem: BindableItem<*>

    init {
        width.value = MATCH_PARENT
        height.value = WRAP_CONTENT
        gravity.value = Gravity.BOTTOM
        cancelItem = CancelItem(this)
        // confirmed starts false, and nothing in this class changes it.
        confirmed.value = false
    }
}
