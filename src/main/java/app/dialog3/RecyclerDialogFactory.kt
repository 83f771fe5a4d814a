/*
 * Builds the option-list dialog from a ConstraintListBinding layout. The layout binds the view
 * model's cancel item and shows its options through SingleTextAdapter2. A 0.5 dp translucent
 * divider separates the rows.
 */
package app.dialog3

import android.util.TypedValue
import app.databinding.ConstraintListBinding
import app.dialog2.BaseDialog
import app.gallery.SingleTextAdapter2
import app.ui.decoration.ColorDividerDecoration
import app.ui.dialog.OptionListDialog
import com.welvefen.ddstudy.R
import androidx.fragment.app.FragmentActivity

class RecyclerDialogFactory(dialogViewModel: OptionListDialog<*>, parent: FragmentActivity) : BaseDialog.DefaultBuilder<OptionListDialog<*>>(dialogViewModel, parent) {

    override fun inflateLayout(dialog: BaseDialog, resId: Int) {
        super.inflateLayout(dialog, resId)
        val dialogBinding:ConstraintListBinding = dialog.binding as ConstraintListBinding
        dialogBinding.item = viewModel.cancelItem
        val recyclerView = dialogBinding.recyclerView
        recyclerView.adapter = SingleTextAdapter2(activity, viewModel.options)
        val color = activity.resources.getColor(R.color.translucent_black_1a000000)
        // Truncation to Int means 0.5 dp is 1 px at density 3.0 (1.5) but 0 px at density 1.0,
        // where the divider vanishes.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.5f,
            activity.resources.displayMetrics
        ).toInt()
        recyclerView.addItemDecoration(ColorDividerDecoration(color, size))
    }

}
