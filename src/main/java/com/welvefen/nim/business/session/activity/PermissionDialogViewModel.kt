/*
 * Configures a centered two-button dialog that asks the user to enable permissions in system
 * settings. The left button only hides it; the right one hides it and asks the activity view model
 * to open settings.
 */
package com.welvefen.nim.business.session.activity

import android.graphics.Typeface
import android.view.Gravity
import app.ui.dialog.DualOptionDialog
import com.welvefen.ddstudy.R

class PermissionDialogViewModel constructor(viewModelOfActivity: BaseMessageActivityViewModel) :
    DualOptionDialog<BaseMessageActivityViewModel>(viewModelOfActivity) {
    init {
        gravity.setValue(Gravity.CENTER)
        description.setValue("请在系统设置中开启相应权限。")
        leftText.setValue("暂不")
        rightText.setValue("去设置")
        rightTypeface.setValue(Typeface.DEFAULT_BOLD)
        // Touching outside does not dismiss it, so the user has to pick a button.
        canceledOnTouchOutside.setValue(false)
    }

    override fun onLeftClicked() {
        showDialog.setValue(false)
    }

    override fun onRightClicked() {
        // The dialog is hidden before toSettings runs on parentViewModel.
        showDialog.setValue(false)
        parentViewModel.toSettings()
    }

    override fun getDefaultLayoutRes(): Int {
        return R.layout.dialog_dual_option
    }
}
