package app.ui.contact

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

abstract class ListItemAction: BaseObservable() {
    /**
     * The title of the action.
     */
    @JvmField
    val title = MutableLiveData<CharSequence>()

    /** Bindings read title through its getter, other Java through the field. */
    fun getTitle(): MutableLiveData<CharSequence> = title

    /**
     * Called when the action view is clicked.
     */
    abstract fun onClick2()

    /**
     * Unlike ListItemViewModel, returns nothing, so it cannot say whether the event was consumed.
     */
    abstract fun onLongClick()
}
