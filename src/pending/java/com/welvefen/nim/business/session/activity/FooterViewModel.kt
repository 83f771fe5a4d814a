package com.welvefen.nim.business.session.activity

import h.k.a
import h.k.i_2
import androidx.lifecycle.MutableLiveData

/**
 * Footer view clicks go straight to the activity view model.
 */
class FooterViewModel(val viewModelOfActivity: ViewModelOfP2PMessageActivity) : a() {
    /**
     * Starts at 0.
     */
    val isLoading = MutableLiveData<Int>(0)
    val buttons = i_2<ButtonViewModel>()
    var errorTag: Any? = null

    fun onClick(viewId: Int) {
        viewModelOfActivity.onClick(viewId)
    }
}
