package app.ui.contact

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

abstract class OptionViewModel: BaseObservable() {
    /**
     * Default value is FALSE.
     */
    val checked = MutableLiveData<Boolean>().apply {
        value = false
    }

    val label = MutableLiveData<CharSequence>()

    val iconRes = MutableLiveData<Int>()

    /**
     * Whether the view is enabled or not. Default value is FALSE.
     */
    val enabled = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * No initial value, so it stays null until set.
     */
    val visible = MutableLiveData<Boolean>()

    abstract fun onClick(position: Int)
}
