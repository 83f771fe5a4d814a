package com.welvefen.ddstudy.adapter

import androidx.databinding.ObservableArrayList
import androidx.fragment.app.FragmentActivity
import app.dialog.BindableItem
import app.gallery.SingleTextAdapter2

/**
 * A row of text items (question labels, answer buttons): SingleTextAdapter2, whose items can be
 * replaced by another list of the same items.
 */
class TextsAdapter<M : BindableItem<*>>(activity: FragmentActivity, private val items: ObservableArrayList<M>) :
    SingleTextAdapter2<M>(activity, items) {

    fun resetItems(newItems: List<M>) {
        if (newItems === items) {
            notifyDataSetChanged()
            return
        }
        items.clear()
        items.addAll(newItems)
    }
}
