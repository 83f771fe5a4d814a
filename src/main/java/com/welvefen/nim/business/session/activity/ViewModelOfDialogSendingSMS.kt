/*
 * Holds state for a dialog shown while an SMS is sent. sending is set to 0 on show and to -1 on
 * dismiss, and failureText is cleared on dismiss, so each showing starts from the same values.
 */
package com.welvefen.nim.business.session.activity

import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import androidx.lifecycle.MutableLiveData

class ViewModelOfDialogSendingSMS constructor(val viewModelOfActivity: ViewModelOfP2PMessageActivity) :
    BaseDialogViewModel<ViewModelOfP2PMessageActivity>(viewModelOfActivity) {
    val text = MutableLiveData<CharSequence>()
    val sending = MutableLiveData<Int>()
    var failureText = ""

    init {
        // Outside touches and cancel are both turned off, so closing the dialog is left to code
        // that changes its state.
        canceledOnTouchOutside.setValue(false)
        cancelable.setValue(false)
    }

    override fun onClick(viewWrapper: WeakViewHolder) {
    }

    override fun onDismiss() {
        super.onDismiss()
        failureText = ""
        sending.setValue(-1)
    }

    override fun onShow() {
        super.onShow()
        sending.setValue(0)
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_sending_sms
    }
}
