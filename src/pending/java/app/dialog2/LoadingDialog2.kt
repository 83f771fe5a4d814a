package app.dialog2

import android.content.Context
import app.ui.base.BaseActivity
import com.welvefen.ddstudy.R
import androidx.fragment.app.FragmentActivity

class LoadingDialog2(context: Context, themeResId: Int) : BaseDialog(context, themeResId) {
    override fun onBackPressed() {
        cancel()
        ownerActivity?.onBackPressed()
    }

    class LoadingDialogFactory(
        dialogViewModel: BaseActivity.LoadingDialogViewModel<*>,
        parent: FragmentActivity
    ) : BaseDialog.DialogBuilder<BaseActivity.LoadingDialogViewModel<*>>(dialogViewModel, parent) {
        override fun createDialog(parent: FragmentActivity): BaseDialog {
            val d = LoadingDialog2(
                parent,
                R.style.MyDialogStyle2
            )
            d.ownerActivity = parent
            return d
        }

        override fun getLayoutResId(dm: BaseActivity.LoadingDialogViewModel<*>): Int {
            return R.layout.dialog_loading
        }

        override val animationRes: Int
            get() = R.style.DialogAnimation0
    }
}
