/*
 * Bindable item for the business management page; its click does nothing, and it only carries the
 * page view model.
 */
package app.ui.callbacks2

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement

class BusinessManagementItemOne (viewModel: ActivityBusinessManagement.PageViewModel): BindableItem <ActivityBusinessManagement.PageViewModel> (viewModel) {
    override fun onClick(viewWrapper: WeakViewHolder) {
    
    }
}
