package app.viewmodel.group

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder

/**
 * List row shown while a page loads; clicks do nothing.
 */
class LoadingItem(viewModel: ContactViewModel) : BindableItem<ContactViewModel>(viewModel) {

    override fun onClick(viewWrapper: WeakViewHolder) {
    }

}
