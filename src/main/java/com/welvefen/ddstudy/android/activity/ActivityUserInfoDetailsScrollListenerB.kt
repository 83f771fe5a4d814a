package com.welvefen.ddstudy.android.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserInfoScrollBinding

// This class is used to manage the scroll behavior of a RecyclerView.
// It takes a `binding` parameter, which is expected to be an instance of `ViewDataBinding`.
class ActivityUserInfoDetailsScrollListenerB(private val binding: ViewDataBinding) : RecyclerView.OnScrollListener() {

    // This method is overridden from the `RecyclerView.OnScrollListener` class.
    // It is called when the RecyclerView has been scrolled.
    // `recyclerView` is the RecyclerView instance.
    // `dx` is the amount of horizontal scrolling.
    // `dy` is the amount of vertical scrolling.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Get the layout manager from the RecyclerView
        val layoutManager = recyclerView.layoutManager
        // Only LinearLayoutManager is handled. With other layout managers the divider keeps
        // whatever visibility it had.
        if (layoutManager is LinearLayoutManager) {
            // Get the position of the last fully visible item in the RecyclerView
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // Get the total number of items in the RecyclerView
            val itemCount = recyclerView.adapter?.itemCount ?: 0
            // Calculate the index of the last item in the RecyclerView
            val lastItemIndex = (itemCount - 1)
            // Check if the last completely visible item is not the last item in the RecyclerView
            // and if a completely visible item exists
            // If both conditions are true, set the visibility of the `divider` view in the binding to VISIBLE
            if (lastCompletelyVisibleItemPosition != lastItemIndex &&
                lastCompletelyVisibleItemPosition >= 0) {
                (binding as UserInfoScrollBinding).divider.visibility = View.VISIBLE
            } else {
                (binding as UserInfoScrollBinding).divider.visibility = View.GONE
            }
        }
    }

}
