package app.dialog3

import app.databinding.ProfileEditBinding
import app.dialog2.BaseDialog
import app.ui.dialog.PermissionDialogViewModel
import h.m.b.d_2

class ActionDialogFactory(dialogViewModel: PermissionDialogViewModel<*>, parent: d_2) : BaseDialog.DefaultBuilder<PermissionDialogViewModel<*>>(dialogViewModel, parent) {

    override fun inflateLayout(dialog: BaseDialog, resId: Int) {
        super.inflateLayout(dialog, resId)
        val dialogBinding:ProfileEditBinding = dialog.binding as ProfileEditBinding
        dialogBinding.label3.setOnClickListener(ActionClickListener(this))
    }


}
