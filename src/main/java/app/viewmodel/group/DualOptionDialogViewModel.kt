/*
 * Confirmation dialog owned by SplashViewModel. It is centred and cannot be dismissed by back or
 * an outside touch, so the user has to pick a button. Both buttons hide the dialog first. The left
 * one then clears the parent's pending activity intent, and the right one sends -1 to the context.
 */
package app.viewmodel.group

import android.graphics.Typeface
import android.view.Gravity
import app.ui.dialog.DualOptionDialog
import com.welvefen.ddstudy.R

class DualOptionDialogViewModel(viewModelOfActivity: SplashViewModel) :
    DualOptionDialog<SplashViewModel>(viewModelOfActivity) {

    init {
        gravity.setValue(Gravity.CENTER)
        leftText.setValue(resources.getString(R.string.cancel))
        rightText.setValue("确定")
        rightTypeface.setValue(Typeface.DEFAULT_BOLD)
        canceledOnTouchOutside.setValue(false)
        cancelable.setValue(false)
    }

    override fun onLeftClicked() {
        showDialog.setValue(false)
        parentViewModel.intentOfStartingActivity.setValue(null)
    }

    override fun onRightClicked() {
        showDialog.setValue(false)
        parentViewModel.sendMessageToContext(-1)
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_dual_option
    }

}
