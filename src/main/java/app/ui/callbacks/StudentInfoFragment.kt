/*
 * Binds a condition view model as the item of a student-info layout under the fragment's
 * lifecycle. The host must assign conditionModel before the view model is created, or
 * createViewModel throws.
 */
package app.ui.callbacks

import androidx.databinding.ViewDataBinding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CollectingStudentInfoBinding
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo

class StudentInfoFragment : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    var conditionModel: ActivityCollectingStudentInfo.ConditionViewModel? = null
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = m<CollectingStudentInfoBinding>()
        // The view model comes back typed as ConditionViewModel, which matches what
        // createViewModel returns from conditionModel.
        binding.setItem(getViewModel<ActivityCollectingStudentInfo.ConditionViewModel>())
        binding.lifecycleOwner = this
    }
    override fun createViewModel(): BaseActivity.BaseViewModel<*> {
        val s = conditionModel ?: throw RuntimeException("Cannot create an instance of FragmentSupplement.")
        return s
    }

    override fun getViewModel2() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_collecting_student_info
}
