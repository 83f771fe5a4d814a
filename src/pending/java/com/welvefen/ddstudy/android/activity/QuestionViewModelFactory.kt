package com.welvefen.ddstudy.android.activity

import app.databinding.ProfileEditBinding
import app.dialog2.BaseDialog

class QuestionViewModelFactory(private val index: Int, private val activity: ActivityQuestionDetails) :
    Function0<Any> {

    /**
     * Index 0 builds the dialog from the main dialog model and 1 from the extra one; any other
     * index throws NullPointerException.
     */
    override fun invoke(): Any = when (index) {
        0 -> BaseDialog.DefaultBuilder(activity.viewModelOf().dialogModel(), activity).binding as ProfileEditBinding
        1 -> BaseDialog.DefaultBuilder(activity.viewModelOf().extraDialogModel(), activity).binding as ProfileEditBinding
        else -> throw NullPointerException()
    }
}
