/*
 * Narrows OptionListDialog's selection callback to rows of this class's own Item type, and exposes
 * the option list as items.
 */
package com.welvefen.ddstudy.android.widget.dialog

import androidx.lifecycle.AndroidViewModel
import app.ui.dialog.OptionListDialog

/**
 * A bottom menu of rows (the question details screen's "more" menu): OptionListDialog, whose options
 * are read as items and whose choice is handed to onItemClicked.
 */
abstract class MenuDialogViewModel<VM : AndroidViewModel>(parentViewModel: VM) : OptionListDialog<VM>(parentViewModel) {
    val items get() = options

    open class Item(parentViewModel: MenuDialogViewModel<*>) : OptionItem(parentViewModel)

    abstract fun onItemClicked(position: Int, item: Item)

    override fun onOptionSelected(index: Int, item: OptionItem) {
        /**
         * Options that are not an Item are dropped without a call, so subclasses only ever see
         * their own rows; index is passed on unchanged as position.
         */
        if (item is Item) onItemClicked(index, item)
    }
}
