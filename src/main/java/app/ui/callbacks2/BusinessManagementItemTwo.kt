/*
 * Second bindable item for the business management page; clicking it has no effect, it just holds
 * the page view model.
 */
package app.ui.callbacks2

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement

class BusinessManagementItemTwo (viewModel: ActivityBusinessManagement.PageViewModel): BindableItem <ActivityBusinessManagement.PageViewModel> (viewModel) {
    override fun onClick(viewWrapper: WeakViewHolder) {
    
    }
}
