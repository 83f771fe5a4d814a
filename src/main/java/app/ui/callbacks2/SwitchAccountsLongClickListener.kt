/*
 * Binds a SwitchAccountsViewModel through BindableItem; onClick has an empty body, so clicks
 * routed here have no effect.
 */
package app.ui.callbacks2

import app.dialog.BindableItem
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.android.activity.ActivitySwitchAccounts

class SwitchAccountsLongClickListener(viewModel: ActivitySwitchAccounts.SwitchAccountsViewModel) : BindableItem<ActivitySwitchAccounts.SwitchAccountsViewModel>(viewModel) {

    override fun onClick(view: WeakViewHolder) {
    }
}
