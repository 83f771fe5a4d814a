/*
 * A two-option dialog with preset left and right labels, the right one bold, that outside taps
 * cannot dismiss; here either option just hides it.
 */
package app.ui.dialog

import android.graphics.Typeface
import androidx.lifecycle.AndroidViewModel

open class PermissionDialogViewModel<VM: AndroidViewModel>(parentViewModel: VM): DualOptionDialog<VM>(parentViewModel) {
    init {
        leftText.value = "\u6682\u4E0D"
        rightText.value = "\u53BB\u8BBE\u7F6E"
        rightTypeface.value = Typeface.DEFAULT_BOLD
        canceledOnTouchOutside.value = false
    }

    override fun onLeftClicked() {
        showDialog.value = false
    }

    override fun onRightClicked() {
        showDialog.value = false
    }
}
