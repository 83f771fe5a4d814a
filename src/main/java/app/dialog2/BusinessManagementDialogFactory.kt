/*
 * Configures the business-conditions dialog once the base builder has inflated its layout. The
 * layout binding is cast to RecyclerViewDisabledBinding, so the inflated layout must produce that
 * type. Its list shows the view model's conditions through SingleTextAdapter2, with a thin
 * translucent divider between rows.
 */
package app.dialog2

import android.util.TypedValue
import app.databinding.RecyclerViewDisabledBinding
import app.gallery.SingleTextAdapter2
import app.ui.decoration.ColorDividerDecoration
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement
import androidx.fragment.app.FragmentActivity

class BusinessManagementDialogFactory(
    dialogViewModel: ActivityBusinessManagement.BusinessConditionsDialogViewModel,
    parent: FragmentActivity
) : BaseDialog.DefaultBuilder<ActivityBusinessManagement.BusinessConditionsDialogViewModel>(dialogViewModel, parent) {
    override fun inflateLayout(dialog: BaseDialog, resId: Int) {
        super.inflateLayout(dialog, resId)
        val dialogBinding = dialog.binding as RecyclerViewDisabledBinding
        val recyclerView = dialogBinding.recyclerView
        recyclerView.adapter =
            SingleTextAdapter2(activity, viewModel.conditions)
        val color = activity.resources.getColor(R.color.translucent_black_1a000000)
        // The 0.5 dp divider is truncated to whole pixels: density 3.0 gives 1.5, so 1 px, while
        // density 1.0 gives 0.5, so 0 px.
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.5f,
            activity.resources.displayMetrics
        ).toInt()
        recyclerView.addItemDecoration(
            ColorDividerDecoration(color, size)
        )
    }

    override fun getAnimationRes(): Int = R.style.DialogAnimation0
    override fun getStyleRes(): Int = R.style.MyDialogStyle2
}
