package com.welvefen.nim.business.session.activity

import h.k.a
import h.o.q_2

/**
 * Each button reports only its type to the activity view model; the clicked view id is ignored.
 */
class ButtonViewModel(private val footerViewModel: FooterViewModel) : a() {
    /**
     * -1 until a type is assigned.
     */
    var type = -1
    val text = q_2<CharSequence>()
    val textColor = q_2<Int>()
    val iconUrl = q_2<String>()

    fun onClick(viewId: Int) {
        footerViewModel.viewModelOfActivity.onButtonClicked(type)
    }
}
