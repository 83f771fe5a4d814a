/*
 * Makes sure the choice dialog's view model has a callback before building. It installs a
 * PermissionHelper for the parent only when none is set, so a caller's callback is kept.
 */
package app.dialog3

import app.dialog2.BaseDialog
import app.permission.ui.PermissionHelper
import app.ui.dialog.ChoiceDialog
import androidx.fragment.app.FragmentActivity

class ProgressDialogFactory(dialogViewModel: ChoiceDialog<*>, parent: FragmentActivity)
    : BaseDialog.DefaultBuilder<ChoiceDialog<*>?>(dialogViewModel, parent) {
    init {
        if (dialogViewModel.callback == null) dialogViewModel.callback =
            PermissionHelper(parent)
    }
}
