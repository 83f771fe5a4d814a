/*
 * Binds each row of the single-image layout to one image view model, with the activity as
 * lifecycle owner so the model's LiveData updates the row.
 */
package app.gallery

import androidx.databinding.ViewDataBinding

import androidx.annotation.LayoutRes
import androidx.core.app.ComponentActivity
import androidx.databinding.ObservableArrayList
import app.dialog.BaseImageViewModel
import app.databinding.MaskImageBinding
import app.ui.base.BaseListAdapter
import com.welvefen.ddstudy.R

open class SingleImageAdapter<M: BaseImageViewModel<*>>(componentActivity: ComponentActivity,
                                                        items: ObservableArrayList<M>):
        BaseListAdapter(componentActivity.applicationContext, items) {

    val activity: ComponentActivity = componentActivity

    override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
        // A binding of another generated class throws on this cast, while a null binding turns the
        // steps below into no-ops.
        val binding = binding0 as MaskImageBinding?
        val item = item0 as M
        binding?.item = item
        binding?.lifecycleOwner = activity
        binding?.executePendingBindings()
    }

    @LayoutRes
    override fun getLayoutResId(position: Int): Int = R.layout.viewholder_single_image_view
}
