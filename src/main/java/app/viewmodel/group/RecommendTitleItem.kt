package app.viewmodel.group

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder

/**
 * List row for the recommend title; clicks do nothing.
 */
class RecommendTitleItem(viewModel: ContactViewModel) :
    BindableItem<ContactViewModel>(viewModel) {

    override fun onClick(viewWrapper: WeakViewHolder) {
    }

}
