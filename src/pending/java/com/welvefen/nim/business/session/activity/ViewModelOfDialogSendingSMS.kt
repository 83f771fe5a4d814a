package com.welvefen.nim.business.session.activity

import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import h.o.q_2

class ViewModelOfDialogSendingSMS constructor(val viewModelOfActivity: ViewModelOfP2PMessageActivity) :
    BaseDialogViewModel<ViewModelOfP2PMessageActivity>(viewModelOfActivity) {
    val text = q_2<CharSequence>()
    val sending = q_2<Int>()
    var failureText = ""

    /**
     * Both outside taps and back cancellation are off, so the dialog stays up while sending.
     */
    init {
        canceledOnTouchOutside.j(false)
        cancelable.j(false)
    }

    /**
     * Clicks inside this dialog are ignored.
     */
    override fun onClick(viewWrapper: WeakViewHolder) {
    }

    /**
     * Dismiss clears failureText and puts sending at -1, while show puts it at 0, so a reopened
     * dialog starts fresh.
     */
    override fun onDismiss() {
        super.onDismiss()
        failureText = ""
        sending.j(-1)
    }

    override fun onShow() {
        super.onShow()
        sending.j(0)
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_sending_sms
    }
}
