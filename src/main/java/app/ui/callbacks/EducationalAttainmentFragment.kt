/*
 * Shows an education view model's items in a grid, with the same view model bound as the layout's
 * listener. The host must set educationModel before the view model is created. GridAdapter gives
 * every item the single-text row layout and binds it under the fragment's lifecycle.
 */
package app.ui.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.databinding.CollectingStudentGridBinding
import app.dialog.BindableItem
import app.ui.base.BaseActivity
import app.ui.base.BindingListAdapter
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo.EducationViewModel
import androidx.databinding.ObservableList

class EducationalAttainmentFragment : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, CollectingStudentGridBinding>() {
    var educationModel: EducationViewModel? = null
    inner class GridAdapter<VM: BindableItem<*>>(context: Context, items: ObservableList<VM>, val columnCount: Int) : BindingListAdapter<VM>(
        context, items) {
        override fun getItemLayoutId(viewType: Int): Int {
            return R.layout.viewholder_single_text_view
        }

        override fun bindItem(binding: ViewDataBinding, item: VM?) {
            // setVariable takes its first argument as the binding variable id, so columnCount is
            // used as that id; the fragment passes 2.
            binding.setVariable(columnCount, item)
            binding.lifecycleOwner = this@EducationalAttainmentFragment
            binding.executePendingBindings()
        }
    }

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        binding.listener = getViewModel<EducationViewModel>()
        binding.lifecycleOwner = this
        // context!! throws if the fragment is not attached when setupView runs.
        binding.gridView.adapter = GridAdapter(context!!, getViewModel<EducationViewModel>().items, 2)
    }

    override fun createViewModel(): BaseActivity.BaseViewModel<*> {
        // Throws when educationModel is still null at creation time.
        val s = educationModel ?: throw RuntimeException("Cannot create an instance of FragmentSupplement.")
        return s
    }

    override fun getViewModel2() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_educational_attainment
}
