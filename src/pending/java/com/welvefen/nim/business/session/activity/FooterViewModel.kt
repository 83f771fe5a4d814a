package com.welvefen.nim.business.session.activity

import h.k.a
import h.k.i_2
import h.o.q_2

/**
 * Footer view clicks go straight to the activity view model.
 */
class FooterViewModel(val viewModelOfActivity: ViewModelOfP2PMessageActivity) : a() {
    /**
     * Starts at 0.
     */
    val isLoading = q_2<Int>(0)
    val buttons = i_2<ButtonViewModel>()
    var errorTag: Any? = null

    fun onClick(viewId: Int) {
        viewModelOfActivity.onClick(viewId)
    }
}
