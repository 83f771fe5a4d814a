/*
 * When scrolling stops, posts a ScrollPositionRunnable to the expert list view with the shared
 * ExpertItem state, the layout manager and the RecyclerView. The work therefore runs on a later
 * main-thread pass, after the idle callback returns.
 */
package app.ui.callbacks2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChooseExpertsBinding
import com.welvefen.ddstudy.android.activity.ActivityChooseExpertsToConsult

class ExpertListScrollListener(private val expertListBinding: ChooseExpertsBinding, private val expertsState: ActivityChooseExpertsToConsult.ExpertItem) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The unchecked cast throws ClassCastException if the list uses another layout
            // manager.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            expertListBinding.expertList.post(ScrollPositionRunnable(expertsState, manager, recyclerView))
        }
    }
}
