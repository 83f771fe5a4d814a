/*
 * Holds an observable list of row view models under an owning AndroidViewModel; subclasses handle
 * the clicks and long clicks that rows report with their index.
 */
package app.ui.contact

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel

abstract class ListViewModel<VM: AndroidViewModel, IVM: ListItemViewModel>(val parent: VM): BaseObservable() {
    /**
     * The items in the list.
     */
    val items = ObservableArrayList<IVM>()

    abstract fun onItemClicked(position: Int, item: IVM)

    abstract fun onItemLongClicked(position: Int, item: IVM)
}
