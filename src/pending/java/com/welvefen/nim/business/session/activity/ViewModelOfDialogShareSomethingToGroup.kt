package com.welvefen.nim.business.session.activity

import android.view.Gravity
import android.view.ViewGroup
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import h.o.q_2

class ViewModelOfDialogShareSomethingToGroup constructor(viewModelOfActivity: ViewModelOfTeamMessageActivity) :
    BaseDialogViewModel<ViewModelOfTeamMessageActivity>(viewModelOfActivity) {
    init {
        width.j(ViewGroup.LayoutParams.MATCH_PARENT)
        gravity.j(Gravity.BOTTOM)
    }

    val text = q_2<CharSequence>()
    /**
     * These stay at -1 and an empty string until the caller fills them before showing.
     */
    var type = -1
    var id = ""

    override fun onClick(viewWrapper: WeakViewHolder) {
        when (viewWrapper.viewId) {
            R.id.imageView_cancel -> {
                showDialog.j(false)
            }
            R.id.textView_btn -> {
                // The keyboard is hidden here, but the dialog is not closed by this branch.
                showKeyboard.j(false)
                // Missing text is sent as an empty string, never as null.
                parentViewModel.shareSomethingToGroup(type, id, text.d()?.toString() ?: "")
            }
        }
    }

    override fun onShow() {
        super.onShow()
        showKeyboard.j(true)
    }

    override fun onDismiss() {
        super.onDismiss()
        showKeyboard.j(false)
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_share_sth_to_group
    }
}
