/*
 * Base for list-row view models that report clicks and long clicks to the owning ListViewModel
 * along with their own index.
 */
package app.ui.contact

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

open class ListItemViewModel(parentViewModel: ListViewModel<*, *>): BaseObservable() {
    val parent: ListViewModel<*, *> = parentViewModel

    /**
     * Application context, so the item keeps no activity alive; resources come from it too.
     */
    val context: Context = parentViewModel.parent.getApplication<Application>().applicationContext

    val resources: Resources = context.resources

    val indexState = MutableLiveData<Int>()

    /**
     * Notifies the parent list that this item was clicked.
     */
    @Suppress("UNCHECKED_CAST")
    open fun onClick2() {
        // Scans items by equals and stops at the first match, and an absent item is ignored.
        // Example: with items [a, b, c], a click on b calls onItemClicked(1, b).
        with(parent as ListViewModel<*, ListItemViewModel>) {
            val itemCount = items.size
            for (i in 0 until itemCount) {
                if (this@ListItemViewModel == items[i]) {
                    onItemClicked(i, this@ListItemViewModel)
                    return@with
                }
            }
        }
    }

    /**
     * Notifies the parent list that this item was long-clicked; always consumes the event.
     */
    @Suppress("UNCHECKED_CAST")
    open fun onLongClick(): Boolean {
        with(parent as ListViewModel<*, ListItemViewModel>) {
            val itemCount = items.size
            for (i in 0 until itemCount) {
                if (this@ListItemViewModel == items[i]) {
                    onItemLongClicked(i, this@ListItemViewModel)
                    return@with
                }
            }
        }

        // Returned even when the item was not found in the list.
        return true
    }
}
