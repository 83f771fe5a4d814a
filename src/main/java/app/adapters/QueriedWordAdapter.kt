/*
 * Binds ListItemAction entries from an observable list into rows, using the
 * viewholder_queried_word layout for every position.
 */
package app.adapters

import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.databinding.ItemImageTextBinding
import app.ui.base.BaseListAdapter
import app.ui.contact.ListItemAction
import com.welvefen.ddstudy.R

class QueriedWordAdapter<M : ListItemAction?>(private val activity: FragmentActivity, wrapper: ObservableList<M>) :
        BaseListAdapter(activity.applicationContext, wrapper) {

    /**
     * The item becomes the row's view model and the activity its lifecycle owner, so LiveData in
     * the item updates the row. Pending bindings are then run at once, so a recycled row shows its
     * new item immediately.
     */
    override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
        (binding as ItemImageTextBinding?)?.viewModel = item as ListItemAction?
        (binding as ItemImageTextBinding?)?.lifecycleOwner = activity
        (binding as ItemImageTextBinding?)?.executePendingBindings()
    }

    override fun getLayoutResId(position: Int): Int {
        return R.layout.viewholder_queried_word
    }
}
