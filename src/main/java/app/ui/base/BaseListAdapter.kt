/*
 * Binds an ObservableList to a RecyclerView with data binding: onCreateViewHolder inflates each
 * view type's layout, and onBindViewHolder passes the item at the position to onBindItem and then
 * flushes the binding. listChangedCallback turns list events into RecyclerView notifications. It
 * is registered on observedItems while shownIn is above zero, and resetItems moves it when the
 * list is swapped.
 */
package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over an ObservableList: one data-binding layout per view type, inflated
 * once per holder; each bind hands the item to the subclass. Changes to the list reach the
 * RecyclerView through the list's callbacks, so callers only change the list.
 */
abstract class BaseListAdapter(
    @JvmField val context: Context,
    items: ObservableList<*>
) : RecyclerView.Adapter<BaseListAdapter.ItemViewHolder>() {

    /** The items shown, one row each. */
    @JvmField
    var data: ObservableList<*> = items

    /**
     * Range events map onto the matching notify calls, so only the touched rows are redrawn or
     * animated.
     */
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<Any?>>() {
        override fun onChanged(sender: ObservableList<Any?>) = notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<Any?>, positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeInserted(sender: ObservableList<Any?>, positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)

        // RecyclerView has no notification for moving a range of several items, so the whole set
        // is redrawn.
        override fun onItemRangeMoved(sender: ObservableList<Any?>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            notifyDataSetChanged()

        override fun onItemRangeRemoved(sender: ObservableList<Any?>, positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * The same list as data, cast so that the callback typed for ObservableList<Any?> can be added
     * to and removed from it; resetItems keeps the two in step.
     */
    @Suppress("UNCHECKED_CAST")
    private var observedItems = data as ObservableList<Any?>

    /** How many RecyclerViews show this adapter (the list is followed while one does). */
    private var shownIn = 0

    /** The list is followed only while a RecyclerView shows it, so a list that outlives the screen keeps no adapter. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        shownIn++
        observedItems.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Once no RecyclerView shows the adapter, the callback is removed, so the list no longer
        // refers to this adapter through it.
        shownIn--
        if (shownIn == 0) observedItems.removeOnListChangedCallback(listChangedCallback)
    }

    /** Shows another list in place of the current one (a recycled row bound to other items); the rows follow it from now on. */
    fun resetItems(items: ObservableList<*>) {
        // For the same list only the refresh below runs, e.g. resetItems(data) just redraws.
        if (items !== data) {
            // The callback moves from the old list to the new one only while shown; while detached
            // it stays off both until the next attach adds it.
            if (shownIn > 0) observedItems.removeOnListChangedCallback(listChangedCallback)
            data = items
            @Suppress("UNCHECKED_CAST")
            observedItems = items as ObservableList<Any?>
            if (shownIn > 0) observedItems.addOnListChangedCallback(listChangedCallback)
        }
        // Always a full refresh, since the new list's rows bear no relation to the old ones.
        notifyDataSetChanged()
    }

    /** Layout of the items of this view type. */
    abstract fun getLayoutResId(viewType: Int): Int

    /** Binds one item; binding is the holder's binding of the item's layout. */
    abstract fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int)

    /** Called once per new holder, after its layout is inflated. */
    open fun onCreateBindingViewHolder(parent: ViewGroup, holder: ItemViewHolder, binding: ViewDataBinding, viewType: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), getLayoutResId(viewType), parent, false)
        val holder = ItemViewHolder(binding)
        onCreateBindingViewHolder(parent, holder, binding, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // data[position] is read at each bind, so rows show the current list.
        onBindItem(holder.binding, data[position], position)
        // Applies pending binding changes now instead of on the next frame, so the row holds its
        // values before it is measured.
        holder.binding.executePendingBindings()
    }

    /**
     * Counts the current data, including after resetItems.
     */
    override fun getItemCount(): Int = data.size

    /** Holder of one item's view and the binding over it. */
    class ItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** Replaces the whole content of target with source's items. */
        @JvmStatic
        fun resetList(source: Collection<*>, target: MutableList<*>) {
            // The unchecked cast lets items of any type be added; source and target must be
            // different collections, because target is cleared first and one list passed as both
            // ends up empty.
            @Suppress("UNCHECKED_CAST")
            target as MutableList<Any?>
            target.clear()
            target.addAll(source)
        }
    }
}
