/*
 * Permission prompt in which both buttons close the dialog, and the right one also asks callback
 * to request every permission name held in items.
 */
package app.ui.dialog

import android.graphics.Typeface
import androidx.lifecycle.AndroidViewModel
import app.permission.ui.PermissionHelper

open class ChoiceDialog<VM : AndroidViewModel>(
    parentViewModel: VM
) : DualOptionDialog<VM>(parentViewModel) {
    @JvmField
    val items = ArrayList<String>()
    fun getItems() = items
    var callback: PermissionHelper? = null
    override fun onLeftClicked() {
        showDialog.value = false
    }

    /**
     * The dialog is hidden before the request is made, and no request is made when callback is
     * null.
     */
    override fun onRightClicked() {
        showDialog.value = false
        // the result of the request is not acted on
        if (callback?.requestPermissions2(
                *items.toTypedArray()) == false) {
        }
    }

    /**
     * Outside touches do not close it, and the right label is bold.
     */
    init {
        leftText.value = "暂不"
        rightText.value = "允许"
        rightTypeface.value = Typeface.DEFAULT_BOLD
        canceledOnTouchOutside.value = false
    }
}
