/*
 * A popup view model whose layout is whatever layoutRes holds, or 0 while it is unset. Its onClick
 * sets showDialog to false whichever view was tapped.
 */
package com.welvefen.ddstudy.android.dialog.popup

import androidx.lifecycle.AndroidViewModel
import app.dialog.BaseDialogViewModel
import app.ui.base.WeakViewHolder

/**
 * A popup dialog of a screen's view model. The app has no popup layout of its own: the popup shows
 * the layout set on layoutRes, and a tap in it closes it.
 */
open class PopupDialogViewModel<VM : AndroidViewModel>(parentViewModel: VM) : BaseDialogViewModel<VM>(parentViewModel) {
    override fun getDefaultLayoutRes(): Int = layoutRes.value ?: 0

    override fun onClick(view: WeakViewHolder) {
        showDialog.value = false
    }
}
