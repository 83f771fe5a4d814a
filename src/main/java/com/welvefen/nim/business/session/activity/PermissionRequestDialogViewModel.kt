/*
 * Configures a centered two-button dialog whose right button forwards the strings held in
 * permissions to the activity view model's requestPermissions. Unlike the settings dialog, it sets
 * no description here.
 */
package com.welvefen.nim.business.session.activity

import android.graphics.Typeface
import android.view.Gravity
import app.ui.dialog.DualOptionDialog
import com.welvefen.ddstudy.R

class PermissionRequestDialogViewModel constructor(viewModelOfActivity: BaseMessageActivityViewModel) :
    DualOptionDialog<BaseMessageActivityViewModel>(viewModelOfActivity) {
    /**
     * Callers fill this list before showing the dialog. On confirm it is spread as varargs, so an
     * empty list passes no permissions.
     */
    val permissions = arrayListOf<String>()

    init {
        gravity.setValue(Gravity.CENTER)
        leftText.setValue("暂不")
        rightText.setValue("允许")
        rightTypeface.setValue(Typeface.DEFAULT_BOLD)
        canceledOnTouchOutside.setValue(false)
    }

    /**
     * Declining only hides the dialog and leaves the list as it was.
     */
    override fun onLeftClicked() {
        showDialog.setValue(false)
    }

    override fun onRightClicked() {
        showDialog.setValue(false)
        parentViewModel.requestPermissions(*permissions.toTypedArray())
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_dual_option
    }
}
