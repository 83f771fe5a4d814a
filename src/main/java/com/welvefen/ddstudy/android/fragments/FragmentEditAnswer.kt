package com.welvefen.ddstudy.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.databinding.QuestionDetailsBinding9
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails

/**
 * The answer editor of the question details screen, shown over it while the screen's editState is 1:
 * the answer_a_question layout bound to the editor's view model (title bar, answer text; send enabled while
 * there is text). Missing from the first commit; written from its caller, ActivityQuestionDetails.
 */
class FragmentEditAnswer : DialogFragment() {
    private var editAnswerViewModel: ActivityQuestionDetails.QuestionDetails2ViewModel? = null

    companion object {
        @JvmStatic
        fun newInstance(viewModel: ActivityQuestionDetails.QuestionDetails2ViewModel): FragmentEditAnswer =
            FragmentEditAnswer().apply { editAnswerViewModel = viewModel }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system restores after a re-creation has no view model: the activity shows a new one.
        if (editAnswerViewModel == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_answer_a_question, container, false)
        binding.setVariable(2, editAnswerViewModel)
        binding.lifecycleOwner = this
        // As the first commit's editor (FragmentAnswerQuestion) does: send is enabled while the answer has text.
        val send = (binding as QuestionDetailsBinding9).header.buttonSecond
        editAnswerViewModel?.answerContent?.observe(this) { send.isEnabled = !it.isNullOrBlank() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
