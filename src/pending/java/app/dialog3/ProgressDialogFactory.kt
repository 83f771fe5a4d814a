package app.dialog3

import app.dialog2.BaseDialog
import app.permission.ui.PermissionHelper
import app.ui.dialog.ChoiceDialog
import h.m.b.d_2

class ProgressDialogFactory(dialogViewModel: ChoiceDialog<*>, parent: d_2)
    : BaseDialog.DefaultBuilder<ChoiceDialog<*>?>(dialogViewModel, parent) {
    init {
        if (dialogViewModel.callback == null) dialogViewModel.callback =
            PermissionHelper(parent)
    }
}
