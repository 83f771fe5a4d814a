package app.ui.callbacks

import androidx.databinding.ViewDataBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.StudentInfoBinding2
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo

/**
 * Shows the consultation content without its label text.
 */
class ConsultationContentFragment : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    /**
     * Must be assigned before the view model is created, or createViewModel throws.
     */
    var viewModel: ActivityCollectingStudentInfo.ContentViewModel? = null
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = m<StudentInfoBinding2>()
        binding.studentInfo = getViewModel()
        // The label is hidden here in code for this screen only, not in the layout.
        binding.labelText.visibility = View.GONE
    }

    override fun createViewModel(): BaseActivity.BaseViewModel<*> {
        val s = viewModel ?: throw RuntimeException("Cannot create an instance of FragmentSupplement.")
        return s
    }

    override fun getLayoutId2(): Int = R.layout.fragment_consultation_content
}
