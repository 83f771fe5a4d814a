/*
 * List row appended below the last group page; clicks on it do nothing.
 */
package app.viewmodel.group

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder

class BottomLineItem(viewModel: ContactViewModel) : BindableItem<ContactViewModel>(viewModel) {

    override fun onClick(viewWrapper: WeakViewHolder) {
    }

}
