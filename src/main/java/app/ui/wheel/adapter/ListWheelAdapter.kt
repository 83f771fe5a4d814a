/*
 * Adapts a plain list to WheelAdapter, returning null for any out-of-range index.
 */
package app.ui.wheel.adapter

class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T? {
        return if (index >= 0 && index < items.size) items[index] else null
    }

}
