/*
 * Shows the answer input for a question inside the question-details activity, reusing a view model
 * handed in by the host instead of building one. The host must set questionViewModel before the
 * base class asks for a view model, or createViewModel throws. Each time the fragment becomes
 * visible, the input is focused with the cursor at its end and the soft keyboard is requested.
 */
package app.ui.callbacks

import androidx.databinding.ViewDataBinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.QuestionDetailsBinding9
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails

/**
 * 在[ActivityQuestionDetails]里面显示回填/补充内容界面
 */
class FragmentAnswerQuestion : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * 不使用[arguments]而直接赋值
     */
    var questionViewModel:ActivityQuestionDetails.QuestionDetails2ViewModel? = null

    fun focusInputEnd(){
        val binding = binding as QuestionDetailsBinding9

        binding.answerInput.requestFocus()
        // Putting the selection at the text length keeps any existing answer and lets typing
        // continue after it.
        binding.answerInput.setSelection(binding.answerInput.text.length)
        (activity?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager?)?.showSoftInput(binding.answerInput, 0)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if(!hidden) focusInputEnd()
    }

    override fun onResume() {
        super.onResume()
        // Posting runs the runnable later on the UI thread, after onResume has returned.
        if(!isHidden) (binding as QuestionDetailsBinding9).answerInput.post(ListRefreshRunnable(this))
    }

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = binding as QuestionDetailsBinding9
        val vm = viewModel as ActivityQuestionDetails.QuestionDetails2ViewModel


        binding.setQuestionHandler(vm)
        binding.header.setViewModel(vm.titleBar)
        binding.header.setLifecycleOwner(this)

        vm.answerContent.observe(this, SearchTextObserver(this))
    }

    override fun createViewModel(): BaseActivity.BaseViewModel<*> = questionViewModel ?: throw RuntimeException("Cannot create an instance of FragmentSupplement.")

    override fun getViewModel2() = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_answer_a_question
}
