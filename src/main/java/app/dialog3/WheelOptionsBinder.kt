/*
 * Dialog builder that styles the single wheel in the dialog layout and keeps it in step with the
 * view model in both directions. After the base class inflates the layout, any change to the view
 * model's item list rebuilds the wheel adapter. A change to selectedIndex moves the wheel, and
 * user scrolling is passed to SelectionListener. The work has to follow the base inflation because
 * it relies on dialog.binding already being a SingleWheelBinding.
 */
package app.dialog3

import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.dialog2.BaseDialog
import app.databinding.SingleWheelBinding
import app.ui.dialog.WheelDialogViewModel
import app.ui.wheel.adapter.ListWheelAdapter
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.wheelview.view.WheelView

class WheelOptionsBinder(dialogViewModel: WheelDialogViewModel<*>, fragmentActivity: FragmentActivity) : BaseDialog.DefaultBuilder<WheelDialogViewModel<*>>(dialogViewModel, fragmentActivity) {

    override fun inflateLayout(dialog: BaseDialog, resLayout: Int) {
        // Must run first, since dialog.binding is only available to cast after the base inflation.
        super.inflateLayout(dialog, resLayout)
        val dialogBinding = dialog.binding as SingleWheelBinding
        // With cyclic off, scrolling stops at the first and last items instead of wrapping around,
        // and eleven rows stay visible at once.
        dialogBinding.wheelViewOptions1.setCyclic(false)
        dialogBinding.wheelViewOptions1.setItemsVisible(11)
        dialogBinding.wheelViewOptions1.setTextSize(16.0f)
        dialogBinding.wheelViewOptions1.setTextColorCenter(activity.resources.getColor(R.color.blue_1582e8))
        dialogBinding.wheelViewOptions1.setTextColorOut(activity.resources.getColor(R.color.gray_888d8f))
        dialogBinding.wheelViewOptions1.setDividerColor(activity.resources.getColor(R.color.blue_78a5ff))
        // Every kind of list change, even a single insert or removal, replaces the whole adapter
        // with one built over the full new list instead of patching the affected range.
        viewModel.items.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<String>>() {
            override fun onChanged(newItems: ObservableList<String>) {
                setWheelItems(dialogBinding.wheelViewOptions1, newItems)
            }

            override fun onItemRangeRemoved(newItems: ObservableList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.wheelViewOptions1, newItems)
            }

            override fun onItemRangeMoved(newItems: ObservableList<String>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                setWheelItems(dialogBinding.wheelViewOptions1, newItems)
            }

            override fun onItemRangeInserted(newItems: ObservableList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.wheelViewOptions1, newItems)
            }

            override fun onItemRangeChanged(newItems: ObservableList<String>, positionStart: Int, itemCount: Int) {
                setWheelItems(dialogBinding.wheelViewOptions1, newItems)
            }

        })
        // Observed with the activity as owner, so selection updates reach the wheel only while the
        // activity is at least started.
        viewModel.selectedIndex.observe(activity, Observer {
            dialogBinding.wheelViewOptions1.currentItem = it
        })
        // User scrolling is reported back through SelectionListener, which holds this binder.
        dialogBinding.wheelViewOptions1.setOnItemSelectedListener(SelectionListener(this))
    }

    fun setWheelItems(wheelView: WheelView, newItems: ObservableList<String>) {
        // On the main thread the adapter is set directly. Otherwise it is posted to the
        // wheel view's queue and applied on a later pass.
        if (app.util.ScreenUtils.isMainThread()) {
            wheelView.adapter = ListWheelAdapter(newItems)
        } else {
            wheelView.post(ItemsAdapterRunnable(wheelView, newItems))
        }
    }
}
