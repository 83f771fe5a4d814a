/*
 * Footer state for the peer-to-peer message screen. It holds a loading value, the list of
 * ButtonViewModel entries and an error tag. View clicks are passed to the activity view model's
 * onClick.
 */
package com.welvefen.nim.business.session.activity

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

class FooterViewModel(val viewModelOfActivity: ViewModelOfP2PMessageActivity) : BaseObservable() {
    /**
     * Starts at 0 before any loading state is set.
     */
    val isLoading = MutableLiveData<Int>(0)
    val buttons = ObservableArrayList<ButtonViewModel>()
    var errorTag: Any? = null

    fun onClick(viewId: Int) {
        viewModelOfActivity.onClick(viewId)
    }
}
