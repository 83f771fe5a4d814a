/*
 * Sets up a two-wheel picker dialog whose wheels mirror the view model's string lists and
 * selections. After base inflation, both wheels get the same look: non-cyclic, 11 visible rows, 24
 * text size and fixed centre, outer and divider colours. Each has its own item-selected listener
 * built with this factory. Each wheel subscribes to its ObservableArrayList. Any change, whatever
 * its kind or range, rebuilds that wheel's whole adapter through setWheelItems. The left and right
 * selection streams are observed with the activity as lifecycle owner, through SyncPagerObserver
 * and PagerPositionObserver. All wiring happens inside inflateLayout, so it runs only once the
 * dialog binding exists.
 */
package app.dialog3

import app.databinding.DoubleWheelBinding
import app.dialog2.BaseDialog
import app.ui.dialog.WheelDialog
import app.ui.wheel.adapter.ListWheelAdapter
import app.util.ScreenUtils
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.wheelview.view.WheelView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentActivity

class WheelPickerDialogFactory(dialogViewModel: WheelDialog<*>, parent: FragmentActivity)
    : BaseDialog.DefaultBuilder<WheelDialog<*>>(dialogViewModel, parent) {
    
    override fun inflateLayout(dialog: BaseDialog, resId: Int) {
        super.inflateLayout(dialog, resId)
        val dialogBinding: DoubleWheelBinding = dialog.binding as DoubleWheelBinding
        val leftWheel = dialogBinding.firstWheel
        leftWheel.setCyclic(false)
        leftWheel.setItemsVisible(11)
        leftWheel.setTextSize(24f)
        leftWheel.setTextColorCenter(activity.getResources().getColor(R.color.blue_1582e8))
        leftWheel.setTextColorOut(activity.getResources().getColor(R.color.gray_888d8f))
        leftWheel.setDividerColor(activity.getResources().getColor(R.color.blue_78a5ff))
        leftWheel.setOnItemSelectedListener(PagerSelectionListener(this))

        // Every callback ignores positions and counts and reloads the full list. A single insert
        // therefore rebuilds the adapter from the whole sender list.
        val leftWheelListener = object: ObservableList.OnListChangedCallback<ObservableArrayList<String>>() {
            override fun onChanged(sender: ObservableArrayList<String>) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<String>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.firstWheel, sender)
            }

        }

        // ObservableList callbacks fire only on changes made after this registration.
        viewModel.leftWheelValues.addOnListChangedCallback(leftWheelListener)

        val leftSelectionObserver = SyncPagerObserver(dialogBinding, this)
        // Observing with the activity as owner ties delivery to the activity's lifecycle rather
        // than the dialog's.
        viewModel.leftSelection.observe(activity,leftSelectionObserver)


        val rightWheel = dialogBinding.secondWheel
        rightWheel.setCyclic(false)
        rightWheel.setItemsVisible(11)
        rightWheel.setTextSize(24f)
        rightWheel.setTextColorCenter(activity.getResources().getColor(R.color.blue_1582e8))
        rightWheel.setTextColorOut(activity.getResources().getColor(R.color.gray_888d8f))
        rightWheel.setDividerColor(activity.getResources().getColor(R.color.blue_78a5ff))
        rightWheel.setOnItemSelectedListener(TabSelectionListener(this))

        val rightWheelListener = object: ObservableList.OnListChangedCallback<ObservableArrayList<String>>() {
            override fun onChanged(sender: ObservableArrayList<String>) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<String>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.secondWheel, sender)
            }

        }

        // Same full-reload approach as the left wheel, bound to secondWheel.
        viewModel.rightWheelValues.addOnListChangedCallback(rightWheelListener)

        val rightSelectionObserver = PagerPositionObserver(dialogBinding)
        viewModel.rightSelection.observe(activity,rightSelectionObserver)
    }

    /**
     * Replaces a wheel's adapter with a ListWheelAdapter over the given list. Views may only be
     * touched on the main thread. When called on the main thread it swaps the adapter at once.
     * Otherwise it posts ItemsAdapterRunnable to the wheel's message queue, so the update lands
     * later on the UI thread.
     */
    fun setWheelItems(
        wheelView: WheelView,
        newItems: ObservableArrayList<String>
    ) {
        if (ScreenUtils.isMainThread()) {
            val adapter = ListWheelAdapter(newItems)
            wheelView.adapter = adapter
        } else {
            wheelView.post(ItemsAdapterRunnable(wheelView, newItems))
        }
    }

}
