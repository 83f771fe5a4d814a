/*
 * Builds a dialog binding when invoked. Index 0 binds the view model's close dialog and 1 its push
 * dialog, while any other index throws NullPointerException.
 */
package com.welvefen.ddstudy.android.activity

import app.databinding.ProfileEditBinding
import app.dialog2.BaseDialog
import com.welvefen.ddstudy.view.DialogUtils

class QuestionViewModelFactory(private val index: Int, private val activity: ActivityQuestionDetails) :
    Function0<Any> {

    override fun invoke(): Any = when (index) {
        0 -> DialogUtils.Binder<ProfileEditBinding>(activity.viewModel.closeDialog, activity).bind()
        1 -> DialogUtils.Binder<ProfileEditBinding>(activity.viewModel.pushDialog, activity).bind()
        else -> throw NullPointerException()
    }
}
