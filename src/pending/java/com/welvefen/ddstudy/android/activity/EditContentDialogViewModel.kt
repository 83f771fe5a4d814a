package com.welvefen.ddstudy.android.activity

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialog.BaseDialogViewModel

/**
 * A dialog with one text field and a confirm button: the field's hint, length limit and line mode,
 * the button's text, and the text typed in. Subclasses give the layout and act on confirm.
 */
abstract class EditContentDialogViewModel<VM : AndroidViewModel>(
    parentViewModel: VM
) : BaseDialogViewModel<VM>(parentViewModel) {

    /** The text typed in. */
    val content = MutableLiveData<CharSequence>()

    val hint = MutableLiveData<CharSequence>()

    val maxLength = MutableLiveData<Int>()

    val singleLine = MutableLiveData<Boolean>()

    val confirmText = MutableLiveData<CharSequence>()
}
