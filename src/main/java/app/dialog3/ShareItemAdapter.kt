/*
 * List adapter that binds every share item into one shared row layout, setting the item as the
 * row's view model.
 */
package app.dialog3

import androidx.core.app.ComponentActivity
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import app.databinding.ItemConstraintBinding
import app.ui.base.BaseListAdapter
import app.ui.dialog.ShareDialogViewModel
import com.welvefen.ddstudy.R

open class ShareItemAdapter<M : ShareDialogViewModel.ShareItem>(val activity: ComponentActivity, items: ObservableList<M>) : BaseListAdapter(activity.applicationContext, items) {

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.viewholder_share_dialog_item
    }

    override fun onBindItem(binding: ViewDataBinding?, item: Any?, itemViewType: Int) {
        val itemBinding = binding as ItemConstraintBinding?
        val shareItem = item as ShareDialogViewModel.ShareItem?
        itemBinding?.viewModel = shareItem
        // The activity as lifecycle owner lets LiveData in the item refresh the row. Executing
        // pending bindings fills a recycled row now rather than on the next frame.
        binding?.lifecycleOwner = activity
        binding?.executePendingBindings()
    }

}
