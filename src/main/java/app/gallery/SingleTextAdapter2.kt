/*
 * Binds each row of the single-text layout to one bindable item, passing the activity itself both
 * to the base adapter and as the row's lifecycle owner.
 */
package app.gallery

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.databinding.ListItemBinding2
import app.dialog.BindableItem
import app.ui.base.BaseListAdapter
import com.welvefen.ddstudy.R

open class SingleTextAdapter2<M: BindableItem<*>>(val activity: FragmentActivity,
                                                  items: ObservableArrayList<M>):
        BaseListAdapter(activity, items) {

    override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
        val item = item0 as M
        val binding2 = binding as ListItemBinding2?
        binding2?.viewModel = item
        binding2?.lifecycleOwner = activity
        // Applies the new item now instead of on the next frame, so a reused row does not briefly
        // show the previous item.
        binding2?.executePendingBindings()
    }

    @LayoutRes
    override fun getLayoutResId(position: Int): Int = R.layout.viewholder_single_text_view
}
