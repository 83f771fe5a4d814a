/*
 * Binds a content view model into a student-info layout and watches its contentText with a
 * CounterTextObserver. It also handles a "setMaxLength" message by limiting the input field to the
 * view model's maxCount. The fragment is typed with base classes, so setupView and the message
 * handler read the typed binding and view model back through m and getViewModel. The host must set
 * contentModel first.
 */
package app.ui.callbacks

import androidx.databinding.ViewDataBinding

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.StudentInfoBinding2
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo

class ConsultationFragment : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    var contentModel: ActivityCollectingStudentInfo.ContentViewModel? = null
    @SuppressLint("SetTextI18n")
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = m<StudentInfoBinding2>()
        binding.setStudentInfo(getViewModel())
        binding.lifecycleOwner = this@ConsultationFragment
        getViewModel<ActivityCollectingStudentInfo.ContentViewModel>().contentText.observe(this@ConsultationFragment, CounterTextObserver(binding, this@ConsultationFragment))
    }

    /**
     * Empty args and any unknown first argument go to the base handler; the result is always null.
     */
    override fun dispatchMessage2(vararg args: Any?): Any? {
        if(args.size == 0) {
            super.dispatchMessage2(*args)
            return null
        }
        when(args[0]) {
            "setMaxLength" -> m<StudentInfoBinding2>().valueInput.filters =
                arrayOf(InputFilter.LengthFilter(getViewModel<ActivityCollectingStudentInfo.ContentViewModel>().maxCount))
            else -> super.dispatchMessage2(*args)
        }
        return null
    }

    override fun createViewModel(): BaseActivity.BaseViewModel<*> {
        // Throws when contentModel was not set before creation.
        val s = contentModel ?: throw RuntimeException("Cannot create an instance of FragmentSupplement.")
        return s
    }

    companion object {
        const val TYPE_CONSULTATION = 0
    }

    override fun getViewModel2() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_consultation_content
}
