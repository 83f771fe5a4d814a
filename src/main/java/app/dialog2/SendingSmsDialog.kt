/*
 * Holds a plain BaseDialog subclass for the SMS-sending state. Its nested factory creates it with
 * MyDialogStyle2 and DialogAnimation0, and leaves layout handling to the base DialogBuilder.
 */
package app.dialog2

import android.content.Context
import com.welvefen.ddstudy.R
import com.welvefen.nim.business.session.activity.ViewModelOfDialogSendingSMS
import androidx.fragment.app.FragmentActivity

class SendingSmsDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {

    class SendingSmsDialogFactory(dialogViewModel: ViewModelOfDialogSendingSMS, parent: FragmentActivity)
        : BaseDialog.DialogBuilder<ViewModelOfDialogSendingSMS, BaseDialog>(dialogViewModel, parent) {

        override fun createDialog(parent: FragmentActivity): BaseDialog {
            return SendingSmsDialog(parent, R.style.MyDialogStyle2)
        }

        override fun getAnimationRes(): Int = R.style.DialogAnimation0

    }
}
