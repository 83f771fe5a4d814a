/*
 * A RecyclerView that never scrolls by itself, so it can be placed inside another scrolling
 * container. The init block turns off nested scrolling. setLayoutManager swaps each known manager
 * type for a new manager of the same type that copies its settings but reports no scroll on either
 * axis. The swapped manager is then installed by the base class.
 */
package com.welvefen.ddstudy.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

class RecyclerViewDisabledToScroll (context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {
    /**
     * This runs after the base constructor, so any manager set from XML has already gone through
     * the override below.
     */
    init {
        isNestedScrollingEnabled = false
    }


//    对xml里面的recyclerView改布局管理器如果是自己写的manager就传入，如果是系统的就new一个自己的生成方式
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        // The order of the branches matters: GridLayoutManager is a subclass of
        // LinearLayoutManager, so the grid branch must come first, or grids would be rebuilt as
        // plain linear lists.
        val mLayoutManager =
            when(layout){
                is GridLayoutManager ->{
                    object : GridLayoutManager(context,layout.spanCount,layout.orientation,layout.reverseLayout){
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                        override fun canScrollVertically(): Boolean = false
                    }.apply {
                        // The grid is built fresh, so the span lookup has to be copied over, or
                        // custom span sizes would fall back to one cell per item.
                        spanSizeLookup = layout.spanSizeLookup
                    }

                }
                is LinearLayoutManager ->{
                    object : LinearLayoutManager(context,layout.orientation,layout.reverseLayout){
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                        override fun canScrollVertically(): Boolean = false
                    }

                }
                is StaggeredGridLayoutManager -> {
                    // This branch takes only the span count and orientation from the given
                    // manager.
                    object : StaggeredGridLayoutManager(layout.spanCount,layout.orientation){
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                        override fun canScrollVertically(): Boolean = false
                    }
                }
                is FlexboxLayoutManager ->{
                    // The flex direction and wrap are passed to the constructor, and
                    // justifyContent is copied afterwards.
                    object : FlexboxLayoutManager(context,layout.flexDirection,layout.flexWrap){
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                        override fun canScrollVertically(): Boolean = false
                    }.apply {
                        justifyContent = layout.justifyContent
                    }
                }
                else -> {
                    // Any other manager, including null, is installed unchanged and keeps its own
                    // scrolling.
                    layout
                }
            }
        super.setLayoutManager(mLayoutManager)
    }
}
