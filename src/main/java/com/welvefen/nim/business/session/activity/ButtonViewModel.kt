/*
 * Holds one footer button's text, colour and icon, and reports a click as its type.
 */
package com.welvefen.nim.business.session.activity

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

class ButtonViewModel(private val footerViewModel: FooterViewModel) : BaseObservable() {
    /**
     * Stays -1 until assigned. onClick sends this type, not the view id, to onButtonClicked.
     */
    var type = -1
    val text = MutableLiveData<CharSequence>()
    val textColor = MutableLiveData<Int>()
    val iconUrl = MutableLiveData<String>()

    fun onClick(viewId: Int) {
        footerViewModel.viewModelOfActivity.onButtonClicked(type)
    }
}
