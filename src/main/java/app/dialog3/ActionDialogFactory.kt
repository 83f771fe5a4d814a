/*
 * Builds the permission action dialog from the ProfileEditBinding layout. The cast requires that
 * layout type. It wires label3's click to OpenSettingsClickListener, which receives this factory.
 */
package app.dialog3

import app.databinding.ProfileEditBinding
import app.dialog2.BaseDialog
import app.ui.dialog.PermissionDialogViewModel
import androidx.fragment.app.FragmentActivity

class ActionDialogFactory(dialogViewModel: PermissionDialogViewModel<*>, parent: FragmentActivity) : BaseDialog.DefaultBuilder<PermissionDialogViewModel<*>>(dialogViewModel, parent) {

    override fun inflateLayout(dialog: BaseDialog, resId: Int) {
        super.inflateLayout(dialog, resId)
        val dialogBinding:ProfileEditBinding = dialog.binding as ProfileEditBinding
        dialogBinding.label3.setOnClickListener(OpenSettingsClickListener(this))
    }


}
