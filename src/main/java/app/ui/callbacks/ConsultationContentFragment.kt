/*
 * Shows a content view model's student info through data binding, with the label text hidden. The
 * host must assign contentModel before the view model is created, since createViewModel uses it as
 * it is.
 */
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

class ConsultationContentFragment : ViewModelHostFragment<ActivityCollectingStudentInfo.ContentViewModel, StudentInfoBinding2>() {
    var contentModel: ActivityCollectingStudentInfo.ContentViewModel? = null
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        binding.studentInfo = viewModel
        binding.labelText.visibility = View.GONE
    }

    override fun createViewModel(): ActivityCollectingStudentInfo.ContentViewModel {
        // Throws when contentModel is still null at creation time.
        val s = contentModel ?: throw RuntimeException("Cannot create an instance of FragmentSupplement.")
        return s
    }

    override fun getViewModel2() = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_consultation_content
}
