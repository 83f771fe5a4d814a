package app.dialog2

import android.content.Context
import com.welvefen.ddstudy.R
import com.welvefen.nim.business.session.activity.ViewModelOfDialogSendingSMS
import h.m.b.d_2

class SendingSmsDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    class SendingSmsDialogFactory(dialogViewModel: ViewModelOfDialogSendingSMS, parent: d_2)
        : BaseDialog.DialogBuilder<ViewModelOfDialogSendingSMS>(dialogViewModel, parent) {

        override fun createDialog(parent: d_2): BaseDialog {
            return SendingSmsDialog(parent, R.style.MyDialogStyle2)
        }

        override val animationRes: Int
            get() = R.style.DialogAnimation0

    }
}
