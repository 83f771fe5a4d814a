/*
 * Fills the share dialog's list after base inflation. The view model populates its share items
 * first, so the adapter is created over a filled list. A transparent SpaceItemDecoration spaces
 * the items.
 */
package app.dialog3

import app.databinding.RecyclerListBindingBase
import app.dialog2.BaseDialog
import app.ui.decoration.SpaceItemDecoration
import app.ui.dialog.ShareDialogViewModel
import app.util.ScreenUtils
import com.welvefen.ddstudy.R
import androidx.fragment.app.FragmentActivity

class ListDialogFactory(dialogViewModel: ShareDialogViewModel<*>, parent: FragmentActivity)
    : BaseDialog.DefaultBuilder<ShareDialogViewModel<*>>(dialogViewModel, parent) {

    override fun inflateLayout(dialog: BaseDialog, resId: Int) {
        super.inflateLayout(dialog, resId)

        viewModel.populateShareItems()

        val dialogBinding: RecyclerListBindingBase = dialog.binding as RecyclerListBindingBase
        val recyclerView = dialogBinding.recyclerView
        recyclerView.adapter = ShareItemAdapter(activity, viewModel.items)
        val color = activity.resources.getColor(R.color.transparent)

        // The spacing is 13.3% of screen width, truncated: a 1080 px screen gives 143.64, so 143
        // px.
        val space = (ScreenUtils.getScreenWidth(
            activity.getApplicationContext()
        ) * 0.133).toInt()
        recyclerView.addItemDecoration(
            SpaceItemDecoration(color, space)
        )

    }

}
