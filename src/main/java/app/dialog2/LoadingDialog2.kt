/*
 * A BaseDialog whose back key both closes the dialog and passes the press on to its owner
 * activity. Its nested factory builds it with MyDialogStyle2 and the dialog_loading layout, and
 * sets the owner activity.
 */
package app.dialog2

import android.content.Context
import app.ui.base.BaseActivity
import com.welvefen.ddstudy.R
import androidx.fragment.app.FragmentActivity

class LoadingDialog2(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    override fun onBackPressed() {
        // Cancel runs first, so the dialog is gone before the activity handles back. ownerActivity
        // is null unless set, as the factory does.
        cancel()
        ownerActivity?.onBackPressed()
    }

    class LoadingDialogFactory(
        dialogViewModel: BaseActivity.LoadingDialogViewModel<*>,
        parent: FragmentActivity
    ) : BaseDialog.DialogBuilder<BaseActivity.LoadingDialogViewModel<*>, BaseDialog>(dialogViewModel, parent) {
        override fun createDialog(parent: FragmentActivity): BaseDialog {
            val d = LoadingDialog2(
                parent,
                R.style.MyDialogStyle2
            )
            d.setOwnerActivity(parent)
            return d
        }

        override fun getLayoutRes(dm: BaseActivity.LoadingDialogViewModel<*>): Int {
            return R.layout.dialog_loading
        }

        override fun getAnimationRes(): Int = R.style.DialogAnimation0
    }
}
