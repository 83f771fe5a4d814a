/*
 * Adapter for ListView or GridView that draws each row through data binding. getView reuses the
 * binding of a recycled row or inflates the layout for the row's view type, then calls bindItem
 * with the item at that position. The list is followed only while at least one DataSetObserver is
 * registered, which ties the callback's lifetime to the views showing the adapter.
 */
package app.ui.base

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

/**
 * Adapter of a ListView or GridView over an ObservableList: each row's layout is inflated through
 * data binding and handed to bindItem with its item; the view follows the list's changes.
 */
abstract class BindingListAdapter<T>(val context: Context, val items: ObservableList<T>) : BaseAdapter() {

    /**
     * BaseAdapter only offers whole-set notifications, so every kind of change redraws all rows.
     */
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = notifyDataSetChanged()
    }

    /**
     * Number of registered DataSetObservers: the callback is added on the step from 0 to 1 and
     * removed on the step from 1 to 0, e.g. two observers registering and one leaving keeps it.
     */
    private var observerCount = 0

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
        if (observerCount++ == 0) items.addOnListChangedCallback(listChangedCallback)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
        if (--observerCount == 0) items.removeOnListChangedCallback(listChangedCallback)
    }

    /** Layout of the rows of this view type. */
    abstract fun getItemLayoutId(viewType: Int): Int

    /** Binds one row. */
    abstract fun bindItem(binding: ViewDataBinding, item: T?)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    /**
     * The position serves as the id, so ids do not stay with an item when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /** Subclasses use view types 0 and 1 (e.g. an "add" cell after the items). */
    override fun getViewTypeCount(): Int = 2

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view without a binding falls through to a fresh inflate; BaseAdapter's
        // getItemViewType gives 0 unless a subclass overrides it.
        val binding: ViewDataBinding = convertView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            ?: DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayoutId(getItemViewType(position)), parent, false)
        bindItem(binding, items[position])
        return binding.root
    }
}
