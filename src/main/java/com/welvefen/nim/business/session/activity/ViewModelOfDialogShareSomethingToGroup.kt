/*
 * Backs a full-width, bottom-anchored dialog for typing text to go with an item shared to a group.
 * The caller sets type and id. The button hides the keyboard and passes type, id and the entered
 * text to the team activity view model's shareSomethingToGroup, while the cancel icon hides the
 * dialog. The keyboard is raised on show and lowered on dismiss.
 */
package com.welvefen.nim.business.session.activity

import android.view.Gravity
import android.view.ViewGroup
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import androidx.lifecycle.MutableLiveData

class ViewModelOfDialogShareSomethingToGroup constructor(viewModelOfActivity: ViewModelOfTeamMessageActivity) :
    BaseDialogViewModel<ViewModelOfTeamMessageActivity>(viewModelOfActivity) {
    init {
        width.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
        gravity.setValue(Gravity.BOTTOM)
    }

    val text = MutableLiveData<CharSequence>()
    var type = -1
    var id = ""

    /**
     * Clicks are dispatched by the clicked view's id; ids not listed here do nothing.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
        when (viewWrapper.viewId) {
            R.id.imageView_cancel -> {
                showDialog.setValue(false)
            }
            R.id.textView_btn -> {
                showKeyboard.setValue(false)
                // A null text is sent as an empty string. The dialog is not hidden here, so hiding
                // it after sharing is up to the parent.
                parentViewModel.shareSomethingToGroup(type, id, text.getValue()?.toString() ?: "")
            }
        }
    }

    override fun onShow() {
        super.onShow()
        showKeyboard.setValue(true)
    }

    override fun onDismiss() {
        super.onDismiss()
        showKeyboard.setValue(false)
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_share_sth_to_group
    }
}
